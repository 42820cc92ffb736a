/*
 * Holds one guarantor's contact record, mapped to JSON keys by Moshi annotations and passed
 * between Android components through a hand-written Parcelable implementation. writeToParcel and
 * createFromParcel must agree on field order, because a Parcel is read back strictly in the
 * sequence it was written.
 */
package galrerio.cloud.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuarantorPatient(
    @Json(name = "ID")
    var id: Int? = 0,
    @Json(name = "Title")
    var title: String? = null,
    @Json(name = "FirstName")
    var firstName: String? = null,
    @Json(name = "LastName")
    var lastName: String? = null,
    @Json(name = "Mobile")
    var mobile: String? = null,
    @Json(name = "TelephoneH")
    var telephoneH: String? = null,
    @Json(name = "TelephoneW")
    var telephoneW: String? = null,
    @Json(name = "EMail")
    var eMail: String? = null,
    @Json(name = "PostalAddress")
    var postalAddress: String? = null,
    @Json(name = "PhysicalAddress")
    var physicalAddress: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The nullable id is written as a presence flag followed by the value, because a bare
            // int cannot carry null: 5 becomes 1 then 5, while null becomes a single 0.
            val id = this@GuarantorPatient.id
            if (id != null) {
                writeInt(1)
                writeInt(id)
            } else writeInt(0)
            writeString(title)
            writeString(firstName)
            writeString(lastName)
            writeString(mobile)
            writeString(telephoneH)
            writeString(telephoneW)
            writeString(eMail)
            writeString(postalAddress)
            writeString(physicalAddress)
        }
    }

    companion object CREATOR : Parcelable.Creator<GuarantorPatient> {
        override fun createFromParcel(`in`: Parcel): GuarantorPatient {
            // Named arguments are evaluated in the order written here, which must match
            // writeToParcel: the flag is read first, and the id value only when the flag is
            // non-zero.
            return GuarantorPatient(
                id = if (`in`.readInt() != 0) `in`.readInt() else null,
                title = `in`.readString(),
                firstName = `in`.readString(),
                lastName = `in`.readString(),
                mobile = `in`.readString(),
                telephoneH = `in`.readString(),
                telephoneW = `in`.readString(),
                eMail = `in`.readString(),
                postalAddress = `in`.readString(),
                physicalAddress = `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<GuarantorPatient?> {
            return arrayOfNulls(size)
        }
    }


}
