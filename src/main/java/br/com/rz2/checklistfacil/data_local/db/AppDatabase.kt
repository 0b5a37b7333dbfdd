/*
 * Declares the Room database behind the local store, covering sessions, regions, active sessions,
 * session access blocks, dashboards with their items, and the chart tables for number, gauge,
 * donut, bar and combo charts with their pieces, zones, lines and points. Room generates the
 * concrete class, so callers only use the abstract DAO accessors. The schema version comes from
 * VERSION_NUMER in AppDatabaseKt. Converters are registered for the whole database, so Date and
 * List<Int> fields are stored as Long and JSON text without per-entity setup.
 */
package br.com.rz2.checklistfacil.data_local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarEntity
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarLineDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarLineEntity
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarPointDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarPointEntity
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboBarDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboBarEntity
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboBarPointDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboBarPointEntity
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboComboDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboComboEntity
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboEntity
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboLineDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboLineEntity
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboLinePointDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboLinePointEntity
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutEntity
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutPieceDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutPieceEntity
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeEntity
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeZoneDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeZoneEntity
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartNumberDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartNumberEntity
import br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardEntity
import br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardItemDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardItemEntity
import br.com.rz2.checklistfacil.data_local.db.regions.RegionDao
import br.com.rz2.checklistfacil.data_local.db.regions.RegionEntity
import br.com.rz2.checklistfacil.data_local.db.session.ActiveSessionDao
import br.com.rz2.checklistfacil.data_local.db.session.ActiveSessionEntity
import br.com.rz2.checklistfacil.data_local.db.session.SessionModuleDao
import br.com.rz2.checklistfacil.data_local.db.session.SessionEntity
import br.com.rz2.checklistfacil.data_local.db.session_access_block.SessionAccessBlockDao
import br.com.rz2.checklistfacil.data_local.db.session.SessionAccessBlockEntity

/**
 * The entities list defines the tables. Adding an entity, or changing a column in one, changes the
 * schema, and that goes with raising VERSION_NUMER. Because autoMigrations is empty, each version
 * step relies on hand-written Migration objects like those collected in MIGRATION_LIST. With
 * exportSchema false, Room writes no schema JSON at build time, and Room needs those exported
 * schemas before it can generate auto-migrations.
 */
@Database(
    entities = [
        SessionEntity::class,
        RegionEntity::class,
        ActiveSessionEntity::class,
        SessionAccessBlockEntity::class,
        DashboardEntity::class,
        DashboardItemEntity::class,
        ChartGaugeEntity::class,
        ChartNumberEntity::class,
        ChartDonutEntity::class,
        ChartDonutPieceEntity::class,
        ChartBarEntity::class,
        ChartBarLineEntity::class,
        ChartBarPointEntity::class,
        ChartGaugeZoneEntity::class,
        ChartComboEntity::class,
        ChartComboBarEntity::class,
        ChartComboLineEntity::class,
        ChartComboBarPointEntity::class,
        ChartComboLinePointEntity::class,
        ChartComboComboEntity::class
    ],
    version = VERSION_NUMER,
    autoMigrations = [],
    exportSchema = false
)
/**
 * Declaring the converters on the database class makes them apply to every entity and DAO listed
 * here, not just one table.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase: RoomDatabase() {
    /**
     * Room generates each accessor's implementation. These four cover the session, region,
     * active-session and access-block tables.
     */
    abstract fun sessionModuleDao(): SessionModuleDao
    abstract fun regionDao(): RegionDao
    abstract fun activeSessionDao(): ActiveSessionDao
    abstract fun sessionAccessBlockDao(): SessionAccessBlockDao

    /**
     * There is one DAO per dashboard or chart entity table. Child tables such as donut pieces,
     * gauge zones and bar or combo points have their own DAO separate from their parent chart's.
     */
    abstract fun dashboardDao(): DashboardDao
    abstract fun dashboardItemDao(): DashboardItemDao
    abstract fun chartNumberDao(): ChartNumberDao
    abstract fun chartGaugeDao(): ChartGaugeDao
    abstract fun chartDonutDao(): ChartDonutDao
    abstract fun chartDonutPieceDao(): ChartDonutPieceDao
    abstract fun chartBarDao(): ChartBarDao
    abstract fun chartBarLineDao(): ChartBarLineDao
    abstract fun chartBarPointDao(): ChartBarPointDao
    abstract fun chartGaugeZoneDao(): ChartGaugeZoneDao
    abstract fun chartComboDao(): ChartComboDao
    abstract fun chartComboBarDao(): ChartComboBarDao
    abstract fun chartComboLineDao(): ChartComboLineDao
    abstract fun chartComboBarPointDao(): ChartComboBarPointDao
    abstract fun chartComboLinePointDao(): ChartComboLinePointDao
    abstract fun chartComboComboDao(): ChartComboComboDao
}
