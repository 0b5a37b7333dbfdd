/*
 * Exposes the ItemValidationFactory binding from Hilt's singleton graph, so classes Hilt does not
 * inject can fetch it through EntryPoints.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.di

import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemValidationFactory
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ValidationEntryPoint {
    fun validationFactory(): ItemValidationFactory
}
