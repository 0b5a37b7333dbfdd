/*
 * Keeps one broker connection for the map routes screen and exposes every broker operation
 * (connect, subscribe, unsubscribe, publish, disconnect) as a StateFlow of b results. Each
 * operation follows the same path: post the b_2.b variant, run its use case with the shared
 * connection and a listener, map every emission through the matching converter, and post each
 * mapped value. The shared state is currentConnection; publish, unsubscribe and disconnect need it
 * to be non-null and post a b.a error instead when it is null. A chain of collectors started in
 * init links the steps: a b.c value on gpsReadyState stores the route and connects if needed, and
 * a b.c value on brokerConnection stores the connection and then subscribes.
 */
package br.com.rz2.checklistfacil.presentation_map_routes.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.net.UnknownHostException

/**
 * Each operation uses one use case and converter pair: execute returns a flow, and the converter
 * maps each of its emissions into the b type posted on that operation's StateFlow.
 */
class MapRoutesViewModel(
    private val connectMqttBrokerUseCase: com.microsoft.clarity.cc.a,
    private val connectMqttBrokerConverter: com.microsoft.clarity.ee.a,
    private val subscribeToMqttBrokerUseCase: com.microsoft.clarity.cc.d,
    private val subscribeToMqttBrokerConverter: com.microsoft.clarity.ee.e,
    private val unsubscribeToMqttBrokerUseCase: com.microsoft.clarity.cc.e,
    private val unsubscribeToMqttBrokerConverter: com.microsoft.clarity.ee.f,
    private val publishToMqttBrokerUseCase: com.microsoft.clarity.cc.c,
    private val publishToMqttBrokerConverter: com.microsoft.clarity.ee.d,
    private val disconnectMqttBrokerUseCase: com.microsoft.clarity.cc.b,
    private val disconnectMqttBrokerConverter: com.microsoft.clarity.ee.b,
    private val getGpsMonitoringReadyToSyncUseCase: com.microsoft.clarity.xb.a,
    private val getGpsMonitoringReadyToSyncConverter: com.microsoft.clarity.ee.c,
    private val updateGpsMonitoringUseCase: com.microsoft.clarity.xb.b,
    private val updateGpsMonitoringConverter: com.microsoft.clarity.ee.g,
) : ViewModel() {

    /**
     * Last route read from a b.c value on gpsReadyState; it is only written by
     * updateSelectedRoute.
     */
    private var selectedRoute: com.microsoft.clarity.ka.a? = null
    /**
     * Null until a connect emission of the b.c variant arrives, and cleared again by a disconnect
     * emission of that variant; connectIfNeeded and the publish, unsubscribe and disconnect guards
     * all read it.
     */
    private var currentConnection: com.microsoft.clarity.ws.c? = null
    private val clientId = "MQTT_POC"
    private var connectionStatus: com.microsoft.clarity.ya.a.a_2 = com.microsoft.clarity.ya.a.a_2.Unavailable

    /**
     * Passed, together with connectListener, only to the connect use case.
     */
    private val callback = object : com.microsoft.clarity.e20.g {
        override fun connectionLost(cause: Throwable?) {
        }

        override fun messageArrived(topic: String?, message: com.microsoft.clarity.e20.m?) {
        }

        override fun deliveryComplete(token: com.microsoft.clarity.e20.c?) {
        }
    }

    /**
     * Reports on connectMessage, not on brokerConnection, so listener text and the converted
     * connect result travel on separate flows.
     */
    private val connectListener = object : com.microsoft.clarity.e20.a {
        override fun onSuccess(token: com.microsoft.clarity.e20.e?) {
            // A null token, or a null a() on it, posts nothing, so connectMessage keeps its
            // previous value.
            token?.a()?.let {
                _connectMessage.value = com.microsoft.clarity.b9.b.c("connected to broker: $it")
            }
        }

        override fun onFailure(token: com.microsoft.clarity.e20.e?, exception: Throwable?) {
            // For UnknownHostException the text is read from the cause; any other exception uses
            // its own message, and a null exception produces text ending in "null".
            if (exception is UnknownHostException) {
                _connectMessage.value = com.microsoft.clarity.b9.b.a("Host desconhecido: ${exception.cause?.localizedMessage}")
            } else {
                _connectMessage.value = com.microsoft.clarity.b9.b.a("error in connection: ${exception?.message}")
            }
        }
    }

    /**
     * Unlike connectListener, onFailure here and in the listeners below posts only when both the
     * exception and its message are non-null.
     */
    private val subscribeListener = object : com.microsoft.clarity.e20.a {
        override fun onSuccess(token: com.microsoft.clarity.e20.e?) {
            token?.a()?.let {
                _subscribeMessage.value = com.microsoft.clarity.b9.b.c("subscribed to broker: $it")
            }
        }

        override fun onFailure(token: com.microsoft.clarity.e20.e?, exception: Throwable?) {
            exception?.message?.let {
                _subscribeMessage.value = com.microsoft.clarity.b9.b.a("error in subscribbing: $it")
            }
        }
    }

    private val unsubscribeListener = object : com.microsoft.clarity.e20.a {
        override fun onSuccess(token: com.microsoft.clarity.e20.e?) {
            token?.a()?.let {
                _unsubscribeMessage.value = com.microsoft.clarity.b9.b.c("unsubscribed to broker: $it")
            }
        }

        override fun onFailure(token: com.microsoft.clarity.e20.e?, exception: Throwable?) {
            exception?.message?.let {
                _unsubscribeMessage.value = com.microsoft.clarity.b9.b.a("error in unsubscribbing: $it")
            }
        }
    }

    private val publishListener = object : com.microsoft.clarity.e20.a {
        override fun onSuccess(token: com.microsoft.clarity.e20.e?) {
            token?.a()?.let {
                _publishMessage.value = com.microsoft.clarity.b9.b.c("published to broker: $it")
            }
        }

        override fun onFailure(token: com.microsoft.clarity.e20.e?, exception: Throwable?) {
            exception?.message?.let {
                _publishMessage.value = com.microsoft.clarity.b9.b.a("error in publishing: $it")
            }
        }
    }

    private val disconnectListener = object : com.microsoft.clarity.e20.a {
        override fun onSuccess(token: com.microsoft.clarity.e20.e?) {
            token?.a()?.let {
                _disconnectMessage.value = com.microsoft.clarity.b9.b.c("disconnected to broker: $it")
            }
        }

        override fun onFailure(token: com.microsoft.clarity.e20.e?, exception: Throwable?) {
            exception?.message?.let {
                _disconnectMessage.value = com.microsoft.clarity.b9.b.a("error in disconnecting: $it")
            }
        }
    }

    /**
     * Every result flow starts at b.d.b, and each collector in this class ignores that variant, so
     * nothing happens until an operation posts.
     */
    private val _brokerConnection = MutableStateFlow<com.microsoft.clarity.b9.b<com.microsoft.clarity.ws.c>>(com.microsoft.clarity.b9.b.d.b)
    val brokerConnection: StateFlow<com.microsoft.clarity.b9.b<com.microsoft.clarity.ws.c>> = _brokerConnection

    private val _connectMessage = MutableStateFlow<com.microsoft.clarity.b9.b<String>>(com.microsoft.clarity.b9.b.d.b)
    val connectMessage: StateFlow<com.microsoft.clarity.b9.b<String>> = _connectMessage

    private val _subscribeStatus = MutableStateFlow<com.microsoft.clarity.b9.b<Boolean>>(com.microsoft.clarity.b9.b.d.b)
    val subscribeStatus: StateFlow<com.microsoft.clarity.b9.b<Boolean>> = _subscribeStatus

    private val _subscribeMessage = MutableStateFlow<com.microsoft.clarity.b9.b<String>>(com.microsoft.clarity.b9.b.d.b)
    val subscribeMessage: StateFlow<com.microsoft.clarity.b9.b<String>> = _subscribeMessage

    private val _unsubscribeStatus = MutableStateFlow<com.microsoft.clarity.b9.b<Boolean>>(com.microsoft.clarity.b9.b.d.b)
    private val unsubscribeStatus: StateFlow<com.microsoft.clarity.b9.b<Boolean>> = _unsubscribeStatus

    private val _unsubscribeMessage = MutableStateFlow<com.microsoft.clarity.b9.b<String>>(com.microsoft.clarity.b9.b.d.b)
    val unsubscribeMessage: StateFlow<com.microsoft.clarity.b9.b<String>> = _unsubscribeMessage

    private val _publishStatus = MutableStateFlow<com.microsoft.clarity.b9.b<Boolean>>(com.microsoft.clarity.b9.b.d.b)
    private val publishStatus: StateFlow<com.microsoft.clarity.b9.b<Boolean>> = _publishStatus

    private val _publishMessage = MutableStateFlow<com.microsoft.clarity.b9.b<String>>(com.microsoft.clarity.b9.b.d.b)
    val publishMessage: StateFlow<com.microsoft.clarity.b9.b<String>> = _publishMessage

    private val _disconnectStatus = MutableStateFlow<com.microsoft.clarity.b9.b<Boolean>>(com.microsoft.clarity.b9.b.d.b)
    val disconnectStatus: StateFlow<com.microsoft.clarity.b9.b<Boolean>> = _disconnectStatus

    private val _disconnectMessage = MutableStateFlow<com.microsoft.clarity.b9.b<String>>(com.microsoft.clarity.b9.b.d.b)
    val disconnectMessage: StateFlow<com.microsoft.clarity.b9.b<String>> = _disconnectMessage

    /**
     * The first link of the connect chain: a b.c value here leads to updateSelectedRoute and from
     * there to connectIfNeeded.
     */
    private val _gpsReadyState = MutableStateFlow<com.microsoft.clarity.b9.b<com.microsoft.clarity.ka.a>>(com.microsoft.clarity.b9.b.d.b)
    val gpsReadyState: StateFlow<com.microsoft.clarity.b9.b<com.microsoft.clarity.ka.a>> = _gpsReadyState

    private val _gpsUpdateStatus = MutableStateFlow<com.microsoft.clarity.b9.b<Boolean>>(com.microsoft.clarity.b9.b.d.b)
    private val gpsUpdateStatus: StateFlow<com.microsoft.clarity.b9.b<Boolean>> = _gpsUpdateStatus

    /**
     * Starts the three long-lived collectors in viewModelScope; they run until the ViewModel is
     * cleared.
     */
    init {
        collectGetGpsMonitoringReadyToSyncResult()
        collectConnectMqttBrokerResult()
        collectSubscribeToMqttBrokerResult()
    }

    private fun updateSubscribeFlag(isSubscribed: Boolean) = Unit

    /**
     * Only the b.c variant stores the connection; the other variants leave any earlier connection
     * in place.
     */
    private fun handleConnectResult(result: com.microsoft.clarity.b9.b<com.microsoft.clarity.ws.c>) {
        when (result) {
            is com.microsoft.clarity.b9.b.c -> currentConnection = result.a()
            else -> Unit
        }
    }

    /**
     * Clearing the connection here makes the next connectIfNeeded call connect again, and makes
     * publish, unsubscribe and disconnect post their "not connected" error.
     */
    private fun handleDisconnectResult(result: com.microsoft.clarity.b9.b<Boolean>) {
        when (result) {
            is com.microsoft.clarity.b9.b.c -> currentConnection = null
            else -> Unit
        }
    }

    /**
     * The connection is stored before subscribing, so the connectIfNeeded call inside
     * subscribeToMqttBroker finds it set and does not start a second connect.
     */
    private fun updateConnection(brokerConnection: com.microsoft.clarity.ws.c?) {
        currentConnection = brokerConnection
        subscribeToMqttBroker()
    }

    /**
     * A null route still replaces the stored one but does not trigger a connect.
     */
    private fun updateSelectedRoute(route: com.microsoft.clarity.ka.a?) {
        selectedRoute = route
        route?.let { connectIfNeeded() }
    }

    /**
     * Every b.c value posted on brokerConnection stores the connection and subscribes; because a
     * StateFlow skips a value equal to the current one, posting an equal result twice subscribes
     * only once.
     */
    fun collectConnectMqttBrokerResult() {
        viewModelScope.launch {
            brokerConnection.collect { result ->
                when (result) {
                    is com.microsoft.clarity.b9.b.d -> Unit
                    is com.microsoft.clarity.b9.b.b_2 -> Unit
                    is com.microsoft.clarity.b9.b.c -> updateConnection(result.a())
                    is com.microsoft.clarity.b9.b.a -> Unit
                }
            }
        }
    }

    /**
     * Only a b.c value reaches updateSelectedRoute; the b.d, b_2 and b.a variants are ignored.
     */
    fun collectGetGpsMonitoringReadyToSyncResult() {
        viewModelScope.launch {
            gpsReadyState.collect { gpsState ->
                when (gpsState) {
                    is com.microsoft.clarity.b9.b.d -> Unit
                    is com.microsoft.clarity.b9.b.b_2 -> Unit
                    is com.microsoft.clarity.b9.b.c -> updateSelectedRoute(gpsState.a())
                    is com.microsoft.clarity.b9.b.a -> Unit
                }
            }
        }
    }

    /**
     * The b.c value carries a Boolean, which is handed to updateSubscribeFlag.
     */
    fun collectSubscribeToMqttBrokerResult() {
        viewModelScope.launch {
            subscribeStatus.collect { result ->
                when (result) {
                    is com.microsoft.clarity.b9.b.d -> Unit
                    is com.microsoft.clarity.b9.b.b_2 -> Unit
                    is com.microsoft.clarity.b9.b.c -> updateSubscribeFlag(result.a())
                    is com.microsoft.clarity.b9.b.a -> Unit
                }
            }
        }
    }

    /**
     * Connects only while currentConnection is null, so an existing connection is never replaced
     * through this path.
     */
    fun connectIfNeeded() {
        when (currentConnection) {
            null -> connectMqttBroker()
            else -> Unit
        }
    }

    /**
     * The connection is not stored directly; it arrives through handleConnectResult and then the
     * brokerConnection collector.
     */
    fun connectMqttBroker() {
        viewModelScope.launch {
            // Posted before the use case runs, so observers see the b_2.b variant while the
            // connect is pending.
            _brokerConnection.value = com.microsoft.clarity.b9.b.b_2.b
            val connectFlow = connectMqttBrokerUseCase.execute(
                com.microsoft.clarity.cc.a.a_2(
                    callback,
                    connectListener,
                ),
            ).map { connectMqttBrokerConverter.convert(it) }

            connectFlow.collect { result ->
                handleConnectResult(result)
                // handleConnectResult runs first, so currentConnection is already set when the
                // posted value reaches the brokerConnection collector and anyone else observing
                // it.
                _brokerConnection.value = result
            }
        }
    }

    /**
     * With no connection, a b.a error is posted on disconnectStatus and the method returns without
     * launching anything.
     */
    fun disconnectMqttBroker() {
        if (currentConnection == null) {
            _disconnectStatus.value = com.microsoft.clarity.b9.b.a("Broker ainda não foi conectado")
        }
        // The connection is captured before launch, so the coroutine works on this connection even
        // if currentConnection changes meanwhile.
        val connection = currentConnection ?: return
        viewModelScope.launch {
            _disconnectStatus.value = com.microsoft.clarity.b9.b.b_2.b
            val disconnectFlow = disconnectMqttBrokerUseCase.execute(
                com.microsoft.clarity.cc.b.a(
                    connection,
                    disconnectListener,
                ),
            ).map { disconnectMqttBrokerConverter.convert(it) }

            disconnectFlow.collect { result ->
                handleDisconnectResult(result)
                // handleDisconnectResult runs first, so observers of disconnectStatus already see
                // currentConnection cleared.
                _disconnectStatus.value = result
            }
        }
    }

    /**
     * message and retained are passed unchanged to the publish use case, together with the
     * captured connection and publishListener.
     */
    fun publishToMqttBroker(message: String, retained: Boolean) {
        if (currentConnection == null) {
            _publishStatus.value = com.microsoft.clarity.b9.b.a("Broker ainda não foi conectado")
        }
        val connection = currentConnection ?: return
        viewModelScope.launch {
            _publishStatus.value = com.microsoft.clarity.b9.b.b_2.b
            val publishFlow = publishToMqttBrokerUseCase.execute(
                com.microsoft.clarity.cc.c.a(
                    connection,
                    publishListener,
                    message,
                    retained,
                ),
            ).map { publishToMqttBrokerConverter.convert(it) }

            // Publish results never change currentConnection; they are only posted on
            // publishStatus.
            publishFlow.collect { result ->
                _publishStatus.value = result
            }
        }
    }

    /**
     * Example: with currentConnection null, connectIfNeeded starts a connect and this call returns
     * at the null check; the subscribe happens later, when the connect emits a b.c value and
     * updateConnection calls this method again.
     */
    fun subscribeToMqttBroker() {
        connectIfNeeded()
        val connection = currentConnection ?: return
        viewModelScope.launch {
            _subscribeStatus.value = com.microsoft.clarity.b9.b.b_2.b
            val subscribeFlow = subscribeToMqttBrokerUseCase.execute(
                com.microsoft.clarity.cc.d.a(
                    connection,
                    subscribeListener,
                ),
            ).map { subscribeToMqttBrokerConverter.convert(it) }

            subscribeFlow.collect { result ->
                _subscribeStatus.value = result
            }
        }
    }

    /**
     * Follows the same guard as publish and disconnect: with no connection, a b.a error goes to
     * unsubscribeStatus and no coroutine is launched.
     */
    fun unsubscribeToMqttBroker() {
        if (currentConnection == null) {
            _unsubscribeStatus.value = com.microsoft.clarity.b9.b.a("Broker ainda não foi conectado")
        }
        val connection = currentConnection ?: return
        viewModelScope.launch {
            _unsubscribeStatus.value = com.microsoft.clarity.b9.b.b_2.b
            val unsubscribeFlow = unsubscribeToMqttBrokerUseCase.execute(
                com.microsoft.clarity.cc.e.a(
                    connection,
                    unsubscribeListener,
                ),
            ).map { unsubscribeToMqttBrokerConverter.convert(it) }

            // Unsubscribe results leave currentConnection unchanged, so the connection stays
            // usable for a later subscribe or publish.
            unsubscribeFlow.collect { result ->
                _unsubscribeStatus.value = result
            }
        }
    }
}
