/*
 * Mutable holder of an id, an enabled flag and a list of modules, where the list and each of its
 * entries may be null.
 */
package br.com.rz2.checklistfacil.update.impl.domain.models

data class SessionSienge(
	var id: Long? = null,
	var enabled: Boolean? = null,
	var sessionSiengeModules: List<SessionSiengeModule?>? = null
)
