/*
 * Signals that no checklist response exists for the requested id.
 */
package br.com.rz2.checklistfacil.kotlin.dependencies.domain.exception

class ChecklistResponseNotFoundException : Exception() {
}
