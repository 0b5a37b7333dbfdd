/*
 * Builds a rounded-corner AlertDialog from a fixed message layout and lets callers fill in its
 * title, long message, big icon and buttons before showing it. build must run first, because it
 * sets every lateinit field that the other methods read. Each setter looks up its view in the
 * created dialog and does nothing when the lookup returns null. Button taps run the caller's
 * listener and then dismiss the dialog.
 */
package br.com.rz2.checklistfacil.utils.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import br.com.rz2.checklistfacil.R

class SimpleMessageDialog {

    interface TextButtonListener {
        fun onTextButtonClick()
    }

    private lateinit var builder: AlertDialog.Builder
    private lateinit var alertDialog: AlertDialog
    private lateinit var inflater: LayoutInflater
    private lateinit var thisActivity: Activity


    /**
     * Calling any other method before this throws UninitializedPropertyAccessException. It returns
     * this so calls can chain, as in build(activity).show().
     */
    fun build(activity: Activity) : SimpleMessageDialog {
        thisActivity = activity
        builder = AlertDialog.Builder(thisActivity, R.style.RoundedCornerDialog)
        inflater = thisActivity.layoutInflater
        builder.setView(inflater.inflate(R.layout.dialog_simple_message, null))
        alertDialog = builder.create()

        return this
    }

    fun setLongMessageText(title: String) {
        alertDialog.findViewById<TextView>(R.id.textDialogLongMessage)?.apply {
            text = title
            visibility = View.VISIBLE
        }
    }

    fun setTitleText(title: String) {
        alertDialog.findViewById<TextView>(R.id.textDialogTitle)?.apply {
            text = title
            // An empty title hides the view so that it takes up no space.
            visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun setPrimaryButton(text: String, listener: TextButtonListener) {
        alertDialog.findViewById<TextView>(R.id.textPrimaryButton)?.text = text.uppercase()
        // The listener runs first, and the dialog closes afterwards.
        alertDialog.findViewById<TextView>(R.id.textPrimaryButton)?.setOnClickListener {
            listener.onTextButtonClick()
            alertDialog.dismiss()
        }
    }

    fun setSecondaryButton(text: String, listener: TextButtonListener) {
        alertDialog.findViewById<TextView>(R.id.textSecondaryButton)?.apply {
            this.text = text.uppercase()
            visibility = View.VISIBLE
        }
        alertDialog.findViewById<TextView>(R.id.textSecondaryButton)?.setOnClickListener {
            listener.onTextButtonClick()
            alertDialog.dismiss()
        }
    }

    fun setBigIcon(iconId: Int, iconPercentage: Float? = null) {
        val imageDialogBigIcon = alertDialog.findViewById<ImageView>(R.id.imageDialogBigIcon)
        imageDialogBigIcon?.setImageResource(iconId)

        // Resizing happens only when a percentage is given. The icon becomes a square whose side
        // is that fraction of the window width; for example, 800 × 0.25 gives 200.
        iconPercentage?.let { widthPercentage ->

            alertDialog?.window?.attributes?.let { windowAttrs ->
                val desiredWidth = (windowAttrs.width * widthPercentage).toInt()
                imageDialogBigIcon?.also {
                    it.layoutParams = it.layoutParams?.apply {
                        width = desiredWidth
                        height = desiredWidth
                    }
                }
                imageDialogBigIcon?.requestLayout()
            }
        }
    }

    fun setDialogWidth(screenPercentage: Float) {
        alertDialog.window?.also {
            // The width is a fraction of the screen width in pixels, so 1080 × 0.9 gives 972, and
            // the height wraps the content. This also sets the window width that setBigIcon reads.
            it.setLayout((thisActivity.resources.displayMetrics.widthPixels  * screenPercentage).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setCancelable(cancelable: Boolean) {
        alertDialog.setCancelable(cancelable)
    }

    fun show() {
        alertDialog.show()
    }

}
