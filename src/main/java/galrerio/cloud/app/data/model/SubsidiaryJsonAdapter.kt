/*
 * Converts Subsidiary objects to and from JSON objects with Moshi, using one Int adapter for the
 * ID and one String adapter for the 22 text properties. toJson writes each property under a fixed
 * capitalised key. fromJson reads keys in any order, matches them through the shared options
 * table, and records in a bit mask which properties were present. The mask then goes to
 * Subsidiary's defaults constructor, which is found once by reflection and cached in a volatile
 * field, so keys missing from the input fall back to the class's declared default values.
 */
package galrerio.cloud.app.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubsidiaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Subsidiary>() {
    /**
     * A key's position in this list is both the index selectName returns in fromJson and the mask
     * bit that fromJson clears. A new key must therefore be appended here, given a branch that
     * clears the next bit, and added to the constructor lookup in the same position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID",
        "Name", "RegNo", "VATNo", "PostalAddress", "PhysicalAddress", "Telephone", "Facsimile",
        "Email", "PracticeNo", "HPCSAMPNo", "BHFNo", "Letterhead", "AccentColor1F", "AccentColor1B",
        "AccentColor2F", "AccentColor2B", "LetterheadMarginTopA5", "LetterheadMarginBotA5",
        "LetterheadMarginTopA4", "LetterheadMarginBotA4", "RubberStampURL", "ResultReportFooter")

    /**
     * Uses the boxed Integer type to match the nullable Int? that toJson reads from value.id and
     * that the constructor lookup expects as its first parameter.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    /**
     * Shared by all 22 text keys, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Caches the reflected constructor after the first fromJson call. It is volatile so one thread
     * sees a constructor stored by another. If two first calls race, each does the lookup and the
     * last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Subsidiary>? = null


    /**
     * Writes the 23 keys in the same order as the options table, with one adapter call per
     * property.
     */
    override fun toJson(writer: JsonWriter, value: Subsidiary?) {
        // A null Subsidiary is rejected here; callers who need null output must use the nullSafe
        // wrapper that the message names.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ID")
        intAdapter.toJson(writer, value.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("RegNo")
        stringAdapter.toJson(writer, value.regNo)
        writer.name("VATNo")
        stringAdapter.toJson(writer, value.vATNo)
        writer.name("PostalAddress")
        stringAdapter.toJson(writer, value.postalAddress)
        writer.name("PhysicalAddress")
        stringAdapter.toJson(writer, value.physicalAddress)
        writer.name("Telephone")
        stringAdapter.toJson(writer, value.telephone)
        writer.name("Facsimile")
        stringAdapter.toJson(writer, value.facsimile)
        writer.name("Email")
        stringAdapter.toJson(writer, value.email)
        writer.name("PracticeNo")
        stringAdapter.toJson(writer, value.practiceNo)
        writer.name("HPCSAMPNo")
        stringAdapter.toJson(writer, value.hPCSAMPNo)
        writer.name("BHFNo")
        stringAdapter.toJson(writer, value.bHFNo)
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
        writer.name("RubberStampURL")
        stringAdapter.toJson(writer, value.rubberStampURL)
        writer.name("ResultReportFooter")
        stringAdapter.toJson(writer, value.resultReportFooter)
        // closing object with the end curly braces
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Subsidiary {
        reader.beginObject()
        // Starts with all 32 bits set, and each key that is read clears its bit, so bits still set
        // at the end mark parameters to fill from defaults. For example, JSON holding only ID and
        // Name leaves the mask at 0xfffffffc, so parameters 2 to 22 take their defaults.
        var mask = -1
        // Each local starts as null and is replaced only when its key appears; a repeated key
        // overwrites the earlier value, and its bit is already cleared.
        var id: Int? = null
        var name: String? = null
        var regNo: String? = null
        var vATNo: String? = null
        var postalAddress: String? = null
        var physicalAddress: String? = null
        var telephone: String? = null
        var facsimile: String? = null
        var email: String? = null
        var practiceNo: String? = null
        var hPCSAMPNo: String? = null
        var bHFNo: String? = null
        var letterhead: String? = null
        var accentColor1F: String? = null
        var accentColor1B: String? = null
        var accentColor2F: String? = null
        var accentColor2B: String? = null
        var letterheadMarginTopA5: String? = null
        var letterheadMarginBotA5: String? = null
        var letterheadMarginTopA4: String? = null
        var letterheadMarginBotA4: String? = null
        var rubberStampURL: String? = null
        var resultReportFooter: String? = null

        while (reader.hasNext()) {
            // selectName compares the next key against options and returns its index, or -1 when
            // the key is not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, whatever that value's
                    // type, so extra fields in the input are ignored rather than failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // i.e. mask &= 0b11111111_11111111_11111111_11111110
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    // Branch n clears bit n: 0xfffffffd is every bit except bit 1, the same
                    // pattern used through to index 22.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    regNo = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    vATNo = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    postalAddress = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    physicalAddress = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    telephone = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    facsimile = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    practiceNo = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    hPCSAMPNo = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    bHFNo = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    letterhead = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    accentColor1F = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    accentColor1B = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    accentColor2F = stringAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    accentColor2B = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    letterheadMarginTopA5 = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }
                18 -> {
                    letterheadMarginBotA5 = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffbffff.toInt()
                }
                19 -> {
                    letterheadMarginTopA4 = stringAdapter.fromJson(reader)
                    mask = mask and 0xfff7ffff.toInt()
                }
                20 -> {
                    letterheadMarginBotA4 = stringAdapter.fromJson(reader)
                    mask = mask and 0xffefffff.toInt()
                }
                21 -> {
                    rubberStampURL = stringAdapter.fromJson(reader)
                    mask = mask and 0xffdfffff.toInt()
                }
                22 -> {
                    resultReportFooter = stringAdapter.fromJson(reader)
                    // Bit 22 is the highest bit used, so a single Int holds all 23 presence flags
                    // and no second mask is needed.
                    mask = mask and 0xffbfffff.toInt()
                }
            }
        }
        // hasNext returned false, so every name and value in the object has been consumed before
        // the object is closed.
        reader.endObject()
        // The parameter types must match Subsidiary's 23 properties in options order, followed by
        // the primitive int mask and the marker type that select the defaults constructor. Any
        // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
        val localConstructor: Constructor<Subsidiary> = this.constructorRef
            ?: Subsidiary::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stored so that later calls skip the reflective lookup.
                this.constructorRef = it
            }

        // For each bit still set in the mask, the constructor ignores the null passed in that
        // position and uses the default instead. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id, name, regNo, vATNo, postalAddress, physicalAddress, telephone, facsimile,
            email, practiceNo, hPCSAMPNo, bHFNo, letterhead, accentColor1F, accentColor1B,
            accentColor2F, accentColor2B, letterheadMarginTopA5, letterheadMarginBotA5,
            letterheadMarginTopA4, letterheadMarginBotA4, rubberStampURL, resultReportFooter,
            mask, null
        )
    }

    /**
     * Returns a fixed label naming the adapted type, which is what appears when the adapter is
     * logged or printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Subsidiary)"
    }
}
