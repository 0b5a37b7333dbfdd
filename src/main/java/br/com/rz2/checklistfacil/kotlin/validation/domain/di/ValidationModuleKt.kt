/*
 * Holds one compile-time string constant, which Java reaches as
 * ValidationModuleKt.VALIDATION_INJECTION.
 */
@file:JvmName("ValidationModuleKt")

package br.com.rz2.checklistfacil.kotlin.validation.domain.di

const val VALIDATION_INJECTION = "VALIDATION_INJECTION"
