/*
 * Declares a validation service for custom scales that takes all its behaviour from
 * ValidateItemComplementsServiceImpl and exposes it as a ValidateService.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository

/**
 * The class has no body. The four repositories are only forwarded to the parent constructor and
 * are not stored here.
 */
class CustomScaleValidationServiceImpl(
        itemResponseFileRepository: ItemResponseFileLocalRepository,
        actionPlanRepository: ActionPlanResponseLocalRepository,
        signatureRepository: SignResponseLocalRepository,
        actionRepository: ActionLocalRepository) : ValidateItemComplementsServiceImpl(itemResponseFileRepository, actionPlanRepository, signatureRepository, actionRepository), ValidateService
