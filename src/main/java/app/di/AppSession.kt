package app.di

import galrerio.cloud.app.data.model.Doctor
import galrerio.cloud.app.data.model.NotificationData

/**
 * Only the second "."-separated segment is kept ("x.clinic.y" gives "clinic"); without a "." the
 * previous tenant stays.
 */
object AppSession {

    init {
        println("AppData invoked.")
    }

    var tenant: String = ""

    var doctor: Doctor? = null

    var notificationData: NotificationData? = null

    // The tenant is the part after the first "." of the user name.
    fun setTenantFromUsername(userName: String) {
        val parts = userName.split(".")
        if (parts.size > 1) {
            tenant = parts[1]
        }
    }

}
