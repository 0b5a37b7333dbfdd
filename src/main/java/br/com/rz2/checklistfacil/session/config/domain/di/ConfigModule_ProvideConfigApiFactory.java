/*
 * Supplies UserConfigAPI to Dagger by passing a RetrofitFactory from its provider to
 * ConfigModule.provideConfigApi and rejecting a null result. The constructor and create bind the
 * module and provider once. get resolves the factory and builds the API on each call, and the
 * static provideConfigApi does the same step for callers that already hold both values.
 */
package br.com.rz2.checklistfacil.session.config.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.session.config.data.UserConfigAPI;

import javax.inject.Provider;

import network.RetrofitFactory;

public final class ConfigModule_ProvideConfigApiFactory implements Factory<UserConfigAPI> {
    private final Provider<RetrofitFactory> defaultRetrofitFactoryProvider;
    private final ConfigModule module;

    public ConfigModule_ProvideConfigApiFactory(ConfigModule configModule, Provider<RetrofitFactory> defaultRetrofitFactoryProvider) {
        this.module = configModule;
        this.defaultRetrofitFactoryProvider = defaultRetrofitFactoryProvider;
    }

    public static ConfigModule_ProvideConfigApiFactory create(ConfigModule configModule, Provider<RetrofitFactory> defaultRetrofitFactoryProvider) {
        return new ConfigModule_ProvideConfigApiFactory(configModule, defaultRetrofitFactoryProvider);
    }

    public static UserConfigAPI provideConfigApi(ConfigModule configModule, RetrofitFactory defaultRetrofitFactory) {
        // checkNotNullFromProvides throws if the module method returns null, so get never hands
        // out a null API.
        return Preconditions.checkNotNullFromProvides(configModule.provideConfigApi(defaultRetrofitFactory));
    }

    @Override
    public UserConfigAPI get() {
        return provideConfigApi(this.module, this.defaultRetrofitFactoryProvider.get());
    }
}
