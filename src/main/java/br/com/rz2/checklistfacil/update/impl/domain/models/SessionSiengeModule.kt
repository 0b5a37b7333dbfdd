/*
 * Mutable holder of one module's id, name and enabled flag, each defaulting to null.
 */
package br.com.rz2.checklistfacil.update.impl.domain.models

data class SessionSiengeModule(
	var id: Long? = null,
	var name: String? = null,
	var enabled: Boolean? = null
)
