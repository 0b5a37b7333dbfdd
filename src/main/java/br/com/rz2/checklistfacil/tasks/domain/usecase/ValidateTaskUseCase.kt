package br.com.rz2.checklistfacil.tasks.domain.usecase

import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskLocalRepository

/**
 * Caso de uso para para verificar se o item já esta em uma tarefa.
 */
class ValidateTaskUseCase(private val repository: TaskLocalRepository) {

    /**
     * True when the item already has a task in this checklist response.
     */
    fun execute(checklistResponseId:Long,itemId: Long): Boolean {
        return repository.hasTask(checklistResponseId, itemId)
    }

}
