/*
 * Shows an image-recognition answer for one checklist item in a bottom sheet, and reports the
 * user's verdict through the listener's correct and incorrect callbacks. onCreateView inflates the
 * binding and then calls setup, which prepares the views before it attaches the click listeners.
 * answerText chooses the mode: when it is null, the evaluative view is shown and shaped by
 * isCorrect; otherwise, the text appears in a scrollable label. onStart expands the sheet, and
 * useFullHeight decides whether the sheet fits its content. Every helper goes through the nullable
 * _binding, which is cleared in onDestroyView.
 */
package br.com.rz2.checklistfacil.kotlin.checklists.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding.FormBaseBinding
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.kotlin.checklists.interfaces.ImageRecognitionAnswerBottomSheetDialogListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * All display choices come from these constructor values, and isCorrect matters only when
 * answerText is null.
 */
class ImageRecognitionAnswerBottomSheetDialogFragment(
    private val listener: ImageRecognitionAnswerBottomSheetDialogListener,
    private val isCorrect: Boolean,
    private val itemName: String,
    private val isRequired: Boolean,
    private val answerText: String? = null,
    private val useFullHeight: Boolean = false,
    private val aiFeedback: String? = null
) : BottomSheetDialogFragment() {

    /**
     * _binding is set in onCreateView and nulled in onDestroyView, so each helper's safe call does
     * nothing once the view is gone.
     */
    private var _binding: FormBaseBinding? = null

    private fun setEvaluativeAnswer() {
        _binding?.apply {
            formLayout.visibility = View.GONE
            contentPanel.visibility = if (answerText != null) View.GONE else View.VISIBLE
            // Exactly one of these two views is shown: counterText when isCorrect is true,
            // statusText otherwise.
            counterText.visibility = if (isCorrect) View.VISIBLE else View.GONE
            statusText.visibility = if (!isCorrect) View.VISIBLE else View.GONE
        }
    }

    /**
     * For a required item titled "Pump", the label shows "Pump*" with only the asterisk coloured;
     * a title that isn't required is set as plain text.
     */
    private fun setItemTitle(title: String) {
        _binding?.apply {
            // Itens obrigatórios recebem um asterisco colorido
            helpText.text =
                if (!isRequired) title else SpannableStringBuilder(title).append(
                    "*",
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.custom_yellow)),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
        }
    }

    private fun setTextAnswer() {
        _binding?.apply {
            formLayout.visibility = View.VISIBLE
            contentPanel.visibility = View.GONE
            headerLabel.text = answerText
            // This lets the label scroll a long answer within its own bounds.
            headerLabel.movementMethod = ScrollingMovementMethod.getInstance()
        }
    }

    private fun setup() {
        setupViews()
        setupClickListeners()
    }

    private fun setupAiFeedback() {
        _binding?.apply {
            // A null, empty or whitespace-only aiFeedback hides the whole divider block and skips
            // the lookup below.
            if (aiFeedback.isNullOrBlank()) {
                divider.visibility = View.GONE
                return
            }
            divider.visibility = View.VISIBLE
            // The feedback text view is looked up inside divider; if it is absent, the safe call
            // leaves the text unset without failing.
            val feedbackTextView = divider.findViewById<TextView>(R.id.ai_feedback_text)
            feedbackTextView?.text = aiFeedback
        }
    }

    private fun setupAnswer() {
        // Any non-null answerText, even an empty one, selects the text mode.
        when (answerText) {
            null -> setEvaluativeAnswer()
            else -> setTextAnswer()
        }
    }

    private fun setupClickListeners() {
        _binding?.apply {
            // The buttons only forward to the listener; dismissing the sheet is left to the
            // listener's side.
            secondaryButton.setOnClickListener { listener.onIncorrectClick() }
            primaryButton.setOnClickListener { listener.onCorrectClick() }
        }
    }

    private fun setupViews() {
        // The footer's children are cut to the footer's outline shape.
        _binding?.footerLayout?.clipToOutline = true
        setupAnswer()
        setItemTitle(itemName)
        setupAiFeedback()
    }

    override fun getTheme() = R.style.CustomBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built with the theme from getTheme, so the custom bottom sheet style
        // applies.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_image_recognition_answer_bottom_sheet_dialog,
            container,
            false
        )

        val root = _binding?.root

        // setup must run after inflation, since every helper reads _binding.
        setup()

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The sheet container is looked up in onStart, once the dialog holds the inflated content;
        // if it is missing, nothing is changed.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // When useFullHeight is true, fit-to-contents is turned off, so the expanded sheet
            // takes the behavior's full expanded height instead of wrapping the content.
            behavior.isFitToContents = !useFullHeight
        }
    }

    companion object {
        /**
         * The fully qualified class name, used as a stable tag string for this fragment.
         */
        val TAG: String = ImageRecognitionAnswerBottomSheetDialogFragment::class.java.name
    }
}
