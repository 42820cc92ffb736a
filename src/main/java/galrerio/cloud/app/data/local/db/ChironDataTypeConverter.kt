package galrerio.cloud.app.data.local.db

/** The database's type converters; its one table, users, stores no lists and needs none yet. */
class ChironDataTypeConverter
