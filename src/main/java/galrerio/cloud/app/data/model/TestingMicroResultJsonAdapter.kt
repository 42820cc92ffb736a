/*
 * Converts TestingMicroResult to and from a JSON object with one "Analysis" key, delegating the
 * nested value to Moshi's adapter for Analysis. fromJson records in mask0 whether the key appeared
 * and builds the object through the cached default-argument constructor, so an absent key leaves
 * the class default of null. toJson writes the key every time, and a null object is rejected.
 */
package galrerio.cloud.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("FunctionName", "LocalVariableName")
public class TestingMicroResultJsonAdapter(moshi: Moshi) : JsonAdapter<TestingMicroResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Analysis")

    /**
     * Nested objects are converted by whatever adapter Moshi resolves for Analysis; the nullable
     * type allows a JSON null.
     */
    private val nullableAnalysisAdapter: JsonAdapter<Analysis?> = moshi.adapter(Analysis::class.java, emptySet(),
        "analysis")
    
    @Volatile
    private var constructor: Constructor<TestingMicroResult>? = null

  override fun fromJson(reader: JsonReader): TestingMicroResult {
    var analysis: Analysis? = null
    // A cleared bit marks a field read from JSON; set bits make the constructor use its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          analysis = nullableAnalysisAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          // Any key other than "Analysis" is skipped along with its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The signature is Analysis, then the int mask and Kotlin's default-argument marker; it throws
    // NoSuchMethodException if TestingMicroResult's constructor parameters change.
    val localConstructor = this.constructor ?: TestingMicroResult::class.java.getDeclaredConstructor(Analysis::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
    return localConstructor.newInstance(
      analysis,
      mask0,
      null
    )
  }

  /**
   * Null objects throw; wrap with nullSafe() to allow them.
   */
  override fun toJson(writer: JsonWriter, value: TestingMicroResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Analysis")
    // A null analysis is written as JSON null, which a writer not serializing nulls drops together
    // with the key.
    nullableAnalysisAdapter.toJson(writer, value.analysis)
    writer.endObject()
  }

  /**
   * A capacity of 45 covers the 40-character result.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TestingMicroResult").append(')')
    }
}
