package app.migration

import storage.Database

abstract class MigrationStep constructor(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int
) {
    abstract fun migrate(db: Database)
}
