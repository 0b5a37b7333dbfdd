/*
 * Holds the database schema version and the ordered migration steps leading up to it.
 */
@file:JvmName("AppDatabaseKt")

package br.com.rz2.checklistfacil.data_local.db

import androidx.room.migration.Migration

const val VERSION_NUMER = 4
val MIGRATION_LIST: List<Migration> = listOf(
    MIGRATION_1_2,
    MIGRATION_2_3,
    MIGRATION_3_4
)
