/*
 * Flow-based contract for one MQTT session: connect takes an MqttCallback for incoming traffic and
 * a listener, and emits a client that may be null. The other methods each take a client and a
 * listener and emit a Boolean.
 */
package mqtt

import info.mqtt.android.service.MqttAndroidClient
import kotlinx.coroutines.flow.Flow
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.MqttCallback

/**
 * Connection, publishing and subscription of the MQTT client on the company's topic.
 */
interface MqttRepository {
    /**
     * A null emission leaves nothing to pass on, since every other method here needs a non-null
     * client.
     */
    fun connect(mqttCallBack: MqttCallback, iMqttActionListener: IMqttActionListener): Flow<MqttAndroidClient?>

    fun disconnect(mqttClient: MqttAndroidClient, iMqttActionListener: IMqttActionListener): Flow<Boolean>

    /**
     * In MQTT, retained asks the broker to keep msg as the topic's last message for later
     * subscribers.
     */
    fun publish(
        mqttClient: MqttAndroidClient,
        iMqttActionListener: IMqttActionListener,
        msg: String,
        retained: Boolean
    ): Flow<Boolean>

    fun subscribe(mqttClient: MqttAndroidClient, iMqttActionListener: IMqttActionListener): Flow<Boolean>

    fun unsubscribe(mqttClient: MqttAndroidClient, iMqttActionListener: IMqttActionListener): Flow<Boolean>
}
