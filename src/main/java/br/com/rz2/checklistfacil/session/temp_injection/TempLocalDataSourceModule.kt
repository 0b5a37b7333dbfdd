/*
 * Declares abstract functions that pair LocalSessionDataSourceImpl and
 * LocalActiveSessionDataSourceImpl with the interfaces they implement, and an Application with
 * Context. Each of these interface types is thereby matched to one concrete class.
 */
package br.com.rz2.checklistfacil.session.temp_injection

import android.app.Application
import android.content.Context

import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalActiveSessionDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalSessionDataSource

abstract class TempLocalDataSourceModule {

    abstract fun bindSessionDataSource(
        localSessionDataSourceImpl: LocalSessionDataSourceImpl
    ): LocalSessionDataSource

    abstract fun bindActiveSessionDataSource(
        localActiveSessionDataSourceImpl: LocalActiveSessionDataSourceImpl
    ): LocalActiveSessionDataSource

    abstract fun provideApplication(application: Application): Context
}
