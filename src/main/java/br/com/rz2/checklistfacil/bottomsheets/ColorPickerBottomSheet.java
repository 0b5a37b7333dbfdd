/*
 * Shows a grid of twelve fixed colors in a bottom sheet and reports the tapped color to a
 * ColorPickerListener. The listener comes from setColorPickerListener or, if none was set before
 * the fragment attaches, from the host context when the context implements the interface. Picking
 * a color does not close the sheet.
 */
package br.com.rz2.checklistfacil.bottomsheets;

import app.ui.binding.GridBaseBinding;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.adapter.ColorsAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Arrays;

public class ColorPickerBottomSheet extends BottomSheetDialogFragment {
    public interface ColorPickerListener {
        void onColorSelected(int pColor);
    }

    private ColorPickerListener mColorPickerListener;
    public void setColorPickerListener(ColorPickerListener pColorPickerListener) {
        mColorPickerListener = pColorPickerListener;
    }

    private GridBaseBinding binding;
    /**
     * The palette in grid order: the adapter shows this list and the click handler indexes it by
     * position, so the two stay in step.
     */
    private Integer[] mColors = {Color.BLACK, Color.rgb(0,0,128), Color.BLUE, Color.RED, Color.MAGENTA,
            Color.CYAN, Color.GRAY, Color.LTGRAY, Color.GREEN,
            Color.rgb(0,139,69), Color.rgb(255,165, 0), Color.YELLOW};

    @Override
    public void onAttach(Context pContext) {
        super.onAttach(pContext);
        // Falls back to the host context. A host that does not implement the interface throws
        // ClassCastException, which is logged and leaves the listener null, so taps then do
        // nothing.
        if (mColorPickerListener == null) {
            try {
                mColorPickerListener = (ColorPickerListener) pContext;
            } catch (Exception e) {
                Log.e(ColorPickerListener.class.getSimpleName(), "ColorPickerListener must not to be null");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstance) {
        binding = (GridBaseBinding) DataBindingUtil.inflate(pInflater, R.layout.layout_color_picker, pContainer, false);

        binding.gridView.setAdapter(new ColorsAdapter(MyApplication.getAppContext(), 0, Arrays.asList(mColors)));

        binding.gridView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // position is the grid index; for example, the third cell (position 2) yields
            // Color.BLUE.
            int selectedColor = mColors[position];
            if (mColorPickerListener != null) {
                mColorPickerListener.onColorSelected(selectedColor);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // Opens the sheet fully expanded through its parent's behavior; any failure is only
            // logged.
            BottomSheetBehavior
                    .from(((View) binding.getRoot().getParent()))
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
