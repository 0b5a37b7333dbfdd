/*
 * Declares no members beyond ValidateService, giving the no-options validator its own type.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

interface ValidateNoOptionsScaleService : ValidateService
