/*
 * Presents a bottom sheet with two buttons and forwards each tap to the listener it was built
 * with. The binding exists from onCreateView to onDestroyView, and setup wires the views and click
 * handlers inside onCreateView. Neither click handler dismisses the sheet, so closing it is left
 * to the listener or the user.
 */
package br.com.rz2.checklistfacil.kotlin.settings.dialogs

import app.ui.binding.ProfileCardBindingBase

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.kotlin.settings.interfaces.SettingsBiometryBottomSheetDialogListener

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The listener is a constructor argument, so the host must create the dialog with one and keep
 * handling its callbacks. A sheet the system recreates (rotation, process restore) has none and
 * closes; the host shows a new one when it still needs it.
 */
class SettingsBiometryBottomSheetDialog(private val listener: SettingsBiometryBottomSheetDialogListener? = null) :
    BottomSheetDialogFragment() {

    private var _binding: ProfileCardBindingBase? = null
    private val binding get() = _binding!!

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance comes through the no-argument path, so listener is null. The
        // state-loss variant avoids an exception if the fragment's state has already been saved.
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, 2131558610, container, false)
        val view = binding.root
        setup()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setup() {
        setupViews()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.apply {
            // primaryButton triggers cancel and secondaryButton triggers OK. Keep this mapping in
            // step with the layout's labels.
            primaryButton.setOnClickListener { onCancelButtonClick() }
            secondaryButton.setOnClickListener { onOkButtonClick() }
        }
    }

    private fun setupViews() {
        // Clips the footer to its outline, so its rounded shape crops child content.
        binding.footer.clipToOutline = true
    }

    /**
     * Public, and a no-op when listener is null.
     */
    fun onCancelButtonClick() {
        listener?.onCancelClick()
    }

    fun onOkButtonClick() {
        listener?.onOkClick()
    }

    companion object {
        val TAG: String = "br.com.rz2.checklistfacil.kotlin.settings.dialogs.SettingsBiometryBottomSheetDialog"
    }
}
