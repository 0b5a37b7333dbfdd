/*
 * Updates the activity's connection status text from each connection result, a fixed word on
 * Success and an error word on Failure, logging the Failure's error under the activity's TAG
 * before the text changes.
 */
package br.com.rz2.checklistfacil.presentation_map_routes.ui

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.flow.FlowCollector
import mqtt.MqttResult

internal class ConnectionStateCollector(private val activity: MqttPocActivity) : FlowCollector<MqttResult> {
    override suspend fun emit(value: MqttResult) {
        if (value is MqttResult.Success) {
            activity.binding.connectionStatusText
                .setText("Conectado")
        } else if (value is MqttResult.Failure) {
            LogInstrumentation.i(
                activity.TAG,
                "Erro de conexão: ${value.error}"
            )

           activity.binding.connectionStatusText
                .setText("Erro")
        }
    }
}
