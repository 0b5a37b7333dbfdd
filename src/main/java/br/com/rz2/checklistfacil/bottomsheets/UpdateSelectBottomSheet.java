/*
 * Lets the user choose between updating data and updating schedules, and passes the choice to an
 * OnOptionSelectedListener given in the constructor. The sheet opens collapsed. Only the icon
 * closes it; picking an option leaves it open.
 */
package br.com.rz2.checklistfacil.bottomsheets;

import app.ui.binding.ItemThreeTextBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class UpdateSelectBottomSheet extends BottomSheetDialogFragment {
    public interface OnOptionSelectedListener {
        void onUpdateData();

        void onUpdateSchedules();
    }

    private ItemThreeTextBinding binding;
    /**
     * Set once in the constructor; null only when the system recreates the sheet.
     */
    private  final OnOptionSelectedListener onOptionSelectedListener;
    /**
     * Used when the framework recreates the sheet; it leaves the listener null, which onCreateView
     * handles by dismissing.
     */
    public UpdateSelectBottomSheet() {
        onOptionSelectedListener = null;
    }

    public UpdateSelectBottomSheet(OnOptionSelectedListener pOptionSelectedListener) {
        onOptionSelectedListener = pOptionSelectedListener;
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        // The listener cannot be restored after recreation, so a recreated sheet closes itself.
        if (onOptionSelectedListener == null) {
            dismiss();
        }
        // Inflation still runs after dismiss, so onCreateView returns a view in every case.
        binding = (ItemThreeTextBinding) DataBindingUtil.inflate(pInflater, R.layout.item_three_text, pContainer, false);

        binding.iconImage.setOnClickListener(v -> dismiss());

        // Both option taps call the listener directly and leave the sheet open.
        binding.subtitleText.setOnClickListener(v -> onOptionSelectedListener.onUpdateData());

        binding.valueText.setOnClickListener(v -> onOptionSelectedListener.onUpdateSchedules());

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // Opens at the collapsed peek height; any failure to find the behavior is only logged.
            BottomSheetBehavior
                    .from(((View) binding.getRoot().getParent()))
                    .setState(BottomSheetBehavior.STATE_COLLAPSED);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
