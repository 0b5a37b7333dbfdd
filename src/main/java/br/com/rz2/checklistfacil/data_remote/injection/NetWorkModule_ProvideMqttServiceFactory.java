/*
 * Supplies MqttApiService objects for Dagger: each get() call takes a Context from the injected
 * provider and passes it, with the module, to the static provideMqttService, which asks the module
 * for the service and rejects a null result.
 */
package br.com.rz2.checklistfacil.data_remote.injection;

import javax.inject.Provider;

import android.content.Context;

import br.com.rz2.checklistfacil.data_remote.mqtt.MqttApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetWorkModule_ProvideMqttServiceFactory implements Factory {
    private final NetWorkModule module;

    private final Provider contextProvider;

    public NetWorkModule_ProvideMqttServiceFactory(NetWorkModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public MqttApiService get() {
        return provideMqttService(module, (Context) contextProvider.get());
    }

    public static NetWorkModule_ProvideMqttServiceFactory create(NetWorkModule module,
            Provider contextProvider) {
        return new NetWorkModule_ProvideMqttServiceFactory(module, contextProvider);
    }

    public static MqttApiService provideMqttService(NetWorkModule instance, Context context) {
        // Preconditions.checkNotNull throws a NullPointerException when the module returns null,
        // so get() never hands null to its callers.
        return Preconditions.checkNotNull(instance.provideMqttService(context));
    }
}
