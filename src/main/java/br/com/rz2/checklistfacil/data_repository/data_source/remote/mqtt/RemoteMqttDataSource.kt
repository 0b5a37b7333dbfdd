/*
 * Wraps a Paho MQTT Android client: connect emits the client, or null, through a Flow, and every
 * other call takes that client plus an action listener and returns a Boolean at once.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.remote.mqtt

import kotlinx.coroutines.flow.Flow
import info.mqtt.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.MqttCallback

interface RemoteMqttDataSource {
    fun connect(mqttCallBack: MqttCallback, iMqttActionListener: IMqttActionListener): Flow<MqttAndroidClient?>
    
    fun disconnect(mqttClient: MqttAndroidClient, iMqttActionListener: IMqttActionListener): Boolean
    
    fun subscribe(mqttClient: MqttAndroidClient, iMqttActionListener: IMqttActionListener, topic: String): Boolean
    
    fun unsubscribe(mqttClient: MqttAndroidClient, iMqttActionListener: IMqttActionListener, topic: String): Boolean
    
    /**
     * Under MQTT, a retained message is kept by the broker and delivered to later subscribers of
     * the topic.
     */
    fun publish(
        mqttClient: MqttAndroidClient,
        iMqttActionListener: IMqttActionListener,
        topic: String,
        msg: String,
        retained: Boolean
    ): Boolean
}
