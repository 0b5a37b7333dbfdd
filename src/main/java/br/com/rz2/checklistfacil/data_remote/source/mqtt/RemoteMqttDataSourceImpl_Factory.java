/*
 * Creates RemoteMqttDataSourceImpl objects for Dagger by taking an MqttApiService from the
 * injected provider and passing it through newInstance to the data source constructor.
 */
package br.com.rz2.checklistfacil.data_remote.source.mqtt;

import javax.inject.Provider;

import br.com.rz2.checklistfacil.data_remote.mqtt.MqttApiService;

import dagger.internal.Factory;

public final class RemoteMqttDataSourceImpl_Factory implements Factory {
    private final Provider mqttApiServiceProvider;

    public RemoteMqttDataSourceImpl_Factory(Provider mqttApiServiceProvider) {
        this.mqttApiServiceProvider = mqttApiServiceProvider;
    }

    @Override
    public RemoteMqttDataSourceImpl get() {
        // The cast expects the untyped provider to yield an MqttApiService, and any other object
        // makes get() throw ClassCastException; a new data source is built on each call.
        return newInstance((MqttApiService) mqttApiServiceProvider.get());
    }

    public static RemoteMqttDataSourceImpl_Factory create(Provider mqttApiServiceProvider) {
        return new RemoteMqttDataSourceImpl_Factory(mqttApiServiceProvider);
    }

    public static RemoteMqttDataSourceImpl newInstance(MqttApiService mqttApiService) {
        return new RemoteMqttDataSourceImpl(mqttApiService);
    }
}
