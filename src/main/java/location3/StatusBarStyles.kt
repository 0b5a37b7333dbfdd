/*
 * Sets the status bar color from a hex string, darkened toward black; a null window is ignored.
 */
package location3

import android.graphics.Color
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.core.graphics.ColorUtils

class StatusBarStyles {

    companion object {
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        fun applyHexColor(window: Window?, hexColor: String) {
            if (window != null) {
                // System bar backgrounds must be drawn and translucency cleared for statusBarColor
                // to take effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // Keeps 80% of each channel, e.g. #FF0000 becomes red 204; a malformed string
                // throws IllegalArgumentException.
                window.statusBarColor = ColorUtils.blendARGB(Color.parseColor(hexColor), Color.BLACK, 0.2f)
            }
        }

    }

}
