/*
 * Lists checklist menu options, each with a fixed position number from 0 to 6.
 */
package model

enum class ChecklistMenuOption(val position: Int) {
	CONTINUE(0),
	CONTINUE_ON_THE_WEB(1),
	SEND_BY_EMAIL(2),
	DELETE(3),
	OBSERVATION(4),
	SHOW_MEDIA(5),
	LOG_ERROR(6),
}
