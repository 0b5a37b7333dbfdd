package br.com.rz2.checklistfacil.session.config.domain.di

import br.com.rz2.checklistfacil.session.config.data.UserConfigRepository
import br.com.rz2.checklistfacil.session.config.utils.UserConfig
import network.RetrofitFactory

class ConfigModule {
    fun provideRepository(defaultRetrofitFactory: RetrofitFactory): UserConfigRepository {
        return UserConfigRepository(defaultRetrofitFactory)
    }

    fun provideGetUserConfigJsonUseCase(): UserConfig {
        // UserConfig is a singleton object, so every caller receives the same instance; nothing is
        // constructed here.
        return UserConfig
    }
}
