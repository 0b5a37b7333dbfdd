/*
 * Lists checklist actions, each with a fixed position number from 0 to 9.
 */
package model

enum class ChecklistAction(val position: Int) {
	SEE(0),
	SYNC(1),
	SYNC_AGAIN(2),
	SYNC_ONLY_MEDIA(3),
	DELETE(4),
	LOG_ERROR(5),
	NOTE_SCHEDULE(6),
	SEE_MEDIAS(7),
	DOWNLOAD_PDF(8),
	REOPEN(9),
}
