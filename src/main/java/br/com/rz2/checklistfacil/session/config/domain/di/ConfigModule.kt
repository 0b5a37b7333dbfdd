/*
 * Builds the session-config dependencies by hand: a Retrofit service for the APP endpoint, a
 * repository wrapping the same factory, and the shared UserConfig object.
 */
package br.com.rz2.checklistfacil.session.config.domain.di

import br.com.rz2.checklistfacil.session.config.data.UserConfigAPI
import br.com.rz2.checklistfacil.session.config.data.UserConfigRepository
import br.com.rz2.checklistfacil.session.config.utils.UserConfig
import network.ApiEndpoint
import network.RetrofitFactory

class ConfigModule {
    fun provideConfigApi(defaultRetrofitFactory: RetrofitFactory): UserConfigAPI =
        defaultRetrofitFactory.createServiceFor(ApiEndpoint.APP, UserConfigAPI::class.java)

    fun provideRepository(defaultRetrofitFactory: RetrofitFactory): UserConfigRepository {
        return UserConfigRepository(defaultRetrofitFactory)
    }

    /**
     * Returns the Kotlin object itself, so every caller shares one instance and nothing new is
     * built.
     */
    fun provideGetUserConfigJsonUseCase(): UserConfig {
        return UserConfig
    }
}
