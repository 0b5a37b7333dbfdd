/*
 * Drives a manual MQTT test screen where five buttons call the view model's connect, disconnect,
 * subscribe, unsubscribe and publish actions. After each call, two coroutines in lifecycleScope
 * collect that action's result flow, one into a status collector and one into a value collector.
 * The collectors write back through the binding and log with TAG, so onCreate must inflate the
 * binding before any click. The fixed JSON message is both shown in messageText and sent on
 * publish.
 */
package br.com.rz2.checklistfacil.presentation_map_routes.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import databinding.ActivityMqttPocBinding
import kotlinx.coroutines.launch
import viewmodel.MqttPocViewModel

class MqttPocActivity : BaseActivity() {

    /**
     * Assigned in onCreate; the collector classes read it through the activity, so it must not be
     * touched before inflation.
     */
    internal lateinit var binding: ActivityMqttPocBinding
    private val viewModel: MqttPocViewModel by viewModels()

    /**
     * Read by the collector classes, which is why it cannot be private.
     */
    val TAG = "MQTT_POC"
    /**
     * Payload sent by publish and shown in messageText; as a raw string without trimming, its line
     * breaks and indentation are part of the text.
     */
    private val message = """{
            "coordinates": [ 0.0000, 0.00000 ],
            "battery": 95,
            "createdAt": "2023-07-17T16:35:15+03:00",
            "isOnline": true,
            "userId": 123456,
        }"""

    /**
     * Each collect helper launches a new coroutine that runs until its flow completes or
     * lifecycleScope is cancelled, so repeated clicks add further collectors on the flow.
     */
    private fun collectConnectionState() {
        lifecycleScope.launch {
            viewModel.connectionState()
                .collect(ConnectionStateCollector(this@MqttPocActivity))
        }
    }


    private fun collectConnectionValue() {
        lifecycleScope.launch {
            viewModel.connectionValue()
                .collect(ConnectionValueCollector(this@MqttPocActivity))
        }
    }

    private fun collectUnsubscribeState() {
        lifecycleScope.launch {
            viewModel.unsubscribeResult()
                .collect(UnsubscribeStateCollector(this@MqttPocActivity))
        }
    }


    private fun collectDisconnectValue() {
        lifecycleScope.launch {
            viewModel.disconnectValue()
                .collect(DisconnectValueCollector(this@MqttPocActivity))
        }
    }


    private fun collectDisconnectState() {
        lifecycleScope.launch {
            viewModel.disconnectState()
                .collect(DisconnectStateCollector(this@MqttPocActivity))
        }
    }


    private fun collectSubscribeState() {
        lifecycleScope.launch {
            viewModel.subscribeResult()
                .collect(SubscribeStateCollector(this@MqttPocActivity))
        }
    }


    private fun collectPublishState() {
        lifecycleScope.launch {
            viewModel.publishResult()
                .collect(PublishStateCollector(this@MqttPocActivity))
        }
    }

    /**
     * Collects the same publishResult flow as collectPublishState; both write resultText, so the
     * text shown comes from whichever collector handles a result last.
     */
    private fun collectPublishValue() {
        lifecycleScope.launch {
            viewModel.publishResult()
                .collect(PublishValueCollector(this@MqttPocActivity))
        }
    }


    private fun collectSubscribeValue() {
        lifecycleScope.launch {
            viewModel.subscribeResult()
                .collect(SubscribeValueCollector(this@MqttPocActivity))
        }
    }

    private fun collectUnsubscribeValue() {
        lifecycleScope.launch {
            viewModel.unsubscribeResult()
                .collect(UnsubscribeValueCollector(this@MqttPocActivity))
        }
    }

    /**
     * The action is requested before collection starts; whether an early result is still seen
     * depends on the flow the view model returns.
     */
    private fun connect() {
        viewModel.connect()
        collectConnectionState()
        collectConnectionValue()
    }

    private fun disconnect() {
        viewModel.disconnect()
        collectDisconnectState()
        collectDisconnectValue()
    }

    private fun unsubscribe() {
        viewModel.unsubscribe()
        collectUnsubscribeState()
        collectUnsubscribeValue()
    }

    private fun subscribe() {
        viewModel.subscribe()
        collectSubscribeState()
        collectSubscribeValue()
    }


    private fun publish() {
        viewModel.publish(message, false)
        collectPublishState()
        collectPublishValue()
    }

    private fun setup() {
        setupViews()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.connectButton.setOnClickListener {
            connect()
        }

        binding.disconnectButton.setOnClickListener {
            disconnect()
        }

        binding.subscribeButton.setOnClickListener {
            subscribe()
        }

        binding.unsubscribeButton.setOnClickListener {
            unsubscribe()
        }

       binding.publishButton.setOnClickListener {
            publish()
        }
    }

    private fun setupViews() {
       binding.messageText.setText(message)
    }
    
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setup, since setupViews and the click listeners use the binding.
        binding = ActivityMqttPocBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }
}
