package br.com.rz2.checklistfacil.data_local.db.regions

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Ids are supplied by the caller, never generated, so the default 0 would collide if two rows kept
 * it.
 */
@Entity("regions")
data class RegionEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Long = 0,

    val name: String?
)
