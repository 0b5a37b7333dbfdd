/*
 * Requests links for a BulkExtensions from the remote repository and turns each returned entry
 * into a SelfSignedLink.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import android.util.Log
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.model.SelfSignedLink
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.remote.GetS3SelfSignedLinkRepository
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions

class GetS3SelfSignedLinkUseCaseImpl(
    private val repository: GetS3SelfSignedLinkRepository
) : GetS3SelfSignedLinkUseCase {
    override suspend fun invoke(bulkExtensions: BulkExtensions): Flow<List<SelfSignedLink>> {
        return repository
            .getS3SelfSignedLinks(bulkExtensions)
            .catch {
                // Placed before map, so upstream errors are only logged: the flow then completes
                // without emitting instead of failing.
                Log.e("GetS3SelfSignedLinkUseCaseImpl", "Error: ${it.message}")
            }.map {
                // A null file or url throws here, after catch, so that error reaches the collector
                // and is not logged.
                it.map { it ->
                    SelfSignedLink(
                        fileName = it?.file ?: throw Exception("Empty file name"),
                        url = it.url ?: throw Exception("Empty url")
                    )
                }
            }
    }
}
