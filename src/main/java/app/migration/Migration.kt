package app.migration

import storage.Database

/**
 * Declared as a fun interface so a lambda can implement it.
 */
fun interface Migration {
    fun migrate(db: Database)
}
