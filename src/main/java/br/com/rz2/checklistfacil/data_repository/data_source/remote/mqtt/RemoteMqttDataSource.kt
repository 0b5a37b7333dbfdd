package br.com.rz2.checklistfacil.data_repository.data_source.remote.mqtt

import kotlinx.coroutines.flow.Flow
import mqtt.MqttClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.MqttCallback

interface RemoteMqttDataSource {
    fun connect(mqttCallBack: MqttCallback, iMqttActionListener: IMqttActionListener): Flow<MqttClient?>
    
    fun disconnect(mqttClient: MqttClient, iMqttActionListener: IMqttActionListener): Boolean
    
    fun subscribe(mqttClient: MqttClient, iMqttActionListener: IMqttActionListener, topic: String): Boolean
    
    fun unsubscribe(mqttClient: MqttClient, iMqttActionListener: IMqttActionListener, topic: String): Boolean
    
    fun publish(
        mqttClient: MqttClient,
        iMqttActionListener: IMqttActionListener,
        topic: String,
        msg: String,
        retained: Boolean
    ): Boolean
}
