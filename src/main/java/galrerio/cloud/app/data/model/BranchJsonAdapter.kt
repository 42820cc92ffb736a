/*
 * Converts Branch objects to and from JSON with Moshi, mapping 23 capitalized JSON keys such as
 * "Subsidiary_ID" onto Branch properties. fromJson walks the object once. It stores each
 * recognized value in a local and clears that field's bit in an int mask, then passes all locals
 * plus the mask to Branch's synthetic defaults constructor, which is found by reflection once and
 * cached. toJson writes every property back under the same keys in a fixed order. Integer, string
 * and nested Subsidiary values are handled by adapters obtained from the Moshi instance passed in.
 */
package galrerio.cloud.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BranchJsonAdapter (moshi: Moshi) : JsonAdapter<Branch>() {
  @Volatile
  private var constructorRef: Constructor<Branch>? = null
  /**
   * The position of each name here is the index selectName returns, so the list must stay in step
   * with the when branches in fromJson: inserting a name shifts every later index and sends values
   * into the wrong locals.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
        "ID", "Subsidiary_ID", "BranchType_ID", "Name", "PhysicalAddress", "Telephone",
        "Facsimile", "EMail", "SageOneURL", "SageOneKey", "Manager_User_ID", "Letterhead",
        "AccentColor1F", "AccentColor1B", "AccentColor2F", "AccentColor2B", "LetterheadMarginTopA5",
        "LetterheadMarginBotA5", "LetterheadMarginTopA4", "LetterheadMarginBotA4", "Subsidiary",
        "ShortCode", "ResultReportFooter")

  /**
   * One adapter serves every Int? field (ID, Subsidiary_ID, BranchType_ID and Manager_User_ID),
   * and the string adapter below likewise serves every String? field.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

  /**
   * Nested Subsidiary objects are read and written by whatever adapter Moshi supplies for that
   * type.
   */
  private val subsidiaryAdapter: JsonAdapter<Subsidiary?> = moshi.adapter(Subsidiary::class.java,
        emptySet(), "subsidiary")

  override fun fromJson(reader: JsonReader): Branch {
    var id: Int? = null
    var subsidiaryId: Int? = null
    var branchTypeId: Int? = null
    var name: String? = null
    var physicalAddress: String? = null
    var telephone: String? = null
    var facsimile: String? = null
    var eMail: String? = null
    var sageOneUrl: String? = null
    var sageOneKey: String? = null
    var managerUserId: Int? = null
    var letterhead: String? = null
    var accentColor1F: String? = null
    var accentColor1B: String? = null
    var accentColor2F: String? = null
    var accentColor2B: String? = null
    var letterheadMarginTopA5: String? = null
    var letterheadMarginBotA5: String? = null
    var letterheadMarginTopA4: String? = null
    var letterheadMarginBotA4: String? = null
    var subsidiary: Subsidiary? = null
    var shortCode: String? = null
    var resultReportFooter: String? = null
    // Starts with all 32 bits set, and each key read clears its own bit (bit n for option n), so
    // after the loop a set bit marks a property absent from the JSON. The defaults constructor
    // applies the declared default for every set bit instead of the passed null. A key present
    // with a JSON null still clears its bit, so that property becomes null rather than its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the matching name in options, or -1 for a key not in the list.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed too, otherwise the reader would still sit on it when the
          // loop next expects a name.
          reader.skipValue()
        }
        0 -> {
          id = integerAdapter.fromJson(reader)
          // 0xfffffffe has only bit 0 clear, so this marks ID as present; each later branch clears
          // the next bit up.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          subsidiaryId = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          branchTypeId = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          physicalAddress = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          telephone = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          facsimile = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          eMail = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          sageOneUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          sageOneKey = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          managerUserId = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          letterhead = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          accentColor1F = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          accentColor1B = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          accentColor2F = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          accentColor2B = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          letterheadMarginTopA5 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          letterheadMarginBotA5 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          letterheadMarginTopA4 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          letterheadMarginBotA4 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          subsidiary = subsidiaryAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          shortCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          resultReportFooter = stringAdapter.fromJson(reader)
          // Last field, option 22: 0xffbfffff clears bit 22, so bits 23 to 31 are never cleared by
          // any branch.
          mask0 = mask0 and 0xffbfffff.toInt()
        }
      }
    }
    reader.endObject()
    // Looks up the synthetic constructor that takes the 23 property values, then an int mask and a
    // DefaultConstructorMarker. These parameter types must match Branch's primary constructor in
    // order, or getDeclaredConstructor throws NoSuchMethodException. The result is stored so later
    // calls skip the reflective lookup.
    val localConstructor: Constructor<Branch> = this.constructorRef ?:
      Branch::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
            java.lang.Integer::class.java, 
            java.lang.Integer::class.java, 
            String::class.java,
            String::class.java, 
            String::class.java, 
            String::class.java, 
            String::class.java,
            String::class.java, 
            String::class.java, 
            java.lang.Integer::class.java,
            String::class.java, 
            String::class.java, 
            String::class.java, 
            String::class.java,
            String::class.java, 
            String::class.java, 
            String::class.java, 
            String::class.java,
            String::class.java, 
            Subsidiary::class.java, 
            String::class.java, 
            String::class.java,
            Int::class.javaPrimitiveType, 
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // Arguments go in declaration order, followed by the mask and a null for the marker slot.
    // Example: JSON holding only "ID" and "Name" leaves mask0 = 0xfffffff6 (bits 0 and 3 cleared),
    // so every other property takes its default from Branch.
    return localConstructor.newInstance(id, 
          subsidiaryId, 
          branchTypeId, 
          name,
          physicalAddress, 
          telephone, 
          facsimile, 
          eMail,
          sageOneUrl, 
          sageOneKey, 
          managerUserId, 
          letterhead,
          accentColor1F, 
          accentColor1B, 
          accentColor2F, 
          accentColor2B,
          letterheadMarginTopA5, 
          letterheadMarginBotA5, 
          letterheadMarginTopA4,
          letterheadMarginBotA4, 
          subsidiary, 
          shortCode, 
          resultReportFooter,
          mask0, 
          null)
  }

  override fun toJson(writer: JsonWriter, value: Branch?) {
    if (value == null) {
      // This adapter only accepts a non-null Branch; writing null as JSON null is left to a
      // nullSafe() wrapper.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in the same order as options, whatever its value and whether or not it
    // was present when the object was read.
    writer.beginObject()
    writer.name("ID")
    integerAdapter.toJson(writer, value.id)
    writer.name("Subsidiary_ID")
    integerAdapter.toJson(writer, value.subsidiaryID)
    writer.name("BranchType_ID")
    integerAdapter.toJson(writer, value.branchTypeID)
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.name("PhysicalAddress")
    stringAdapter.toJson(writer, value.physicalAddress)
    writer.name("Telephone")
    stringAdapter.toJson(writer, value.telephone)
    writer.name("Facsimile")
    stringAdapter.toJson(writer, value.facsimile)
    writer.name("EMail")
    stringAdapter.toJson(writer, value.eMail)
    writer.name("SageOneURL")
    stringAdapter.toJson(writer, value.sageOneURL)
    writer.name("SageOneKey")
    stringAdapter.toJson(writer, value.sageOneKey)
    writer.name("Manager_User_ID")
    integerAdapter.toJson(writer, value.managerUserID)
    writer.name("Letterhead")
    stringAdapter.toJson(writer, value.letterhead)
    writer.name("AccentColor1F")
    stringAdapter.toJson(writer, value.accentColor1F)
    writer.name("AccentColor1B")
    stringAdapter.toJson(writer, value.accentColor1B)
    writer.name("AccentColor2F")
    stringAdapter.toJson(writer, value.accentColor2F)
    writer.name("AccentColor2B")
    stringAdapter.toJson(writer, value.accentColor2B)
    writer.name("LetterheadMarginTopA5")
    stringAdapter.toJson(writer, value.letterheadMarginTopA5)
    writer.name("LetterheadMarginBotA5")
    stringAdapter.toJson(writer, value.letterheadMarginBotA5)
    writer.name("LetterheadMarginTopA4")
    stringAdapter.toJson(writer, value.letterheadMarginTopA4)
    writer.name("LetterheadMarginBotA4")
    stringAdapter.toJson(writer, value.letterheadMarginBotA4)
    writer.name("Subsidiary")
    subsidiaryAdapter.toJson(writer, value.subsidiary)
    writer.name("ShortCode")
    stringAdapter.toJson(writer, value.shortCode)
    writer.name("ResultReportFooter")
    stringAdapter.toJson(writer, value.resultReportFooter)
    writer.endObject()
  }

  /**
   * The capacity argument is only a sizing hint; the string returned is
   * "GeneratedJsonAdapter(Branch)".
   */
  public override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(" + "Branch" + ')') }
}
