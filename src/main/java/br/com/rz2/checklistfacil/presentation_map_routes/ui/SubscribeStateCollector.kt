/*
 * Sets the activity's subscription status text from each subscribe result, a fixed word on Success
 * and an error word on Failure; the failure's error goes only to the log under the activity's TAG.
 */
package br.com.rz2.checklistfacil.presentation_map_routes.ui

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.flow.FlowCollector
import mqtt.MqttResult

internal class SubscribeStateCollector(private val activity: MqttPocActivity) : FlowCollector<MqttResult> {
    override suspend fun emit(value: MqttResult) {
        if (value is MqttResult.Success) {
           activity.binding.subscriptionStatusText
                .setText("Inscrito")
        } else if (value is MqttResult.Failure) {
            LogInstrumentation.i(
                activity.TAG,
                "Erro de inscrição: ${value.error}"
            )

           activity.binding.subscriptionStatusText
                .setText("Erro")
        }
    }
}
