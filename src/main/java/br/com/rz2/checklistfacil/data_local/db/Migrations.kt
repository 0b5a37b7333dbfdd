/*
 * Defines the Room schema migrations that take the local SQLite database from version 1 to version
 * 4, each one a Migration object whose migrate runs plain DDL statements. Version 1 to 2 creates
 * the dashboard and chart tables with their foreign-key indexes, 2 to 3 adds a region table, and 3
 * to 4 adds a column to the existing session table. Every statement is written twice behind the
 * same runtime type test. An object that is not a framework SQLiteDatabase gets execSQL directly,
 * and a framework SQLiteDatabase goes through the New Relic SQLiteInstrumentation helper. When the
 * three objects are registered together, Room chains them by their start and end versions, so a
 * version-1 file opened at version 4 runs all three in order.
 */
package br.com.rz2.checklistfacil.data_local.db

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

/**
 * Room runs this when the stored version is 1 and a higher version is requested. The tables it
 * builds must match the entity definitions column for column, because Room compares the migrated
 * schema with the one it expects and throws if they differ.
 */
val MIGRATION_1_2 = object : androidx.room.migration.Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Widening to Any lets Kotlin accept the type test, since the declared interface and the
        // framework SQLiteDatabase class would otherwise be reported as incompatible. Both
        // branches carry an identical SQL string, so any edit to one string must be copied to its
        // twin, or the two paths would build different schemas.
        if ((database as Any) !is SQLiteDatabase) {
            // Because of AUTOINCREMENT, SQLite never hands out an id lower than one already used:
            // after ids 1, 2 and 3 and a delete of 3, the next insert gets 4. IF NOT EXISTS turns
            // the statement into a no-op when the table is already there, which also leaves an
            // existing table with other columns as it is.
            database.execSQL("CREATE TABLE IF NOT EXISTS `dashboard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER)")
        } else {
            // The instrumentation helper takes the framework SQLiteDatabase type, so this branch
            // casts before handing the statement over.
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `dashboard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER)")
        }
        if ((database as Any) !is SQLiteDatabase) {
            // This id has no AUTOINCREMENT, so a deleted row's id can be reused, and two rows
            // given the same id break the primary key. ON DELETE CASCADE means that deleting
            // dashboard 5 removes every dashboardItem with dashboardId 5, provided SQLite
            // foreign-key enforcement is on for the connection.
            database.execSQL("CREATE TABLE IF NOT EXISTS `dashboardItem` (`id` INTEGER NOT NULL, `dashboardId` INTEGER NOT NULL, `type` INTEGER, `valueType` INTEGER, `name` TEXT, `locked` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`dashboardId`) REFERENCES `dashboard`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `dashboardItem` (`id` INTEGER NOT NULL, `dashboardId` INTEGER NOT NULL, `type` INTEGER, `valueType` INTEGER, `name` TEXT, `locked` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`dashboardId`) REFERENCES `dashboard`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        }
        if ((database as Any) !is SQLiteDatabase) {
            // The index name follows Room's index_<table>_<column> pattern and must keep exactly
            // that name, since Room checks index names when it validates the migrated schema.
            // Indexing the foreign-key column keeps child lookups and cascading deletes from
            // scanning the whole table.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_dashboardItem_dashboardId` ON `dashboardItem` (`dashboardId`)")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_dashboardItem_dashboardId` ON `dashboardItem` (`dashboardId`)")
        }
        if ((database as Any) !is SQLiteDatabase) {
            // chartBar is the root of a three-level chain: chartBarLine rows point to a chartBar,
            // and chartBarPoint rows point to a line.
            database.execSQL("CREATE TABLE IF NOT EXISTS `chartBar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `date` INTEGER, `locked` INTEGER)")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `chartBar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `date` INTEGER, `locked` INTEGER)")
        }
        if ((database as Any) !is SQLiteDatabase) {
            // Deleting a chartBar cascades to its lines, and each removed line cascades again to
            // its points, so a single delete clears the whole chart.
            database.execSQL("CREATE TABLE IF NOT EXISTS `chartBarLine` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartBarId` INTEGER NOT NULL, `title` TEXT, FOREIGN KEY(`chartBarId`) REFERENCES `chartBar`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `chartBarLine` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartBarId` INTEGER NOT NULL, `title` TEXT, FOREIGN KEY(`chartBarId`) REFERENCES `chartBar`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_chartBarLine_chartBarId` ON `chartBarLine` (`chartBarId`)")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_chartBarLine_chartBarId` ON `chartBarLine` (`chartBarId`)")
        }
        if ((database as Any) !is SQLiteDatabase) {
            // Because value is REAL, a point such as 12.5 is kept as a floating-point number.
            database.execSQL("CREATE TABLE IF NOT EXISTS `chartBarPoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartBarLineId` INTEGER NOT NULL, `title` TEXT, `value` REAL, FOREIGN KEY(`chartBarLineId`) REFERENCES `chartBarLine`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `chartBarPoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartBarLineId` INTEGER NOT NULL, `title` TEXT, `value` REAL, FOREIGN KEY(`chartBarLineId`) REFERENCES `chartBarLine`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_chartBarPoint_chartBarLineId` ON `chartBarPoint` (`chartBarLineId`)")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_chartBarPoint_chartBarLineId` ON `chartBarPoint` (`chartBarLineId`)")
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `chartDonut` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `title` TEXT, `date` INTEGER, `locked` INTEGER)")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `chartDonut` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `title` TEXT, `date` INTEGER, `locked` INTEGER)")
        }
        if ((database as Any) !is SQLiteDatabase) {
            // A piece's value is declared INTEGER, so under SQLite type affinity a whole number
            // written as 3.0 is stored as 3.
            database.execSQL("CREATE TABLE IF NOT EXISTS `chartDonutPiece` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartDonutId` INTEGER NOT NULL, `name` TEXT, `value` INTEGER, FOREIGN KEY(`chartDonutId`) REFERENCES `chartDonut`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `chartDonutPiece` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartDonutId` INTEGER NOT NULL, `name` TEXT, `value` INTEGER, FOREIGN KEY(`chartDonutId`) REFERENCES `chartDonut`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_chartDonutPiece_chartDonutId` ON `chartDonutPiece` (`chartDonutId`)")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_chartDonutPiece_chartDonutId` ON `chartDonutPiece` (`chartDonutId`)")
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `chartGauge` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `title` TEXT, `date` INTEGER, `value` REAL, `locked` INTEGER)")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `chartGauge` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `title` TEXT, `date` INTEGER, `value` REAL, `locked` INTEGER)")
        }
        if ((database as Any) !is SQLiteDatabase) {
            // Each zone stores only a color and an upper bound max. The schema gives zones no
            // order and no lower bound.
            database.execSQL("CREATE TABLE IF NOT EXISTS `chartGaugeZone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartGaugeId` INTEGER NOT NULL, `color` TEXT, `max` REAL, FOREIGN KEY(`chartGaugeId`) REFERENCES `chartGauge`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `chartGaugeZone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartGaugeId` INTEGER NOT NULL, `color` TEXT, `max` REAL, FOREIGN KEY(`chartGaugeId`) REFERENCES `chartGauge`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_chartGaugeZone_chartGaugeId` ON `chartGaugeZone` (`chartGaugeId`)")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_chartGaugeZone_chartGaugeId` ON `chartGaugeZone` (`chartGaugeId`)")
        }
        if ((database as Any) !is SQLiteDatabase) {
            // chartNumber is the only chart table here with NOT NULL type and valueType, so an
            // insert that leaves either out fails. Its value column is TEXT rather than numeric.
            database.execSQL("CREATE TABLE IF NOT EXISTS `chartNumber` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `valueType` INTEGER NOT NULL, `title` TEXT, `date` INTEGER, `icon` TEXT, `value` TEXT, `locked` INTEGER)")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `chartNumber` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `valueType` INTEGER NOT NULL, `title` TEXT, `date` INTEGER, `icon` TEXT, `value` TEXT, `locked` INTEGER)")
        }
        if ((database as Any) !is SQLiteDatabase) {
            // chartCombo is the parent in the REFERENCES clause of every chartCombo table that
            // follows. For example, deleting chartCombo 7 removes each row in those five tables
            // whose foreign-key column equals 7.
            database.execSQL("CREATE TABLE IF NOT EXISTS `chartCombo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `title` TEXT, `date` INTEGER, `locked` INTEGER)")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `chartCombo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `title` TEXT, `date` INTEGER, `locked` INTEGER)")
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `chartComboCombo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartComboId` INTEGER NOT NULL, `title` TEXT, FOREIGN KEY(`chartComboId`) REFERENCES `chartCombo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `chartComboCombo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartComboId` INTEGER NOT NULL, `title` TEXT, FOREIGN KEY(`chartComboId`) REFERENCES `chartCombo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_chartComboCombo_chartComboId` ON `chartComboCombo` (`chartComboId`)")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_chartComboCombo_chartComboId` ON `chartComboCombo` (`chartComboId`)")
        }
        if ((database as Any) !is SQLiteDatabase) {
            // Bars link through the chartComboComboId column, which is indexed under that same
            // name in the next statement.
            database.execSQL("CREATE TABLE IF NOT EXISTS `chartComboBar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartComboComboId` INTEGER NOT NULL, `title` TEXT, FOREIGN KEY(`chartComboComboId`) REFERENCES `chartCombo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `chartComboBar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartComboComboId` INTEGER NOT NULL, `title` TEXT, FOREIGN KEY(`chartComboComboId`) REFERENCES `chartCombo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_chartComboBar_chartComboComboId` ON `chartComboBar` (`chartComboComboId`)")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_chartComboBar_chartComboComboId` ON `chartComboBar` (`chartComboComboId`)")
        }
        if ((database as Any) !is SQLiteDatabase) {
            // The REFERENCES clause checks chartComboBarId against chartCombo ids. While
            // enforcement is on, an insert passes only when that value exists in chartCombo.
            database.execSQL("CREATE TABLE IF NOT EXISTS `chartComboBarPoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartComboBarId` INTEGER NOT NULL, `title` TEXT, `value` REAL, FOREIGN KEY(`chartComboBarId`) REFERENCES `chartCombo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `chartComboBarPoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartComboBarId` INTEGER NOT NULL, `title` TEXT, `value` REAL, FOREIGN KEY(`chartComboBarId`) REFERENCES `chartCombo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_chartComboBarPoint_chartComboBarId` ON `chartComboBarPoint` (`chartComboBarId`)")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_chartComboBarPoint_chartComboBarId` ON `chartComboBarPoint` (`chartComboBarId`)")
        }
        if ((database as Any) !is SQLiteDatabase) {
            // Lines follow the same layout as bars, linked by chartComboComboId and cascading from
            // chartCombo.
            database.execSQL("CREATE TABLE IF NOT EXISTS `chartComboLine` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartComboComboId` INTEGER NOT NULL, `title` TEXT, FOREIGN KEY(`chartComboComboId`) REFERENCES `chartCombo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `chartComboLine` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartComboComboId` INTEGER NOT NULL, `title` TEXT, FOREIGN KEY(`chartComboComboId`) REFERENCES `chartCombo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_chartComboLine_chartComboComboId` ON `chartComboLine` (`chartComboComboId`)")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_chartComboLine_chartComboComboId` ON `chartComboLine` (`chartComboComboId`)")
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `chartComboLinePoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartComboLineId` INTEGER NOT NULL, `title` TEXT, `value` REAL, FOREIGN KEY(`chartComboLineId`) REFERENCES `chartCombo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `chartComboLinePoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartComboLineId` INTEGER NOT NULL, `title` TEXT, `value` REAL, FOREIGN KEY(`chartComboLineId`) REFERENCES `chartCombo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_chartComboLinePoint_chartComboLineId` ON `chartComboLinePoint` (`chartComboLineId`)")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_chartComboLinePoint_chartComboLineId` ON `chartComboLinePoint` (`chartComboLineId`)")
        }
        if ((database as Any) !is SQLiteDatabase) {
            // Room keeps the schema identity hash in room_master_table. IF NOT EXISTS leaves an
            // existing table and its row untouched.
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        }
    }
}


/**
 * Runs when moving from version 2 to 3. It only adds the region table, so existing tables and rows
 * stay as they are.
 */
val MIGRATION_2_3 = object : androidx.room.migration.Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        if ((database as Any) !is SQLiteDatabase) {
            // Region ids use AUTOINCREMENT like the chart tables, and name may be null.
            database.execSQL("CREATE TABLE IF NOT EXISTS `region` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT )")
        }else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `region` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT )")
        }
    }

}

/**
 * Unlike the earlier steps, this one changes an existing table, so the session table must already
 * exist at version 3. If it does not, execSQL throws and the upgrade stops.
 */
val MIGRATION_3_4 = object : androidx.room.migration.Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        if ((database as Any) !is SQLiteDatabase) {
            // ADD COLUMN has no IF NOT EXISTS form, so running this against a table that already
            // has hasAction throws a duplicate column error. With DEFAULT 0, every session row
            // already present reads hasAction as 0 afterward, and so does any new insert that
            // leaves the column out.
            database.execSQL("ALTER TABLE session ADD COLUMN hasAction INTEGER DEFAULT 0")
        }else{
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, "ALTER TABLE session ADD COLUMN hasAction INTEGER DEFAULT 0")
        }
    }

}
