package br.com.rz2.checklistfacil.data_repository.repository.mqtt

import br.com.rz2.checklistfacil.data_repository.data_source.remote.mqtt.RemoteMqttDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import info.mqtt.android.service.MqttAndroidClient
import mqtt.MqttRepository
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.MqttCallback
import app.session.SessionSettings

/**
 * Connect returns the data source flow directly, while the other operations wrap a single call in
 * a cold flow.
 */
class MqttRepositoryImpl(
    private val remoteMqttDataSource: RemoteMqttDataSource,
    private val sessionRepository: SessionSettings
): MqttRepository {

    /**
     * The topic is recomputed on every read, so publish, subscribe and unsubscribe always use the
     * current session's company id; a company change between subscribe and unsubscribe makes them
     * target different topics.
     */
    val topic: String
        get() = "/clf-routes/" + sessionRepository.companyId

    /**
     * Connect flow method.
     *
     * @return the client connection
     */
    override fun connect(
        mqttCallBack: MqttCallback,
        iMqttActionListener: IMqttActionListener
    ): Flow<MqttAndroidClient?> = remoteMqttDataSource.connect(
        mqttCallBack = mqttCallBack,
        iMqttActionListener = iMqttActionListener
    )

    /**
     * Disconnect flow method.
     *
     * @return the result of the data source call
     */
    override fun disconnect(
        mqttClient: MqttAndroidClient,
        iMqttActionListener: IMqttActionListener
    ): Flow<Boolean> =
        flow {
            // Nothing is disconnected until a collector starts this flow; it emits exactly one
            // result, the data source's return value.
            emit(remoteMqttDataSource.disconnect(mqttClient, iMqttActionListener))
        }

    /**
     * Publish flow method.
     *
     * @return the result of the data source call
     */
    override fun publish(
        mqttClient: MqttAndroidClient,
        iMqttActionListener: IMqttActionListener,
        msg: String,
        retained: Boolean
    ): Flow<Boolean> =
        flow {
            // The data source is called only when the flow is collected, and again on each
            // collection, so collecting twice publishes the message twice.
            emit(remoteMqttDataSource.publish(mqttClient, iMqttActionListener, topic, msg, retained))
        }

    /**
     * Subscribe flow method.
     *
     * @return the result of the data source call
     */
    override fun subscribe(
        mqttClient: MqttAndroidClient,
        iMqttActionListener: IMqttActionListener
    ): Flow<Boolean> =
        flow {
            emit(remoteMqttDataSource.subscribe(mqttClient, iMqttActionListener, topic))
        }

    /**
     * Unsubscribe flow method.
     *
     * @return the result of the data source call
     */
    override fun unsubscribe(
        mqttClient: MqttAndroidClient,
        iMqttActionListener: IMqttActionListener
    ): Flow<Boolean> =
        flow {
            emit(remoteMqttDataSource.unsubscribe(mqttClient, iMqttActionListener, topic))
        }

}
