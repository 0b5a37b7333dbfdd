/*
 * Builds a confirmation AlertDialog from the delete_email_dialog layout, puts the address into its
 * message, and passes the button choice to a listener. onAttach must run before either button is
 * clicked, because it sets the lateinit listener by casting the host context. The address is read
 * back from the arguments each time it is needed.
 */
package br.com.rz2.checklistfacil.kotlin.components.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import br.com.rz2.checklistfacil.R
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Dialog that asks to confirm deleting one email address and reports the choice and the redirect
 * checkbox state to the hosting context. The address is kept in the arguments, so a dialog the
 * system recreates (rotation, process restore) still shows and deletes it.
 */
@Instrumented
class DeleteEmailDialog() : DialogFragment() {
    constructor(email: String) : this() {
        arguments = Bundle().apply { putString(ARG_EMAIL, email) }
    }

    /**
     * Throws if the fragment was built with the no-arg constructor and never given arguments; a
     * missing key gives an empty string instead.
     */
    private val email: String get() = requireArguments().getString(ARG_EMAIL).orEmpty()
    internal lateinit var listener: CustomDialogListener

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The host context must implement the listener; a failed cast is thrown again with the
            // context named in the message.
            listener = context as CustomDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException(("$context must implement CustomDialogListener"))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            val view = inflater.inflate(R.layout.delete_email_dialog, null)

            val tv: TextView = view.findViewById<TextView>(R.id.email_address)!!
            // The message resource is a format string whose placeholder takes the address.
            val text = String.format(
                getString(R.string.delete_email_dialog_message),
                email
            )

            tv.text = text

            builder.setView(view)
                .setPositiveButton(R.string.delete_email_dialog_delete) { _, _ ->
                    val checkBox: CheckBox = view.findViewById<CheckBox>(R.id.redirect_checkbox)!!
                    listener.onDialogPositiveClick(this, email, checkBox.isChecked)
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    listener.onDialogNegativeClick(this)
                }
            builder.create()
        }

        return dialog ?: throw IllegalStateException("Activity cannot be null")
    }

    interface CustomDialogListener {
        fun onDialogPositiveClick(dialog: DialogFragment, email: String, checked: Boolean)
        fun onDialogNegativeClick(dialog: DialogFragment)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        private const val ARG_EMAIL = "email"
    }
}
