/*
 * Converts TestingCytoResult objects to and from JSON objects whose keys are capitalized names
 * such as "TestingResult_ID". fromJson matches each key against the options table and reads the
 * value through one of two shared delegate adapters. It also records in a bitmask which of the
 * nine fields appeared, then builds the object through Kotlin's default-argument constructor, so
 * absent fields take whatever defaults TestingCytoResult declares. The reflective constructor is
 * looked up once and cached in a volatile field. toJson writes all nine fields in one fixed order,
 * and both directions reject a null object.
 */
package galrerio.cloud.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("FunctionName", "LocalVariableName")
public class TestingCytoResultJsonAdapter(moshi: Moshi) : JsonAdapter<TestingCytoResult>() {
  /**
   * Each name's position here is the index selectName returns, so the when branches in fromJson
   * depend on this order; adding or reordering a name means renumbering those branches and their
   * mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("TestingResult_ID", "CreatedOn", "NatureOfSpecimen",
      "ClinicalHistory", "Macroscopy", "Microscopy", "Comment", "FinalDiagnosis", "Addendum")

    /**
     * Uses the boxed Integer type, so a JSON null reads back as null rather than failing as a
     * primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(),
                    "testingResult_ID")
    /**
     * This one String adapter serves all eight text fields in both directions, whatever name is
     * passed here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "createdOn")
    
    /**
     * Filled on the first fromJson call; if two threads race, both look up the same constructor
     * and the last write wins, which changes nothing.
     */
    @Volatile
    private var constructor: Constructor<TestingCytoResult>? = null

  /**
   * Duplicate keys overwrite the earlier value, and a key given as JSON null still clears its mask
   * bit, so that field becomes null rather than its default.
   */
  override fun fromJson(reader: JsonReader): TestingCytoResult {
    var testingResultId: Int? = null
    var createdOn: String? = null
    var natureOfSpecimen: String? = null
    var clinicalHistory: String? = null
    var macroscopy: String? = null
    var microscopy: String? = null
    var comment: String? = null
    var finalDiagnosis: String? = null
    var addendum: String? = null
    // A cleared bit marks a field read from JSON; set bits make the constructor use its default value.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          testingResultId = nullableIntAdapter.fromJson(reader)
          // Each branch clears exactly the bit whose position equals the key's index in options,
          // which is also the constructor parameter's position.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        1 -> {
          createdOn = nullableStringAdapter.fromJson(reader)
          // Example: a body holding only CreatedOn leaves mask1 as -1 and 0xfffffffd, so only
          // parameter 1 comes from JSON and the other eight use defaults.
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        2 -> {
          natureOfSpecimen = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        3 -> {
          clinicalHistory = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        4 -> {
          macroscopy = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        5 -> {
          microscopy = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        6 -> {
          comment = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        7 -> {
          finalDiagnosis = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        8 -> {
          addendum = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        -1 -> {
          // selectName returns -1 for a name not in options; both the name and its whole value,
          // nested or not, are discarded.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Fails unless the reader is at the end of this object, so the loop must consume every value.
    reader.endObject()
    // Parameter list: the nine properties, then the int mask and the marker type Kotlin adds to a
    // constructor with default arguments; if TestingCytoResult's parameters change in type or
    // count, this lookup throws NoSuchMethodException.
    val localConstructor = this.constructor ?: TestingCytoResult::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
    // The trailing null fills the marker parameter, which exists only to make this constructor's
    // signature distinct.
    return localConstructor.newInstance(
      testingResultId,
      createdOn,
      natureOfSpecimen,
      clinicalHistory,
      macroscopy,
      microscopy,
      comment,
      finalDiagnosis,
      addendum,
      mask1,
      null
    )
  }

  /**
   * Throws on a null object instead of writing JSON null; callers needing null support wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: TestingCytoResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("TestingResult_ID")
    // A null property is written as JSON null; unless the writer serializes nulls, Moshi's
    // JsonWriter then drops the pending name as well.
    nullableIntAdapter.toJson(writer, value.testingResult_ID)
    writer.name("CreatedOn")
    nullableStringAdapter.toJson(writer, value.createdOn)
    writer.name("NatureOfSpecimen")
    nullableStringAdapter.toJson(writer, value.natureOfSpecimen)
    writer.name("ClinicalHistory")
    nullableStringAdapter.toJson(writer, value.clinicalHistory)
    writer.name("Macroscopy")
    nullableStringAdapter.toJson(writer, value.macroscopy)
    writer.name("Microscopy")
    nullableStringAdapter.toJson(writer, value.microscopy)
    writer.name("Comment")
    nullableStringAdapter.toJson(writer, value.comment)
    writer.name("FinalDiagnosis")
    nullableStringAdapter.toJson(writer, value.finalDiagnosis)
    writer.name("Addendum")
    nullableStringAdapter.toJson(writer, value.addendum)
    writer.endObject()
  }

  /**
   * The capacity of 44 only sizes the buffer; the 39-character result fits without growing.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TestingCytoResult").append(')')
    }
}
