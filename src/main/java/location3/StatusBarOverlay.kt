/*
 * Tints the status bar area by placing a tagged plain View, sized to the status bar height, inside
 * the window's decor view. Repeated calls reuse that one overlay instead of adding more.
 */
package location3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window

object StatusBarOverlay {
    @JvmStatic
    fun setOverlayColor(window: Window, color: Int) {
        val decorView = window.decorView as ViewGroup
        // The tag is the only link between calls; an overlay hidden with GONE is made visible
        // again.
        val existing = decorView.findViewWithTag<View>("status_bar")
        if (existing != null) {
            if (existing.visibility == View.GONE){
                existing.visibility = View.VISIBLE
            }
            existing.setBackgroundColor(color)
        } else {
            val newView = createOverlayView(window.context, color)
            decorView.addView(newView)
        }
    }

    private fun createOverlayView(context: Context, color: Int): View {
        return View(context).apply {
            // The width fills the decor view and the height equals the status bar.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(context)
            )
            setBackgroundColor(color)
            tag = "status_bar"
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; if it is absent, the id is 0
     * and getDimensionPixelSize throws Resources.NotFoundException.
     */
    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }
}
