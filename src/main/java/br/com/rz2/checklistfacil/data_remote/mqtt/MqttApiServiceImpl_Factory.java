/*
 * Builds MqttApiServiceImpl objects for Dagger: get() reads a Context from the stored provider and
 * hands it to newInstance, which calls the constructor.
 */
package br.com.rz2.checklistfacil.data_remote.mqtt;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class MqttApiServiceImpl_Factory implements Factory {
    private final Provider contextProvider;

    public MqttApiServiceImpl_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MqttApiServiceImpl get() {
        // Nothing is cached: each call asks the provider again and constructs a new instance.
        return newInstance((Context) contextProvider.get());
    }

    public static MqttApiServiceImpl_Factory create(Provider contextProvider) {
        return new MqttApiServiceImpl_Factory(contextProvider);
    }

    public static MqttApiServiceImpl newInstance(Context context) {
        return new MqttApiServiceImpl(context);
    }
}
