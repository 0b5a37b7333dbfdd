package br.com.rz2.checklistfacil.kotlin.checklists.exceptions

/**
 * Exceção lançada quando dados de checklist não são encontrados.
 */
class ChecklistDataNotFoundException(
    val checklistResponseId: Int,
    message: String = "Checklist data not found for checklistResponseId: $checklistResponseId"
) : Exception(message)
