/*
 * Implements ErrorLogger by passing the title, full text and item name straight to
 * MiscUtils.saveErrorOnDatabase.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.utils.MiscUtils
import app.analytics2.ErrorLogger

class LogErrorServiceImpl : ErrorLogger {
    override fun logError(errorTitle: String, errorFull: String, itemName: String) {
        MiscUtils.saveErrorOnDatabase(errorTitle, errorFull, itemName)
    }
}
