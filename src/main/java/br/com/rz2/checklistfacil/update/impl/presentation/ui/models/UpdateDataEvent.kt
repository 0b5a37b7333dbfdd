/*
 * Events that drive the update flow; only HandleExtras carries data, a token.
 */
package br.com.rz2.checklistfacil.update.impl.presentation.ui.models

sealed class UpdateDataEvent {
	object SetUpdateDataFinished : UpdateDataEvent()
	object SetUpdateDataStarted : UpdateDataEvent()
	object GetSessionFromUserInfo : UpdateDataEvent()
	data class HandleExtras(val token: String) : UpdateDataEvent()
}
