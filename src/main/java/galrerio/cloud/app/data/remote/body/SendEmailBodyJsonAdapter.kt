/*
 * Converts SendEmailBody to and from JSON. fromJson walks the object once, stores each recognised
 * key in a nullable local and skips unknown keys. It then calls the ordinary constructor, throwing
 * when a required key was null or absent. toJson writes all seven keys in a fixed order. Because
 * no constructor parameter has a default, no mask or reflection is needed.
 */
package galrerio.cloud.app.data.remote.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

class SendEmailBodyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SendEmailBody>() {

        /**
         * Each name's position is the index selectName returns and the when branches below match,
         * from 0 for PaperSize through 6 for RenderLetterhead.
         */
        private val options: JsonReader.Options =
                JsonReader.Options.of(
                        "PaperSize",
                        "Requisition_ID",
                        "ResultsTo",
                        "Department_IDs",
                        "Route_ID",
                        "EMailAddress",
                        "RenderLetterhead"
                )

        /**
         * Shared by PaperSize and Route_ID, both of which accept null.
         */
        private val nullableIntAdapter: JsonAdapter<Int?> =
                moshi.adapter(Int::class.javaObjectType, emptySet(), "PaperSize")

        /**
         * Requested with the primitive int class and used for Requisition_ID and ResultsTo, both
         * non-null properties.
         */
        private val intAdapter: JsonAdapter<Int> =
                moshi.adapter(Int::class.java, emptySet(), "RequisitionID")

        /**
         * Built with Types.newParameterizedType because a List of boxed Int cannot be described by
         * a plain class.
         */
        private val intListAdapter: JsonAdapter<List<Int>> =
                moshi.adapter(
                        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
                        emptySet(),
                        "DepartmentIDs"
                )

        private val stringAdapter: JsonAdapter<String?> =
                moshi.adapter(String::class.java, emptySet(), "EMailAddress")

        /**
         * Adapter for the non-null RenderLetterhead flag.
         */
        private val booleanAdapter: JsonAdapter<Boolean> =
                moshi.adapter(Boolean::class.java, emptySet(), "RenderLetterhead")

        override fun fromJson(reader: JsonReader): SendEmailBody {
                reader.beginObject()

                // A null local means its key has not been read yet, and for required properties
                // this is checked after the loop.
                var paperSize: Int? = null

                var requisitionId: Int? = null
                var resultsTo: Int? = null
                var departmentIds: List<Int>? = null
                var routeId: Int? = null
                var emailAddress: String? = null
                var renderLetterhead: Boolean? = null

                // A key repeated in the input overwrites the earlier value, since each branch
                // simply reassigns its local.
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                -1 -> {
                                        // Unknown keys and their values, nested objects included,
                                        // are consumed so the reader stays positioned on the next
                                        // name.
                                        reader.skipName()
                                        reader.skipValue()
                                }

                                0 -> {
                                        paperSize = nullableIntAdapter.fromJson(reader)
                                }

                                1 -> {
                                        // An explicit JSON null for a required key throws
                                        // unexpectedNull at once, naming both the Kotlin property
                                        // and the JSON key.
                                        requisitionId = intAdapter.fromJson(reader)
                                                ?: throw Util.unexpectedNull("RequisitionID", "Requisition_ID", reader)
                                }

                                2 -> {
                                        resultsTo = intAdapter.fromJson(reader)
                                                ?: throw Util.unexpectedNull("ResultsTo", "ResultsTo", reader)
                                }

                                3 -> {
                                        departmentIds = intListAdapter.fromJson(reader)
                                                ?: throw Util.unexpectedNull("DepartmentIDs", "Department_IDs", reader)
                                }

                                4 -> {
                                        routeId = nullableIntAdapter.fromJson(reader)
                                }

                                5 -> {
                                        emailAddress = stringAdapter.fromJson(reader)
                                }

                                6 -> {
                                        renderLetterhead = booleanAdapter.fromJson(reader)
                                                ?: throw Util.unexpectedNull("RenderLetterhead", "RenderLetterhead", reader)
                                }
                        }
                }
                // Missing required keys are detected only after endObject, so the whole object has
                // been consumed before missingProperty is thrown.
                reader.endObject()

                // For example,
                // {"Requisition_ID":5,"ResultsTo":1,"Department_IDs":[2,3],"RenderLetterhead":true}
                // builds a body whose PaperSize, RouteID and EMailAddress are null, while dropping
                // ResultsTo instead throws missingProperty for ResultsTo.
                return SendEmailBody(
                        PaperSize = paperSize,

                        RequisitionID = requisitionId ?: throw Util.missingProperty("RequisitionID", "Requisition_ID", reader),
                        ResultsTo = resultsTo ?: throw Util.missingProperty("ResultsTo", "ResultsTo", reader),
                        DepartmentIDs = departmentIds ?: throw Util.missingProperty("DepartmentIDs", "Department_IDs", reader),
                        RouteID = routeId,
                        EMailAddress = emailAddress,
                        RenderLetterhead = renderLetterhead ?: throw Util.missingProperty("RenderLetterhead", "RenderLetterhead", reader)
                )
        }

        override fun toJson(writer: JsonWriter, value: SendEmailBody?) {
                // A null value throws before anything is written.
                val v = Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")!!
                // All seven keys are written in this order, nullable ones included, using the same
                // adapters as fromJson.
                writer.beginObject()
                writer.name("PaperSize")
                nullableIntAdapter.toJson(writer, v.PaperSize)
                writer.name("Requisition_ID")
                intAdapter.toJson(writer, v.RequisitionID)
                writer.name("ResultsTo")
                intAdapter.toJson(writer, v.ResultsTo)
                writer.name("Department_IDs")
                intListAdapter.toJson(writer, v.DepartmentIDs)
                writer.name("Route_ID")
                nullableIntAdapter.toJson(writer, v.RouteID)
                writer.name("EMailAddress")
                stringAdapter.toJson(writer, v.EMailAddress)
                writer.name("RenderLetterhead")
                booleanAdapter.toJson(writer, v.RenderLetterhead)
                writer.endObject()
        }

        override fun toString() = "GeneratedJsonAdapter(SendEmailBody)"
}
