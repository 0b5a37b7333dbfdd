package br.com.rz2.checklistfacil.activity;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.common.activities.BaseActivity;
import br.com.rz2.checklistfacil.databinding.ActivityPermissionsBinding;
import br.com.rz2.checklistfacil.utils.Permissions;

/**
 * Explains why the app needs the location and camera permissions and asks for them; login opens it
 * while they are missing. Whatever the user answers, the screen closes and login goes on.
 */
public class PermissionsActivity extends BaseActivity {

    private final ActivityResultLauncher<String[]> permissionsLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> finish());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPermissionsBinding binding = ActivityPermissionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.textViewPermissionsTitle.setText(R.string.label_permission);
        binding.textViewPermissionsSubtitle.setText(R.string.location_permission_rationale_message);
        binding.buttonContinue.setOnClickListener(view -> requestPermissions());
    }

    private void requestPermissions() {
        // Already granted (for example from the system settings) means there is nothing to ask.
        if (Permissions.hasGrantedPermissions(this)) {
            finish();
            return;
        }
        List<String> permissions = new ArrayList<>(Arrays.asList(Permissions.getLocationPermissions()));
        permissions.addAll(Arrays.asList(Permissions.getCameraOnlyPermissions()));
        permissionsLauncher.launch(permissions.toArray(new String[0]));
    }
}
