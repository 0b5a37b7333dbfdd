/*
 * The upload path; its leading slash makes Retrofit resolve it from the base URL's host root.
 */
@file:JvmName("SyncFileServiceKt")

package br.com.rz2.checklistfacil.data_remote.networking.sync

const val SYNC_FILE_URL = "/v2/upload"
