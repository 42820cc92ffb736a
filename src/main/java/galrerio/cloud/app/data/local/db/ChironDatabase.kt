/*
 * Declares the Room database with the single Analysis table at schema version 1, without exporting
 * its schema, and registers ChironDataTypeConverter for column types Room cannot store directly.
 */
package galrerio.cloud.app.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.auth.session.SessionHandle
import galrerio.cloud.app.data.model.Analysis

@Database(entities = [Analysis::class], version = 1, exportSchema = false )
@TypeConverters(ChironDataTypeConverter::class)
abstract class ChironDatabase : RoomDatabase() {

    abstract fun userDao(): SessionHandle

    companion object {
        @Volatile
        private var INSTANCE: ChironDatabase? = null
    }

}
