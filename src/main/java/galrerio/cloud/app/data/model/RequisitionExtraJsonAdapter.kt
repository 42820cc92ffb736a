/*
 * Maps RequisitionExtra to and from a JSON object with thirteen keys, each handled by an adapter
 * taken from Moshi at construction. fromJson walks the object once, storing each recognised value
 * in a local and clearing the matching bit of an Int mask, and skips keys it does not recognise.
 * After the object closes, the values and the mask go to the class's defaults constructor, looked
 * up once by reflection and cached, so properties whose key never appeared keep their declared
 * defaults. toJson writes all thirteen keys in the same order as the options list.
 */
package galrerio.cloud.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequisitionExtraJsonAdapter(moshi: Moshi) : JsonAdapter<RequisitionExtra>() {

    /**
     * The index of a key in this list is what selectName returns and also the mask bit cleared for
     * it. "Callout_ID" is 6 and "CollectedBy_User" is 7, even though they share a line. Reordering
     * means changing the when branches, the mask constants and the constructor argument order
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ReceivedBy_User",
            "RequisitionAttachments",
            "Patient",
            "RequisitionICD10Code",
            "SpecimenTakenBy",
            "SpecimenTakenOn",
            "Callout_ID", "CollectedBy_User",
            "CollectedOn",
            "RequisitionTests",
            "RequisitionTestProfiles",
            "ExternalComments",
            "Guarantor_Patient"
    )

    private val receivedByUserAdapter: JsonAdapter<ReceivedByUser?> = moshi.adapter(ReceivedByUser::class.java, emptySet(), "receivedByUser")


    private val requisitionAttachmentsAdapter: JsonAdapter<List<RequisitionAttachment>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RequisitionAttachment::class.java), emptySet(), "requisitionAttachments")

    private val patientAdapter: JsonAdapter<Patient?> =
            moshi.adapter(Patient::class.java, emptySet(), "patient")

    private val requisitionICD10CodesAdapter: JsonAdapter<List<RequisitionICD10Code>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RequisitionICD10Code::class.java), emptySet(), "requisitionICD10Code")
    /**
     * One String adapter serves all five string keys (SpecimenTakenBy, SpecimenTakenOn,
     * Callout_ID, CollectedOn, ExternalComments), so there is no separate adapter per property.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "specimenTakenBy")
    private val collectedByUserAdapter: JsonAdapter<CollectedByUser?> = moshi.adapter(CollectedByUser::class.java, emptySet(), "collectedByUser")
    /**
     * The list adapters are built from parameterized List types, so each element is decoded with
     * its element class's adapter.
     */
    private val requisitionTestsAdapter = moshi.adapter<List<RequisitionTest>>(Types.newParameterizedType(List::class.java, RequisitionTest::class.java), emptySet(), "requisitionTests")
    private val requisitionTestProfilesAdapter = moshi.adapter<List<RequisitionTestProfile>>(Types.newParameterizedType(List::class.java, RequisitionTestProfile::class.java), emptySet(), "requisitionTestProfiles")
    private val guarantorPatientAdapter = moshi.adapter<GuarantorPatient?>(GuarantorPatient::class.java, emptySet(), "guarantorPatient")

    @Volatile
    private var constructorRef: Constructor<RequisitionExtra>? = null


    override fun fromJson(reader: JsonReader): RequisitionExtra {
        var receivedByUser: ReceivedByUser? = null
        var requisitionAttachments: List<RequisitionAttachment>? = null
        var patient: Patient? = null
        var requisitionICD10Code: List<RequisitionICD10Code>? = null
        var specimenTakenBy: String? = null
        var specimenTakenOn: String? = null
        var calloutID: String? = null
        var collectedByUser: CollectedByUser? = null
        var collectedOn: String? = null
        var requisitionTests: List<RequisitionTest>? = null
        var requisitionTestProfiles: List<RequisitionTestProfile>? = null
        var externalComments: String? = null
        var guarantorPatient: GuarantorPatient? = null
        // All 32 bits start set, and only the low 13 belong to properties. Each branch clears bit
        // n for key index n. For example, a body with only "Patient" (index 2) and "CollectedOn"
        // (index 8) gives -1 & ~4 & ~256 = 0xfffffefb. A repeated key overwrites its local and
        // clears the same bit again.
        var `mask0` = -1
        reader.beginObject()
        @Suppress("DEPRECATION")
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    receivedByUser = receivedByUserAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xfffffffe.toInt()
                }
                1 -> {
                    requisitionAttachments = requisitionAttachmentsAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xfffffffd.toInt()
                }
                2 -> {
                    patient = patientAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xfffffffb.toInt()
                }
                3 -> {
                    requisitionICD10Code = requisitionICD10CodesAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xfffffff7.toInt()
                }
                4 -> {
                    specimenTakenBy = stringAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xffffffef.toInt()
                }
                5 -> {
                    specimenTakenOn = stringAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xffffffdf.toInt()
                }
                6 -> {
                    calloutID = stringAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xffffffbf.toInt()
                }
                7 -> {
                    collectedByUser = collectedByUserAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xffffff7f.toInt()
                }
                8 -> {
                    collectedOn = stringAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xfffffeff.toInt()
                }
                9 -> {
                    requisitionTests = requisitionTestsAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xfffffdff.toInt()
                }
                10 -> {
                    requisitionTestProfiles = requisitionTestProfilesAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xfffffbff.toInt()
                }
                11 -> {
                    externalComments = stringAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xfffff7ff.toInt()
                }
                12 -> {
                    guarantorPatient = guarantorPatientAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xffffefff.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before construction, so an instance is built only after
        // the whole object has been read.
        reader.endObject()
        // The synthetic defaults constructor keeps default values for properties absent from the JSON.
        val localConstructor: Constructor<RequisitionExtra> = this.constructorRef
                ?: RequisitionExtra::class.java.getDeclaredConstructor(ReceivedByUser::class.java, List::class.java,
                        Patient::class.java, List::class.java, String::class.java, String::class.java,
                        String::class.java, CollectedByUser::class.java, String::class.java, List::class.java,
                        List::class.java, String::class.java, GuarantorPatient::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the declared property order, then the mask, then null for the marker
        // parameter. A set bit makes the constructor ignore the value passed (null here) and use
        // the property's default, while a cleared bit passes the read value through.
        return localConstructor.newInstance(
                receivedByUser,
                requisitionAttachments,
                patient,
                requisitionICD10Code,
                specimenTakenBy,
                specimenTakenOn,
                calloutID,
                collectedByUser,
                collectedOn,
                requisitionTests,
                requisitionTestProfiles,
                externalComments,
                guarantorPatient,
                `mask0`,
                null
        )
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RequisitionExtra").append(')')
    }

    /**
     * Each key's value is written by the same adapter that reads it, so reading and writing share
     * one format per property.
     */
    override fun toJson(writer: JsonWriter, value: RequisitionExtra?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ReceivedBy_User")
        receivedByUserAdapter.toJson(writer, value.receivedByUser)
        writer.name("RequisitionAttachments")
        requisitionAttachmentsAdapter.toJson(writer, value.requisitionAttachments)
        writer.name("Patient")
        patientAdapter.toJson(writer, value.patient)
        writer.name("RequisitionICD10Code")
        requisitionICD10CodesAdapter.toJson(writer, value.requisitionICD10Code)
        writer.name("SpecimenTakenBy")
        stringAdapter.toJson(writer, value.specimenTakenBy)
        writer.name("SpecimenTakenOn")
        stringAdapter.toJson(writer, value.specimenTakenOn)
        writer.name("Callout_ID")
        stringAdapter.toJson(writer, value.calloutID)
        writer.name("CollectedBy_User")
        collectedByUserAdapter.toJson(writer, value.collectedByUser)
        writer.name("CollectedOn")
        stringAdapter.toJson(writer, value.collectedOn)
        writer.name("RequisitionTests")
        requisitionTestsAdapter.toJson(writer, value.requisitionTests)
        writer.name("RequisitionTestProfiles")
        requisitionTestProfilesAdapter.toJson(writer, value.requisitionTestProfiles)
        writer.name("ExternalComments")
        stringAdapter.toJson(writer, value.externalComments)
        writer.name("Guarantor_Patient")
        guarantorPatientAdapter.toJson(writer, value.guarantorPatient)
        writer.endObject()
    }

}
