/*
 * Dialog fragment that inflates the filter layout into an AlertDialog and fills in an optional
 * title, message and button handlers. onCreateDialog builds the dialog and passes the fresh view
 * to setLayout, so the fields must hold their values before the dialog is created.
 */
package br.com.rz2.checklistfacil.common.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import resources.IdResources
import resources.LayoutResources

@Instrumented
class FilterDialog : DialogFragment(), TraceFieldInterface {

    private var title: String? = null
    private var message: String? = null
    private var positiveListener: View.OnClickListener? = null
    private var negativeListener: View.OnClickListener? = null
    private var theme: Int = 0
    /**
     * A null field leaves its view as the layout defines it. A non-null title or message is
     * written and forced visible, and a non-null listener is attached to its button.
     */
    private fun setLayout(view: View) {
        title?.let {
            view.findViewById<TextView>(IdResources.title).apply {
                text = it
                visibility = View.VISIBLE
            }
        }

        message?.let {
            view.findViewById<TextView>(IdResources.message).apply {
                text = it
                visibility = View.VISIBLE
            }
        }

        positiveListener?.let {
            view.findViewById<Button>(IdResources.positiveButton).setOnClickListener(it)
        }

        negativeListener?.let {
            view.findViewById<Button>(IdResources.negativeButton).setOnClickListener(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With theme 0, the builder falls back to the activity's default alert dialog theme.
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity(), theme)
        val inflater = requireActivity().layoutInflater
        // The view is inflated without a parent because the builder, not a container, takes
        // ownership of it.
        val view = inflater.inflate(LayoutResources.DIALOG_FILTER, null)
        setLayout(view)
        builder.setView(view)
        return builder.create()
    }

    override fun onSaveInstanceState(bundle: Bundle) {}

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()
    }

    companion object

}
