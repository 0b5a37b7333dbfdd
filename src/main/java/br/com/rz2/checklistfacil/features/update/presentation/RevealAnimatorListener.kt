/*
 * Tracks a reveal animation on a view: the view becomes visible as the animation starts, and when
 * it ends the activity is told to show its content.
 */
package br.com.rz2.checklistfacil.features.update.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class RevealAnimatorListener(
    private val view: View,
    private val activity: UpdateActivity
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.showContent(true)
    }
}
