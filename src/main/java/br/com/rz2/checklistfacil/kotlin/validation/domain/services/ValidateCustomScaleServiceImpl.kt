/*
 * Makes BaseValidateCustomScaleServiceImpl a concrete ValidateCustomScaleService without adding
 * any logic of its own.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository

/**
 * Every check comes from the inherited base class. This class only forwards the four local
 * repositories to its constructor.
 */
class ValidateCustomScaleServiceImpl(
        itemResponseFileRepository: ItemResponseFileLocalRepository,
        actionPlanRepository: ActionPlanResponseLocalRepository,
        signatureRepository: SignResponseLocalRepository,
        actionRepository: ActionLocalRepository) : BaseValidateCustomScaleServiceImpl(itemResponseFileRepository, actionPlanRepository, signatureRepository, actionRepository), ValidateCustomScaleService
