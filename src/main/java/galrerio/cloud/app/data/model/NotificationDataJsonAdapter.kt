/*
 * Moshi adapter for NotificationData. fromJson reads an object key by key, sending each of the six
 * known names to a nullable String or Int adapter and skipping any other key together with its
 * value. A bit mask records which keys were seen, and the Kotlin defaults constructor then fills
 * only the unseen ones from the class defaults. toJson writes all six keys in the same fixed order
 * and throws on a null value.
 */
package galrerio.cloud.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationData>() {
    /**
     * A name's position in this list is the index selectName returns; that index picks the when
     * branch and the mask bit that is cleared, bit n for index n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Title", "Message", "User_ID",
            "Requisition_ID", "Priority", "TargetClient")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "Title")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "User_ID")

    /**
     * Looked up by reflection on the first decode and reused afterwards; volatile so that a
     * constructor stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationData>? = null

    override fun fromJson(reader: JsonReader): NotificationData {
        var title: String? = null
        var message: String? = null
        var userId: Int? = null
        var requisitionId: Int? = null
        var priority: String? = null
        var targetClient: String? = null
        // JSON with only Title and User_ID clears bits 0 and 2 and leaves 0xFFFFFFFA, so Message
        // and Priority become empty, Requisition_ID becomes 0 and TargetClient becomes
        // MobileApp_Dr. A key sent as null still clears its bit, so that field stays null rather
        // than taking its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra fields in the
                    // input do not fail the decode.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    userId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    requisitionId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    priority = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    targetClient = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<NotificationData> = constructorRef ?:
                NotificationData::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // The trailing mask and null fill the defaults constructor's mask and marker parameters,
        // after the six field values.
        return localConstructor.newInstance(
                title,
                message,
                userId,
                requisitionId,
                priority,
                targetClient,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Title")
        nullableStringAdapter.toJson(writer, value.Title)

        writer.name("Message")
        nullableStringAdapter.toJson(writer, value.Message)

        writer.name("User_ID")
        nullableIntAdapter.toJson(writer, value.User_ID)

        writer.name("Requisition_ID")
        nullableIntAdapter.toJson(writer, value.Requisition_ID)

        writer.name("Priority")
        nullableStringAdapter.toJson(writer, value.Priority)

        writer.name("TargetClient")
        nullableStringAdapter.toJson(writer, value.TargetClient)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NotificationData)"
    }
}
