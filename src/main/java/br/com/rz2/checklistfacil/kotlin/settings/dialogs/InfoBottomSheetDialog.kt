/*
 * Shows a static bottom sheet that inflates a layout and rounds its container; it takes no input
 * and reports nothing back. The binding lives only between onCreateView and onDestroyView, and
 * setup runs inside onCreateView once the binding exists.
 */
package br.com.rz2.checklistfacil.kotlin.settings.dialogs

import app.ui.binding.IconTextBinding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import br.com.rz2.checklistfacil.R

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class InfoBottomSheetDialog : BottomSheetDialogFragment() {

    private var _binding: IconTextBinding? = null
    /**
     * Throws when read outside the view lifecycle, while _binding is null.
     */
    private val binding get() = _binding!!

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passes theme so the dialog uses the style returned by getTheme.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, 2131558615, container, false)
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
    }

    private fun setupViews() {
        // Lets the container's outline clip its children, so its rounded background corners also
        // crop child content.
        binding.container.clipToOutline = true
    }

    companion object {
        val TAG: String = "br.com.rz2.checklistfacil.kotlin.settings.dialogs.InfoBiometryBottomSheetDialog"
    }
}
