/*
 * Contract for turning a BulkExtensions request into a flow of self-signed S3 links, called like a
 * function.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase

import kotlinx.coroutines.flow.Flow
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.model.SelfSignedLink
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions

interface GetS3SelfSignedLinkUseCase {
    suspend operator fun invoke(bulkExtensions: BulkExtensions): Flow<List<SelfSignedLink>>
}
