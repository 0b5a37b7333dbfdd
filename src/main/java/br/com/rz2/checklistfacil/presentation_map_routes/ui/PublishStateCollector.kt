/*
 * Reports whether a publish succeeded by writing a fixed word to the activity's result text;
 * failures are logged under the activity's TAG and shown as a generic error, without the error
 * detail.
 */
package br.com.rz2.checklistfacil.presentation_map_routes.ui

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.flow.FlowCollector
import mqtt.MqttResult

internal class PublishStateCollector(private val activity: MqttPocActivity) : FlowCollector<MqttResult> {
    override suspend fun emit(value: MqttResult) {
        if (value is MqttResult.Success) {
           activity.binding.resultText
                .setText("Publicado")
        } else if (value is MqttResult.Failure) {
            LogInstrumentation.i(
                activity.TAG,
                "Erro de publicação: ${value.error}"
            )

           activity.binding.resultText
                .setText("Erro")
        }
    }
}
