/*
 * Shows the checklist filter form and gives it an up button that closes the screen. onCreate
 * inflates the layout through data binding and passes this activity to the layout as its handlers.
 * It then installs the layout's toolbar as the support action bar before asking for that action
 * bar, so the up arrow can be enabled.
 */
package br.com.rz2.checklistfacil.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.databinding.ActivityChecklistFilterBinding;

/**
 * The checklist filter form (department and checklists, with filter and clear buttons). The
 * layout's bindings take this activity as their handlers.
 */
public class ChecklistFilterActivity extends BaseActivity {

    private ActivityChecklistFilterBinding binding;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_checklist_filter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutResource());
        binding.setHandlers(this);
        setSupportActionBar(binding.actionBar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is enabled only when an action bar
        // is present.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
