/*
 * Converts TestingResult objects to and from JSON objects through Moshi, using the key names
 * listed in options. fromJson reads the object once and matches each key by its index in options.
 * It passes each value to a delegate adapter for its type, keeps the value in a local and clears
 * one bit of an inverted mask for every key it sees. It then builds the object through
 * TestingResult's synthetic defaults constructor, so any key missing from the JSON keeps the
 * Kotlin default declared on TestingResult. The reflected constructor is looked up once and cached
 * in constructorRef, and toJson writes all twenty-two keys back in the same fixed order.
 */
package galrerio.cloud.app.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TestingResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TestingResult>() {
  /**
   * The index of a key here is the value selectName returns, and key n clears mask bit n. The when
   * branches in fromJson and the bit constants therefore depend on this order, and adding or
   * reordering a key means changing all of them together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Requisition_ID",
      "TestingResult_Accepted", "TestingResult_OnHold", "Test_Name", "TestingResult_ResultValue",
      "TestingResult_ResultText", "TestingResult_CL", "TestingResult_NL", "TestingResult_NH",
      "TestingResult_CH", "Test_UnitOfMeasure", "Instrument_FullName", "TestingResult_PerformedOn",
      "TestingResult_TechnicianComment", "TestingResult_SignOutComment", "Specimen_Barcode",
      "TestingResult_PerformedBy", "TestingResult_SignedOutBy", "TestingResult_VerificationComment",
      "TestingResult_VerifiedBy", "TestingResult_ID", "showQC")

  /**
   * The delegate adapters come from the given Moshi instance. Adapters registered there for boxed
   * Int, Boolean, String or Float are the ones used, and the last argument only names the property
   * in error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "requisitionID")

  private val nullableBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "testingResultAccepted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "testName")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "testingResultCL")

  /**
   * Boolean::class.java is the primitive boolean type, unlike the boxed type behind
   * nullableBooleanAdapter, so this adapter serves the non-null showQC.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "showQC")

  @Volatile
  private var constructorRef: Constructor<TestingResult>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TestingResult").append(')') }

  /**
   * The locals only carry values. Whether the constructor uses a local or TestingResult's declared
   * default depends only on that property's mask bit, not on whether the local is still null.
   */
  public override fun fromJson(reader: JsonReader): TestingResult {
    var localRequisitionId: Int? = null
    var localAccepted: Boolean? = null
    var localOnHold: Boolean? = null
    var localTestName: String? = null
    var localResultValue: String? = null
    var localResultText: String? = null
    var localCriticalLow: Float? = null
    var localNormalLow: Float? = null
    var localNormalHigh: Float? = null
    var localCriticalHigh: Float? = null
    var localUnitOfMeasure: String? = null
    var localInstrumentName: String? = null
    var localPerformedOn: String? = null
    var localTechnicianComment: String? = null
    var localSignOutComment: String? = null
    var localSpecimenBarcode: String? = null
    var localPerformedBy: String? = null
    var localSignedOutBy: String? = null
    var localVerificationComment: String? = null
    var localVerifiedBy: String? = null
    var localResultId: Int? = null
    var localShowQc: Boolean = false
    // All 32 bits start set, and a set bit tells the defaults constructor to ignore the passed
    // value and use the declared default. For example, JSON holding only Test_Name and showQC
    // clears bits 3 and 21, which gives 0xffdffff7, so the other twenty properties take their
    // defaults.
    var `_mask0`: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the delegate returns null for an explicit JSON null, the bit is still cleared, so
          // the property receives null rather than its default.
          localRequisitionId = intAdapter.fromJson(reader)
          // $mask is inverted
          `_mask0` = `_mask0` and 0xfffffffe.toInt()
        }
        1 -> {
          localAccepted = nullableBooleanAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0xfffffffd.toInt()
        }
        2 -> {
          localOnHold = nullableBooleanAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0xfffffffb.toInt()
        }
        3 -> {
          localTestName = stringAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0xfffffff7.toInt()
        }
        4 -> {
          localResultValue = stringAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0xffffffef.toInt()
        }
        5 -> {
          localResultText = stringAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0xffffffdf.toInt()
        }
        6 -> {
          localCriticalLow = floatAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0xffffffbf.toInt()
        }
        7 -> {
          localNormalLow = floatAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0xffffff7f.toInt()
        }
        8 -> {
          localNormalHigh = floatAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0xfffffeff.toInt()
        }
        9 -> {
          localCriticalHigh = floatAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0xfffffdff.toInt()
        }
        10 -> {
          localUnitOfMeasure = stringAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0xfffffbff.toInt()
        }
        11 -> {
          localInstrumentName = stringAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0xfffff7ff.toInt()
        }
        12 -> {
          localPerformedOn = stringAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0xffffefff.toInt()
        }
        13 -> {
          localTechnicianComment = stringAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0xffffdfff.toInt()
        }
        14 -> {
          localSignOutComment = stringAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0xffffbfff.toInt()
        }
        15 -> {
          localSpecimenBarcode = stringAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0xffff7fff.toInt()
        }
        16 -> {
          localPerformedBy = stringAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0xfffeffff.toInt()
        }
        17 -> {
          localSignedOutBy = stringAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0xfffdffff.toInt()
        }
        18 -> {
          localVerificationComment = stringAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0xfffbffff.toInt()
        }
        19 -> {
          localVerifiedBy = stringAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0xfff7ffff.toInt()
        }
        20 -> {
          localResultId = intAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0xffefffff.toInt()
        }
        21 -> {
          // A null here, unlike for every other key, stops parsing with a JsonDataException that
          // names showQC and the reader's path.
          localShowQc = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("showQC", "showQC", reader)
          // showQC is not nullable
          `_mask0` = `_mask0` and 0xffdfffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming both the name and its value leaves the reader at the next key, so
          // unrecognised keys are ignored instead of causing a failure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<TestingResult> = this.constructorRef ?: TestingResult::class.java.getDeclaredConstructor(Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
        Float::class.javaObjectType, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the declared parameter order: the twenty-two property values, then the
    // mask, then null in the DEFAULT_CONSTRUCTOR_MARKER slot. The type list passed to
    // getDeclaredConstructor above must match this order, or the lookup throws
    // NoSuchMethodException.
    return localConstructor.newInstance(
        localRequisitionId,
        localAccepted,
        localOnHold,
        localTestName,
        localResultValue,
        localResultText,
        localCriticalLow,
        localNormalLow,
        localNormalHigh,
        localCriticalHigh,
        localUnitOfMeasure,
        localInstrumentName,
        localPerformedOn,
        localTechnicianComment,
        localSignOutComment,
        localSpecimenBarcode,
        localPerformedBy,
        localSignedOutBy,
        localVerificationComment,
        localVerifiedBy,
        localResultId,
        localShowQc,
        `_mask0`,
        null
    )
  }

  /**
   * Writes every property under the same key fromJson reads, nulls included. Whether null pairs
   * actually appear depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: TestingResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Requisition_ID")
    intAdapter.toJson(writer, value.requisitionID)
    writer.name("TestingResult_Accepted")
    nullableBooleanAdapter.toJson(writer, value.accepted)
    writer.name("TestingResult_OnHold")
    nullableBooleanAdapter.toJson(writer, value.onHold)
    writer.name("Test_Name")
    stringAdapter.toJson(writer, value.testName)
    writer.name("TestingResult_ResultValue")
    stringAdapter.toJson(writer, value.resultValue)
    writer.name("TestingResult_ResultText")
    stringAdapter.toJson(writer, value.resultText)
    writer.name("TestingResult_CL")
    floatAdapter.toJson(writer, value.criticalLow)
    writer.name("TestingResult_NL")
    floatAdapter.toJson(writer, value.normalLow)
    writer.name("TestingResult_NH")
    floatAdapter.toJson(writer, value.normalHigh)
    writer.name("TestingResult_CH")
    floatAdapter.toJson(writer, value.criticalHigh)
    writer.name("Test_UnitOfMeasure")
    stringAdapter.toJson(writer, value.unitOfMeasure)
    writer.name("Instrument_FullName")
    stringAdapter.toJson(writer, value.instrumentName)
    writer.name("TestingResult_PerformedOn")
    stringAdapter.toJson(writer, value.performedOn)
    writer.name("TestingResult_TechnicianComment")
    stringAdapter.toJson(writer, value.technicianComment)
    writer.name("TestingResult_SignOutComment")
    stringAdapter.toJson(writer, value.signOutComment)
    writer.name("Specimen_Barcode")
    stringAdapter.toJson(writer, value.specimenBarcode)
    writer.name("TestingResult_PerformedBy")
    stringAdapter.toJson(writer, value.performedBy)
    writer.name("TestingResult_SignedOutBy")
    stringAdapter.toJson(writer, value.signedOutBy)
    writer.name("TestingResult_VerificationComment")
    stringAdapter.toJson(writer, value.verificationComment)
    writer.name("TestingResult_VerifiedBy")
    stringAdapter.toJson(writer, value.verifiedBy)
    writer.name("TestingResult_ID")
    intAdapter.toJson(writer, value.resultId)
    writer.name("showQC")
    booleanAdapter.toJson(writer, value.showQC)
    writer.endObject()
  }
}
