/*
 * Describes a stored attachment by its storage reference and file name.
 */
package galrerio.cloud.app.data.model

import android.os.Parcelable
import app.di.AppSession
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OriginalAttachment(
    @Json(name = "StorageReference")
    var storageReference: String? = null,
    @Json(name = "Filename")
    @JvmField var filename: String? = null
) : Parcelable {
    /**
     * Builds the URL from the session tenant and the storage reference; a null reference is
     * inserted as the text null.
     */
    fun getDownloadUrl(): String {
        return "https://portal.example/api/Requisition/DownloadAttachmentByStorageReference/${AppSession.tenant}/${storageReference}"
    }
}
