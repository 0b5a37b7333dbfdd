/*
 * MyDashboard goes into Room as its id and comes back as a new MyDashboard with just that id set;
 * null stays null.
 */
package br.com.rz2.checklistfacil.kotlin.validation.data.database

import androidx.room.TypeConverter
import br.com.rz2.checklistfacil.entity.MyDashboard

class MyDashboardTypeConverter {
    @TypeConverter
    fun fromMyDashboard(myDashboard: MyDashboard?) = myDashboard?.id

    @TypeConverter
    fun toMyDashboard(id: Int?) = id?.let { MyDashboard().apply { this.id = id } }
}
