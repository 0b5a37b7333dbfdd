/*
 * Feeds network status values to SyncFilesNetworkHandler via collectLatest, so a newer status
 * cancels a handler call still running.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.m9.a
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SyncViewModel.ObserveInternetStatusToSync(networkStatus: a, model: SyncViewModel) {
    networkStatus.b().collectLatest(::SyncFilesNetworkHandler.invoke(model))
}
