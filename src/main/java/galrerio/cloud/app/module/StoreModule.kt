/*
 * Opens the app's Room database under the file name chiron.db, in the app's private storage.
 */
package galrerio.cloud.app.module

import android.app.Application
import androidx.room.Room
import galrerio.cloud.app.data.local.db.ChironDatabase

class StoreModule {

    fun provideDatabase(application: Application): ChironDatabase =
        Room.databaseBuilder(application, ChironDatabase::class.java, "chiron.db").build()
}
