/*
 * Offers two report screens in a bottom sheet that opens collapsed. Tapping the subtitle opens the
 * analytics BI screen, tapping the value row opens the dashboards screen, and each then dismisses
 * the sheet. Tapping the icon only closes it.
 */
package br.com.rz2.checklistfacil.bottomsheets;

import app.ui.binding.ImageTextBindingBase;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.dashboards.activity.DashboardsActivity;
import br.com.rz2.checklistfacil.kotlin.analyticsbi.views.AnalyticsBiActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ReportsSelectBottomSheet extends BottomSheetDialogFragment {
    private ImageTextBindingBase binding;

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        binding = (ImageTextBindingBase) DataBindingUtil.inflate(pInflater, R.layout.item_image_text, pContainer, false);

        binding.icon.setOnClickListener(v -> dismiss());

        binding.subtitle.setOnClickListener(v -> {
            // The intent is built on the application context and launched through the fragment's
            // startActivity.
            startActivity(new Intent(MyApplication.getAppContext(), AnalyticsBiActivity.class));
            dismiss();
        });

        binding.value.setOnClickListener(v -> {
            // DashboardsActivity builds its own launch from the application context.
            DashboardsActivity.startActivity(MyApplication.getAppContext());
            dismiss();
        });

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // Opens at the collapsed peek height instead of fully expanded.
            BottomSheetBehavior
                    .from(((View) binding.getRoot().getParent()))
                    .setState(BottomSheetBehavior.STATE_COLLAPSED);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
