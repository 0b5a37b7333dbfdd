/*
 * Pairs an integer flash mode with an optional drawable, where NONE (-1, no icon) stands for a
 * mode that is unknown or absent.
 */
package camera

import br.com.rz2.checklistfacil.R

enum class FlashMode(val mode: Int, val imageResource: Int?) {
    NONE(-1, null),
    OFF(0, R.drawable.ic_flash_off),
    ON(1, R.drawable.ic_flash);

    companion object {
        /**
         * OFF becomes ON, and both ON and NONE become OFF.
         */
        fun toggle(state: FlashMode): FlashMode = when (state) {
            OFF -> ON
            else -> OFF
        }

        /**
         * Both null and unmatched values fall back to NONE: 1 gives ON, while 5 or null gives
         * NONE.
         */
        fun fromMode(mode: Int?): FlashMode {
            val found = values().firstOrNull { it.mode == mode }
            val safeset = found ?: NONE

            return safeset
        }
    }
}
