/*
 * Contract for marking one item response as valid or invalid by id.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.usecase

interface UpdateValidItemUseCase {
    operator fun invoke(itemResponseId: Long, isValid: Boolean)
}
