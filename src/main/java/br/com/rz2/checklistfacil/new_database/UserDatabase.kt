/*
 * Abstract Room database type that declares no members of its own.
 */
package br.com.rz2.checklistfacil.new_database

import androidx.room.RoomDatabase

abstract class UserDatabase : RoomDatabase()
