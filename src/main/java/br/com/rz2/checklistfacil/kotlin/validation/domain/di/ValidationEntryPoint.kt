package br.com.rz2.checklistfacil.kotlin.validation.domain.di

import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemValidationFactory

/**
 * Lets code outside Hilt-injected classes fetch the ItemValidationFactory from the singleton
 * graph.
 */
interface ValidationEntryPoint {
    fun validationFactory(): ItemValidationFactory
}
