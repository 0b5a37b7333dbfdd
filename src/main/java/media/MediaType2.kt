/*
 * Maps each media file kind to a fixed integer type code from 0 to 3.
 */
package media

enum class MediaType2(val type: Int) {

	FILE(0),
	FILE_AUDIO(1),
	FILE_PICTURE(2),
	FILE_VIDEO(3)
}
