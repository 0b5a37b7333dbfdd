/*
 * Bulk-media path; Retrofit fills in {evaluationId} from postSignaturesBulk's @Path argument.
 */
@file:JvmName("SyncPayloadServiceKt")

package br.com.rz2.checklistfacil.data_remote.networking.sync

const val URL_SYNC_BULK_MEDIAS = "/api/v1/evaluations/{evaluationId}/bulk-medias"
