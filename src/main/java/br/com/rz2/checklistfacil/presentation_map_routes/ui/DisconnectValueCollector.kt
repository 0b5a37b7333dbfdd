/*
 * Writes each disconnect result into the activity's result text, the Success value via toString or
 * the Failure error with an error label.
 */
package br.com.rz2.checklistfacil.presentation_map_routes.ui

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.flow.FlowCollector
import mqtt.MqttResult

internal class DisconnectValueCollector(private val activity: MqttPocActivity) : FlowCollector<MqttResult> {
    override suspend fun emit(value: MqttResult) {
        if (value is MqttResult.Success) {
           activity.binding.resultText
                .setText(value.value.toString())
        } else if (value is MqttResult.Failure) {
            LogInstrumentation.i(
                activity.TAG,
                "disconnectCallbackFlow: ${value.error}"
            )

           // A failure here changes only the result text; the connection status line is left to
           // DisconnectStateCollector.
           activity.binding.resultText
                .setText("Erro: ${value.error}")
        }
    }
}
