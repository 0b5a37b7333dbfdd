package br.com.rz2.checklistfacil.session.config.domain.di;

import Lg.c_2;
import Lg.d_2;

import br.com.rz2.checklistfacil.session.config.data.UserConfigAPI;

import ki.a_2;

public final class ConfigModule_ProvideConfigApiFactory implements d_2 {
    private final a_2 defaultRetrofitFactoryProvider;
    private final ConfigModule module;

    public ConfigModule_ProvideConfigApiFactory(ConfigModule configModule, a_2 defaultRetrofitFactoryProvider) {
        this.module = configModule;
        this.defaultRetrofitFactoryProvider = defaultRetrofitFactoryProvider;
    }

    public static ConfigModule_ProvideConfigApiFactory create(ConfigModule configModule, a_2 defaultRetrofitFactoryProvider) {
        return new ConfigModule_ProvideConfigApiFactory(configModule, defaultRetrofitFactoryProvider);
    }

    /**
     * get uses this static path, and it can also be called with an already resolved retrofit
     * factory.
     */
    public static UserConfigAPI provideConfigApi(ConfigModule configModule, G6.a_2 defaultRetrofitFactory) {
        return (UserConfigAPI) c_2.d(configModule.provideConfigApi(defaultRetrofitFactory));
    }

    @Override // ki.a_2
    public UserConfigAPI get() {
        // Reads the provider on each call, so the provider alone decides whether the retrofit
        // factory is shared.
        return provideConfigApi(this.module, (G6.a_2) this.defaultRetrofitFactoryProvider.get());
    }
}
