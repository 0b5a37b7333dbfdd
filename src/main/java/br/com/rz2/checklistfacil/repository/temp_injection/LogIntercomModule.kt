/*
 * Supplies a new LogIntercomServiceImpl as the ScreenTracker on every call.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import app.analytics2.ScreenTracker

object LogIntercomModule {
    fun provideLogIntercomService(): ScreenTracker {
        return LogIntercomServiceImpl()
    }
}
