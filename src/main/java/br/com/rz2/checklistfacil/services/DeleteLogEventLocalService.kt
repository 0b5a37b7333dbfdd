/*
 * Deletes all locally stored event logs in a background IO coroutine. clearLogEvent returns at
 * once, before the deletion finishes, and any failure inside deleteAll is not thrown to the
 * caller.
 */
package br.com.rz2.checklistfacil.services

import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.repository.local.LogEventLocalRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.sql.SQLException

class DeleteLogEventLocalService {
    companion object {
        @JvmStatic
        @Throws(SQLException::class)
        fun clearLogEvent() {
            LogEventLocalRepository(MyApplication.getAppContext()).run {
                CoroutineScope(Dispatchers.IO).launch {
                    deleteAll()
                }
                Unit
            }
        }
    }
}
