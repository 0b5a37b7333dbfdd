/*
 * Abstract Room database subclass that declares no DAO accessors of its own.
 */
package br.com.rz2.checklistfacil.syncEvents.data.local.database

import androidx.room.RoomDatabase

abstract class LogSyncEventDatabase : RoomDatabase() {
}
