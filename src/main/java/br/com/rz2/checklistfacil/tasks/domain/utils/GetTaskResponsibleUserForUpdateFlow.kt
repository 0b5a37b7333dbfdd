package br.com.rz2.checklistfacil.tasks.domain.utils

import br.com.rz2.checklistfacil.tasks.domain.usecase.ListTaskResponsibleUsersUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GetTaskResponsibleUserForUpdateFlow(
    private val listTaskResponsibleUsersUseCase: ListTaskResponsibleUsersUseCase
) {
    // Runs the use case on the IO dispatcher and drains its flow without handling the values
    fun updateTaskResponsible() {
        // A new scope is created per call and never cancelled, so the work outlives any caller and
        // repeated calls run concurrently.
        CoroutineScope(Dispatchers.IO).launch {
            // collect() with no action only drives the flow so the use case's own side effects
            // happen; emitted values are discarded.
            listTaskResponsibleUsersUseCase.invoke(Unit).collect()
        }
    }
}
