package br.com.rz2.checklistfacil.utils.barcodeReader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ui.binding.CameraScanBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.utils.ScreenUtils;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

/**
 * Reads a barcode or QR code with the camera and returns the first one detected to the calling
 * screen, under the "Barcode" extra with CommonStatusCodes.SUCCESS. With ShowButton the screen also
 * offers to pick a unit by hand, returned as SelectUnit true.
 */
public final class BarcodeCaptureActivity extends BaseActivity {
    private static final String TAG = "Barcode-reader";

    // Extra keys shared with the callers.
    public static final String AutoFocus = "AutoFocus";
    public static final String UseFlash = "UseFlash";
    public static final String BarcodeObject = "Barcode";
    public static final String ShowButton = "ShowButton";
    public static final String SelectUnit = "SelectUnit";

    private CameraScanBinding binding;
    private CameraSource mCameraSource;

    private boolean autoFocus = false;
    private boolean useFlash = false;

    /**
     * The result is returned once; later detections of the same frame burst are ignored.
     */
    private boolean resultSent = false;

    private final ActivityResultLauncher<String[]> requestPermissionLauncherForCamera = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                if (result.containsValue(false)) {
                    showAlertDialogPermissionNotGranted(getString(R.string.permission_camera_problem_message), true);
                } else {
                    createCameraSource(autoFocus, useFlash);
                    startCameraSource();
                }
            });

    public static void startActivityForResult(Fragment fragment, boolean isAutoFocus, boolean useFlash, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), BarcodeCaptureActivity.class);
        intent.putExtra(AutoFocus, isAutoFocus);
        intent.putExtra(UseFlash, useFlash);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_barcode_capture;
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        binding = DataBindingUtil.setContentView(this, getLayoutResource());
        setupToolbar();

        autoFocus = getIntent().getBooleanExtra(AutoFocus, false);
        useFlash = getIntent().getBooleanExtra(UseFlash, false);
        boolean acceptSelectUnit = getIntent().getBooleanExtra(ShowButton, false);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                showAlertDialogRequestPermissionRationale(requestPermissionLauncherForCamera,
                        new String[]{Manifest.permission.CAMERA}, getString(R.string.permission_camera_rationale_message), true);
            } else {
                requestPermissionLauncherForCamera.launch(new String[]{Manifest.permission.CAMERA});
            }
        } else {
            createCameraSource(autoFocus, useFlash);
        }

        binding.flashSwitch.setChecked(useFlash);
        binding.flashSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> changeFlashStatus(isChecked));
        String systemColor = SessionManager.getSystemColor();
        if (systemColor != null && systemColor.length() > 3) {
            ScreenUtils screenUtils = new ScreenUtils(systemColor, getWindow());
            screenUtils.changeColor(getSupportActionBar());
            screenUtils.changeSwitchColor(binding.flashSwitch);
        }

        if (acceptSelectUnit) {
            binding.actionButton.setText(getString(R.string.selectUnit));
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setOnClickListener(v -> {
                Intent selectUnitResultIntent = new Intent();
                selectUnitResultIntent.putExtra(SelectUnit, true);
                setResult(CommonStatusCodes.SUCCESS, selectUnitResultIntent);
                finish();
            });
        } else {
            binding.actionButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onConfigActionBar(ActionBar actionBar) {
        super.onConfigActionBar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    /**
     * The detector hands every frame's barcodes to the processor off the main thread; the first
     * non-empty frame is returned to the caller.
     */
    @SuppressLint("InlinedApi")
    private void createCameraSource(boolean autoFocus, boolean useFlash) {
        Context context = getApplicationContext();
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(context).build();
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                SparseArray<Barcode> barcodes = detections.getDetectedItems();
                if (barcodes.size() > 0) {
                    Barcode barcode = barcodes.valueAt(0);
                    runOnUiThread(() -> returnBarcode(barcode));
                }
            }
        });

        if (!barcodeDetector.isOperational()) {
            Log.w(TAG, "Detector dependencies are not yet available.");
        }

        CameraSource.Builder builder = new CameraSource.Builder(context, barcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1600, 1024)
                .setRequestedFps(15.0f)
                .setAutoFocusEnabled(autoFocus);
        mCameraSource = builder.build();
    }

    private void returnBarcode(Barcode barcode) {
        if (resultSent) {
            return;
        }
        resultSent = true;
        Intent data = new Intent();
        data.putExtra(BarcodeObject, barcode);
        data.putExtra(SelectUnit, false);
        setResult(CommonStatusCodes.SUCCESS, data);
        finish();
    }

    /**
     * The torch is switched through the camera's parameters; a camera that refuses it keeps its
     * mode.
     */
    @SuppressWarnings("deprecation")
    private void changeFlashStatus(boolean on) {
        if (mCameraSource == null) {
            return;
        }
        try {
            java.lang.reflect.Field[] fields = CameraSource.class.getDeclaredFields();
            for (java.lang.reflect.Field field : fields) {
                if (field.getType() == Camera.class) {
                    field.setAccessible(true);
                    Camera camera = (Camera) field.get(mCameraSource);
                    if (camera != null) {
                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(parameters);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCameraSource();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding != null) {
            binding.cameraPreview.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.cameraPreview.release();
        }
    }

    private void startCameraSource() throws SecurityException {
        if (mCameraSource != null) {
            try {
                binding.cameraPreview.start(mCameraSource, binding.graphicOverlay);
            } catch (IOException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                mCameraSource.release();
                mCameraSource = null;
            }
        }
    }
}
