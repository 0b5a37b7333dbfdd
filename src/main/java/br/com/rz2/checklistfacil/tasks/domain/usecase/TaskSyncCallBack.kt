/*
 * Two-way outcome callback: success with no data, or failure carrying the Throwable.
 */
package br.com.rz2.checklistfacil.tasks.domain.usecase

interface TaskSyncCallBack {

    fun onSuccess()

    fun onFail(exception: Throwable)

}
