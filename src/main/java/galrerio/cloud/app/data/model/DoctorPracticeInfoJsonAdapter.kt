/*
 * Reads and writes DoctorPracticeInfo as a JSON object with seven keys, using one shared Int
 * adapter and one shared String adapter. fromJson reads each recognised key into a local and
 * clears that key's bit in a mask. After the object closes, it passes the values and the mask to a
 * constructor that takes a trailing int mask and a marker, looked up by reflection once and cached
 * in constructorRef. Parameters whose bits are still set get the class's declared defaults. toJson
 * writes the keys in the same order as options.
 */
package galrerio.cloud.app.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DoctorPracticeInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DoctorPracticeInfo>() {

    /**
     * The position of each key is the index selectName returns, and so the when branch and mask
     * bit used below. Reordering keys without the branches would assign values to the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Doctor_ID", "Practice_ID", "Doctor_Name",
        "Practice_Name", "Practice_Branch_ID", "Practice_Route_ID",
        "Practice_Route_Name"
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "doctorID"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "doctorName"
    )

    /**
     * Volatile so a constructor cached by one thread is visible to others. Two threads on first
     * use may both look it up, and either result ends up stored.
     */
    @Volatile
    private var constructorRef: Constructor<DoctorPracticeInfo>? = null

    override fun fromJson(reader: JsonReader): DoctorPracticeInfo {
        reader.beginObject()
        // Every bit starts set, meaning use the default, and key n clears bit 1 shl n. If an
        // object holds only Doctor_ID and Doctor_Name, the mask ends as -1 and ~1 and ~4 = -6, so
        // the other five parameters take defaults. A key read as null still clears its bit and
        // passes null.
        var mask = -1
        var doctorID: Int? = null
        var practiceID: Int? = null
        var doctorName: String? = null
        var practiceName: String? = null
        var practiceBranchID: Int? = null
        var practiceRouteID: Int? = null
        var practiceRouteName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    doctorID = intAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    practiceID = intAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    doctorName = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    practiceName = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    practiceBranchID = intAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    practiceRouteID = intAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    practiceRouteName = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        val localConstructor = constructorRef ?: run {
            val constructor = DoctorPracticeInfo::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
            constructor
        }

        val ret = localConstructor.newInstance(
            doctorID, practiceID, doctorName, practiceName, practiceBranchID,
            practiceRouteID, practiceRouteName, mask, null
        )
        return ret
    }

    override fun toJson(writer: JsonWriter, value: DoctorPracticeInfo?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("Doctor_ID"); intAdapter.toJson(writer, value.doctorID)
        writer.name("Practice_ID"); intAdapter.toJson(writer, value.practiceID)
        writer.name("Doctor_Name"); stringAdapter.toJson(writer, value.doctorName)
        writer.name("Practice_Name"); stringAdapter.toJson(writer, value.practiceName)
        writer.name("Practice_Branch_ID"); intAdapter.toJson(writer, value.practiceBranchID)
        writer.name("Practice_Route_ID"); intAdapter.toJson(writer, value.practiceRouteID)
        writer.name("Practice_Route_Name"); stringAdapter.toJson(writer, value.practiceRouteName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DoctorPracticeInfo)"
}
