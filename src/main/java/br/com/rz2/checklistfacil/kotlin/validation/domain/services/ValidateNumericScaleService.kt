/*
 * Declares no members beyond ValidateService, giving the numeric validator its own type.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

interface ValidateNumericScaleService : ValidateService
