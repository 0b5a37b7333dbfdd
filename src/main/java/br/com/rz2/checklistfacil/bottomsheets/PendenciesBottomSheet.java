/*
 * Shows the item_image layout in a fully expanded bottom sheet, and tapping the image closes it.
 * It takes no arguments and sends nothing back to its host.
 */
package br.com.rz2.checklistfacil.bottomsheets;

import app.ui.binding.ProgressItemBindingBase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PendenciesBottomSheet extends BottomSheetDialogFragment {
    private ProgressItemBindingBase mBinding;

    /**
     * A public no-argument constructor lets the framework recreate the sheet.
     */
    public PendenciesBottomSheet() {
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        mBinding = (ProgressItemBindingBase) DataBindingUtil.inflate(pInflater, R.layout.item_image, pContainer, false);

        mBinding.image.setOnClickListener(v -> {
            dismiss();
        });

        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Expands the sheet through its parent container's behavior; if that fails, the exception
        // is only logged.
        try {
            BottomSheetBehavior
                    .from(((View) mBinding.getRoot().getParent()))
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
