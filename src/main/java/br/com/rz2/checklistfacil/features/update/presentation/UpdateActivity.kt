package br.com.rz2.checklistfacil.features.update.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import br.com.rz2.checklistfacil.activity.MainActivity
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity
import kotlin.math.hypot
import kotlinx.coroutines.delay

private const val ANIMATION_DURATION = 800L

private const val DELAY_TO_START = 2000L

/**
 * Incremental data update, opened from the main screen when the incremental update is on. The
 * content appears with a circular reveal and runs the update screen; the screen calls back here
 * when the user gives up (finish), when the update ends (checkForUpdate) and when a failed
 * resource has logged the user out (updateProgress, with the message shown).
 */
class UpdateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent { OnCreateContentLambda(this).invoke() }

        val contentView = findViewById<View>(android.R.id.content)!!
        // The reveal plays only on a fresh start; after a restore the content is simply shown.
        if (savedInstanceState == null) {
            showContent(false)
            contentView.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(contentView, this))
        } else {
            showContent(true)
        }
    }

    /**
     * Grows the content from its centre until the circle covers the whole view.
     */
    fun revealContent(view: View) {
        val finalRadius = hypot(view.width.toDouble(), view.height.toDouble()).toFloat()
        val animator = ViewAnimationUtils.createCircularReveal(view, view.width / 2, view.height / 2, 0f, finalRadius)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = ANIMATION_DURATION
        animator.addListener(RevealAnimatorListener(view, this))
        animator.start()
    }

    fun showContent(visible: Boolean) {
        findViewById<View>(android.R.id.content)!!.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The update has finished and its date is stored: after a short pause the main screen opens
     * on a cleared task.
     */
    suspend fun checkForUpdate() {
        delay(DELAY_TO_START)
        startActivity(
            Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        finish()
    }

    /**
     * The session was closed because a resource failed; the login screen shows the message the
     * logout left as flash data.
     */
    fun updateProgress(messageId: Int) {
        startActivity(
            Intent(this, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }
}
