/*
 * Waits for the view's first global layout, then unregisters itself so later layout passes don't
 * repeat the work, and has the activity reveal the view.
 */
package br.com.rz2.checklistfacil.features.update.presentation

import android.view.View
import android.view.ViewTreeObserver

class LayoutReadyListener(
    private val contentView: View,
    private val activity: UpdateActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.revealContent(contentView)
    }
}
