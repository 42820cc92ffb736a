/*
 * Wraps one optional Analysis for JSON under the key "Analysis" and parcels it by hand, writing a
 * presence flag followed by the Analysis's own parcel form.
 */
package galrerio.cloud.app.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TestingMicroResult(
        @Json(name = "Analysis")
        @JvmField var analysis: Analysis? = null
                ): Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.apply {
            // A leading 1 marks a present analysis, a 0 marks null.
            analysis?.let {
                writeInt(1)
                // Analysis writes its fields straight after the flag, inside this same parcel.
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TestingMicroResult> {
        override fun createFromParcel(parcel: Parcel): TestingMicroResult = with(parcel)
        {
            // The flag is read first; parcelableCreator finds Analysis's Parcelable creator, which
            // must read exactly what Analysis.writeToParcel wrote.
            TestingMicroResult(analysis = if(readInt() != 0) parcelableCreator<Analysis>().createFromParcel(this) else null)
        }

        override fun newArray(size: Int): Array<TestingMicroResult?> = arrayOfNulls(size)
    }
}
