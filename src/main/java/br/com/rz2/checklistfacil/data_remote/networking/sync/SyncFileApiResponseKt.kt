/*
 * Maps the API response to SyncFileResponse, reading a null success as false and converting each
 * image, which throws if any image lacks originalName.
 */
@file:JvmName("SyncFileApiResponseKt")

package br.com.rz2.checklistfacil.data_remote.networking.sync

import app.sync.model.SyncFileResponse

fun SyncFileApiResponse.convert() : SyncFileResponse {
    return SyncFileResponse(
        success = success ?: false,
        status = status,
        imageResponses = data?.map { it.convert() }
    )
}
