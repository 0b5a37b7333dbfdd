/*
 * Exposes the singleton SyncPayloadRepository to code that cannot take Hilt constructor injection;
 * callers fetch it through Hilt's EntryPoints.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * EntryPoint para acessar o SyncPayloadRepository
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SyncGatewayEntryPoint {
    fun syncPayloadRepository(): br.com.rz2.checklistfacil.syncGateway.data.repository.remote.repository.SyncPayloadRepository
}
