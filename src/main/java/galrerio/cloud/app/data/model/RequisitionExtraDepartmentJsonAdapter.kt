/*
 * Converts RequisitionExtraDepartment to and from a JSON object with the keys "SignOutDepartments"
 * and "SignedOutOn", handing each value to an adapter taken from the Moshi instance passed in.
 * fromJson reads the keys in any order into locals and records in a bit mask which keys appeared.
 * It then builds the object through the class's defaults constructor, which is found once by
 * reflection and cached. toJson writes both keys in a fixed order.
 */
package galrerio.cloud.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequisitionExtraDepartmentJsonAdapter(moshi: Moshi) : JsonAdapter<RequisitionExtraDepartment>() {

    /**
     * The position of a key in this list is the index selectName returns, so it must stay in step
     * with the when branches and the mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SignOutDepartments", "SignedOutOn")

    private val signOutDepartmentsAdapter: JsonAdapter<List<SignOutDepartment>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SignOutDepartment::class.java), emptySet(), "signOutDepartments")

    private val signedOutOnAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "signedOutOn")

    @Volatile
    private var constructorRef: Constructor<RequisitionExtraDepartment>? = null

    override fun fromJson(reader: JsonReader): RequisitionExtraDepartment {
        var signOutDepartments: List<SignOutDepartment>? = null
        var signedOutOn: String? = null
        // Every bit starts set, meaning "use the declared default", and reading key i clears bit
        // i. For example, reading only "SignedOutOn" leaves 0xfffffffd, so signOutDepartments
        // still takes its default.
        var `mask0` = -1
        reader.beginObject()
        @Suppress("DEPRECATION")
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    signOutDepartments = signOutDepartmentsAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xfffffffe.toInt()
                }
                1 -> {
                    signedOutOn = signedOutOnAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic defaults constructor keeps default values for properties absent from the JSON.
        val localConstructor: Constructor<RequisitionExtraDepartment> = this.constructorRef
                ?: RequisitionExtraDepartment::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                signOutDepartments,
                signedOutOn,
                `mask0`,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: RequisitionExtraDepartment?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SignOutDepartments")
        signOutDepartmentsAdapter.toJson(writer, value.signOutDepartments)
        writer.name("SignedOutOn")
        signedOutOnAdapter.toJson(writer, value.signedOutOn)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RequisitionExtraDepartment").append(')')
    }
}
