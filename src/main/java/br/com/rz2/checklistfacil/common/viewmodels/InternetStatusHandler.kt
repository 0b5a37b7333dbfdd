package br.com.rz2.checklistfacil.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector

// Error handler of the connectivity flow; hands the background flag back to the view model.
class InternetStatusHandler constructor(
    private val viewModel: SyncViewModel,
    private val isBackground: Boolean
) {
    /**
     * Neither the collector nor the throwable is used. No value is emitted, and observation is
     * requested again with the same background flag.
     */
    suspend operator fun invoke(collector: FlowCollector<Boolean>, throwable: Throwable) {
        viewModel.observeInternetForChecklistSync(isBackground)
    }
}
