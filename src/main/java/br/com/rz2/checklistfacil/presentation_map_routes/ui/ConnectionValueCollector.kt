/*
 * Writes each connection result into the activity's result text, the Success value via toString or
 * the Failure error with an error label, after logging it.
 */
package br.com.rz2.checklistfacil.presentation_map_routes.ui

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.flow.FlowCollector
import mqtt.MqttResult

internal class ConnectionValueCollector(private val activity: MqttPocActivity) : FlowCollector<MqttResult> {
    override suspend fun emit(value: MqttResult) {
        if (value is MqttResult.Success) {
           activity.binding.resultText
                .setText(value.value.toString())
        } else if (value is MqttResult.Failure) {
            LogInstrumentation.i(
                activity.TAG,
                "connectCallbackFlow: ${value.error}"
            )

           activity.binding.resultText
                .setText("Erro: ${value.error}")

           // A failure also overrides the connection status line, so it shows an error even if
           // ConnectionStateCollector handled the result differently.
           activity.binding.connectionStatusText
                .setText("Erro")
        }
    }
}
