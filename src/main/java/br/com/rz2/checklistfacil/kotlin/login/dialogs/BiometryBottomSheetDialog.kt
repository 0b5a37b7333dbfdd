/*
 * Shows a data-bound bottom sheet whose two buttons each close it and then take different paths.
 * One path tells the activity-scoped login view model to start the update screen. The other calls
 * the listener given to the constructor. The binding lives only between onCreateView and
 * onDestroyView, and click listeners are wired in setup during view creation.
 */
package br.com.rz2.checklistfacil.kotlin.login.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels

import app.ui.binding.ProfileCardBindingBase

import br.com.rz2.checklistfacil.kotlin.login.interfaces.BiometryBottomSheetDialogListener
import br.com.rz2.checklistfacil.kotlin.login.viewmodels.LoginVM

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet offering biometric login; the listener is passed through the constructor, so it is
 * not restored if the system recreates the fragment: the recreated sheet closes, and the login
 * screen shows a new one when it still needs it.
 */
class BiometryBottomSheetDialog(
    private val listener: BiometryBottomSheetDialogListener? = null
) : BottomSheetDialogFragment() {

    /**
     * Non-null only while the view exists. Reading binding outside that window throws, because of
     * the not-null assertion.
     */
    private var _binding: ProfileCardBindingBase? = null
    private val binding: ProfileCardBindingBase
        get() = _binding!!

    /**
     * Scoped to the hosting activity, so the flag set on cancel is seen by the login screen that
     * shares this view model.
     */
    private val loginVM: LoginVM by activityViewModels()

    private fun setup() {
        setupViews()
        setupClickListeners()
    }

    /**
     * The wiring is crossed: the primary button runs the cancel path and the secondary button runs
     * the OK path.
     */
    private fun setupClickListeners() {
        binding.primaryButton.setOnClickListener { onCancelButtonClick() }
        binding.secondaryButton.setOnClickListener { onOkButtonClick() }
    }

    private fun setupViews() {
        binding.footer.clipToOutline = true
    }

    override fun getTheme(): Int = 2132082995

    fun onCancelButtonClick() {
        dismiss()
        loginVM.setStartUpdateScreen(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passes the theme from getTheme, so the dialog uses the same style as the fragment.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(inflater, 2131558610, container, false)
        val view = binding.root
        setup()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so no view references outlive the destroyed view; the next
        // onCreateView sets a new one.
        _binding = null
    }

    /**
     * With a null listener the safe call is skipped, so the sheet only closes.
     */
    fun onOkButtonClick() {
        dismiss()
        listener?.onOkClick()
    }

    companion object {
        val TAG = BiometryBottomSheetDialog::class.java.name
    }
}
