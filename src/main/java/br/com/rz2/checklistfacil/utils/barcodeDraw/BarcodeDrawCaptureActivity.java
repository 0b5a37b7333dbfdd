package br.com.rz2.checklistfacil.utils.barcodeDraw;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.utils.ScreenUtils;
import br.com.rz2.checklistfacil.utils.barcodeDraw.ui.camera.CameraDrawSource;
import br.com.rz2.checklistfacil.utils.barcodeDraw.ui.camera.CameraDrawSourcePreview;
import br.com.rz2.checklistfacil.utils.barcodeDraw.ui.camera.GraphicDrawOverlay;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Activity that detects barcodes and returns the one tapped by the user
 * to the calling screen.
 */
public final class BarcodeDrawCaptureActivity extends BaseActivity implements BarcodeDrawGraphicTracker.BarcodeDrawUpdateListener {
    private static final String TAG = "Barcode-reader";

    // Intent request code to handle updating play services if needed.
    private static final int RC_HANDLE_GMS = 9001;

    // Constants used to pass extra data in the intent:
    public static final String AutoFocus = "AutoFocus";
    /**
     * Extra keys shared with callers. Writers and readers must both use these constants so the
     * values match.
     */
    public static final String UseFlash = "UseFlash";
    public static final String BarcodeObject = "Barcode";
    public static final String ShowButton = "ShowButton";
    public static final String SelectUnit = "SelectUnit";
    public static final String IS_PRODUCT_LIST = "isPorductList";
    public static final String PRODUCT_CATEGORY = "productCategory";
    public static final String ITEM_ID = "itemId";

    /**
     * Static, so these values outlive the activity and are shared by every instance. Each onCreate
     * overwrites them from the intent, and onTap sends them back.
     */
    public static int productCategoryId;
    public static int itemId;

    public static boolean isProductList = false;

    private CameraDrawSource mCameraSource;
    private CameraDrawSourcePreview mPreview;
    private GraphicDrawOverlay<BarcodeDrawGraphic> mGraphicOverlay;

    private ScaleGestureDetector scaleGestureDetector;
    private GestureDetector gestureDetector;

    private boolean autoFocus = false;
    private boolean flashmode = false;
    private boolean useFlash = false;

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. Any denied permission shows the denial dialog; the camera source is built
     * only when all are granted.
     */
    private final androidx.activity.result.ActivityResultLauncher<String[]> requestPermissionLauncherForCamera = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                if (result.containsValue(false)) {
                    showAlertDialogPermissionNotGranted(getString(R.string.permission_camera_problem_message), true);
                } else {
                    createCameraSource(autoFocus, useFlash);
                }
            });

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_camera;
    }

    //==============================================================================================
    // Activity Methods
    //==============================================================================================

    /**
     * Initializes the UI and the camera source.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.barcode_draw_main);

        mPreview = (CameraDrawSourcePreview) findViewById(R.id.preview);
        mGraphicOverlay = (GraphicDrawOverlay<BarcodeDrawGraphic>) findViewById(R.id.graphicOverlay);

        // read parameters from the intent used to launch the activity.
        autoFocus = getIntent().getBooleanExtra(AutoFocus, false);
        useFlash = getIntent().getBooleanExtra(UseFlash, false);
        // startActivityForResult below never sets ShowButton, so the select-unit action appears
        // only for callers that build their own intent.
        boolean acceptSelectUnit = getIntent().getBooleanExtra(ShowButton, false);
        isProductList = getIntent().getBooleanExtra(IS_PRODUCT_LIST, false);
        productCategoryId = getIntent().getIntExtra(PRODUCT_CATEGORY, 0);
        itemId = getIntent().getIntExtra(ITEM_ID, 0);

        // Check for the camera permission before accessing the camera.  If the
        // permission is not granted yet, request permission.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)){
                showAlertDialogRequestPermissionRationale(requestPermissionLauncherForCamera,
                        new String[]{Manifest.permission.CAMERA},getString(R.string.permission_camera_rationale_message), true);
            }
            else {
                requestPermissionLauncherForCamera.launch(new String[] {Manifest.permission.CAMERA});
            }
        } else {
            createCameraSource(autoFocus, useFlash);
        }

        gestureDetector = new GestureDetector(this, new BarcodeDrawCaptureActivity.CaptureGestureListener());
        scaleGestureDetector = new ScaleGestureDetector(this, new BarcodeDrawCaptureActivity.ScaleListener());

        Switch flash = findViewById(R.id.switch_flash);
        flash.setOnCheckedChangeListener((buttonView, isChecked) -> changeFlashStatus());
        String systemColor = SessionManager.getSystemColor();
        // Colors of three characters or fewer are ignored, and the default theme is kept.
        if (systemColor != null && systemColor.length() > 3) {
            ScreenUtils screenUtils = new ScreenUtils(systemColor, getWindow());
            screenUtils.changeColor(getSupportActionBar());
            screenUtils.changeSwitchColor(flash);
        }
        if (acceptSelectUnit) {
            TextView actionText = (TextView) findViewById(R.id.txtActionBar);
            actionText.setText(getString(R.string.selectUnit));
            actionText.setVisibility(View.VISIBLE);
            actionText.setOnClickListener(v-> {
                Intent selectUnitResultIntent = new Intent();
                // This result carries the int -1 under BarcodeObject instead of a Barcode, so
                // receivers must check SelectUnit before reading it.
                selectUnitResultIntent.putExtra(BarcodeObject, -1);
                selectUnitResultIntent.putExtra(SelectUnit, true);
                setResult(CommonStatusCodes.SUCCESS, selectUnitResultIntent);
                finish();
            });
        }
    }

    @Override
    protected void onConfigActionBar(ActionBar actionBar) {
        super.onConfigActionBar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

    }

    /**
     * flashmode flips only after setParameters succeeds, so a failed change leaves the flag
     * matching the actual torch state.
     */
    private void changeFlashStatus(){
        Camera cam = mCameraSource != null ? getCamera(mCameraSource) : null;
        if (cam != null) {
            try {
                Camera.Parameters p = cam.getParameters();
                p.setFlashMode(flashmode ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
                cam.setParameters(p);
                flashmode = !flashmode;
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the camera source.  Note that this uses a high preview resolution
     * so that the barcode detector can detect small barcodes at a distance.
     */
    @SuppressLint("InlineApi")
    private void createCameraSource(boolean autoFocus, boolean useFlash) {
        Context context = getApplicationContext();

        // A barcodeDetector is created to track barcodes.  An associated multi-processor instance
        // is set to receive the barcode detection results, track the barcodes, and maintain
        // graphics for each barcode on screen.  The factory is used by the multi-processor to
        // create a separate tracker instance for each barcode.
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(context).build();
        BarcodeDrawTrackerFactory barcodeDrawFactory = new BarcodeDrawTrackerFactory(mGraphicOverlay, this);
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(barcodeDrawFactory).build());

        // Creation continues even when the detector is not operational yet; low storage is only
        // reported to the user.
        if (!barcodeDetector.isOperational()) {
            Log.w(TAG, "Detector dependencies are not yet available.");

            // Check for low storage.
            IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            boolean hasLowStorage = false;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // With a null receiver this only reads the sticky low-storage broadcast, so a
                // non-null result means storage is low right now. The overload taking the export
                // flag exists only from API 33.
                hasLowStorage = registerReceiver(null, lowstorageFilter, Context.RECEIVER_NOT_EXPORTED) != null;
            } else {
                hasLowStorage = registerReceiver(null, lowstorageFilter) != null;
            }

            if (hasLowStorage) {
                Toast.makeText(this, R.string.low_storage_error, Toast.LENGTH_LONG).show();
                Log.w(TAG, getString(R.string.low_storage_error));
            }
        }

        CameraDrawSource.Builder builder = new CameraDrawSource.Builder(getApplicationContext(), barcodeDetector)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setRequestedPreviewSize(1600 ,1024)
            .setRequestedFps(15.0f)
            .setFocusMode(autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null)
            .setFlashMode(useFlash ? Camera.Parameters.FLASH_MODE_TORCH : null);

        mCameraSource = builder
            .build();
    }

    /**
     * Reaches the Camera held inside CameraDrawSource by reflection. Only the first field of type
     * Camera is examined. Returns null when no such field exists, when its value is null, or when
     * access fails.
     */
    private static Camera getCamera(@NonNull CameraDrawSource cameraSource) {
        Field[] declaredFields = CameraDrawSource.class.getDeclaredFields();

        for (Field field : declaredFields) {
            if (field.getType() == Camera.class) {
                field.setAccessible(true);
                try {
                    Camera camera = (Camera) field.get(cameraSource);
                    if (camera != null) {
                        return camera;
                    }
                    return null;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        return null;
    }

    /**
     * Starts the camera source.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startCameraSource();
    }

    /**
     * Stops the camera preview.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mPreview != null) {
            mPreview.stop();
        }
    }

    /**
     * Releases the resources associated with the camera preview.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPreview != null) {
            mPreview.release();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean scaleHandled = scaleGestureDetector.onTouchEvent(event);
        boolean gestureHandled = gestureDetector.onTouchEvent(event);
        // Both detectors are called before the results are combined, so each sees every event.
        // Folding the calls into one || expression would skip the gesture detector whenever
        // scaling handles an event.
        return scaleHandled || gestureHandled || super.onTouchEvent(event);
    }

    //==============================================================================================
    // Camera Source Preview
    //==============================================================================================

    /**
     * Starts the camera source, if it exists.
     */
    private void startCameraSource() throws SecurityException {
        // check that the device has play services available.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                getApplicationContext());
        // When Play services are unavailable, the error dialog is shown, but starting the camera
        // is still attempted.
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg =
                    GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS);
            dlg.show();
        }

        // After a start failure the source is released and cleared. It is created only in onCreate
        // or the permission callback, so later resumes do not retry until the activity is
        // recreated.
        if (mCameraSource != null) {
            try {
                mPreview.start(mCameraSource, mGraphicOverlay);
            } catch (IOException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                mCameraSource.release();
                mCameraSource = null;
            }
        }
    }

    public static void startActivityForResult(Fragment fragment, boolean isAutoFocus, boolean useFlash, int requestCodeOpenCamera, boolean isProductList, int productCategory, int itemId) {
        Intent barcodeCaptureIntent = new Intent(fragment.getContext(), BarcodeDrawCaptureActivity.class);
        barcodeCaptureIntent.putExtra(BarcodeDrawCaptureActivity.AutoFocus, isAutoFocus);
        barcodeCaptureIntent.putExtra(BarcodeDrawCaptureActivity.UseFlash, useFlash);
        barcodeCaptureIntent.putExtra(BarcodeDrawCaptureActivity.IS_PRODUCT_LIST, isProductList);
        barcodeCaptureIntent.putExtra(BarcodeDrawCaptureActivity.PRODUCT_CATEGORY, productCategory);
        barcodeCaptureIntent.putExtra(BarcodeDrawCaptureActivity.ITEM_ID, itemId);

        // The result is delivered to the fragment's onActivityResult under requestCodeOpenCamera.
        fragment.startActivityForResult(barcodeCaptureIntent, requestCodeOpenCamera);
    }

    /**
     * onTap returns the tapped barcode result to the calling Activity.
     *
     * @param rawX - the raw position of the tap
     * @param rawY - the raw position of the tap.
     * @return true if the activity is ending.
     */
    private boolean onTap(float rawX, float rawY) {
        // Find tap point in preview frame coordinates.
        int[] location = new int[2];
        mGraphicOverlay.getLocationOnScreen(location);
        // Converts screen pixels to preview-frame coordinates. Example: with the overlay's left
        // edge at 100, a width scale of 2 and a tap at rawX 300, x = (300 - 100) / 2 = 100.
        float x = (rawX - location[0]) / mGraphicOverlay.getWidthScaleFactor();
        float y = (rawY - location[1]) / mGraphicOverlay.getHeightScaleFactor();

        float bestFit = Float.MAX_VALUE;

        // Find the barcode whose center is closest to tap point.
        Barcode best = null;
        for (BarcodeDrawGraphic graphic : mGraphicOverlay.getGraphics()) {
            Barcode barcode = graphic.getBarcode();

            // The first box containing the tap wins even if a later box would be closer. Otherwise
            // the nearest center seen so far is kept.
            if (barcode.getBoundingBox().contains((int) x, (int) y)) {
                // Exact hit, no need to keep looking.
                best = barcode;
                break;
            }

            float dx = x - barcode.getBoundingBox().centerX();
            float dy = y - barcode.getBoundingBox().centerY();
            // Squared distance ranks candidates the same way as the true distance, so no square
            // root is needed.
            float distance = (dx * dx) + (dy * dy);  // actually squared distance

            if (distance < bestFit) {
                bestFit = distance;
                best = barcode;
            }
        }

        // With no graphics on screen nothing is returned, and the tap falls through to the default
        // handling.
        if (best == null) {
            return false;
        }

        Intent data = new Intent();
        data.putExtra(BarcodeObject, best);
        data.putExtra(SelectUnit, false);
        data.putExtra(IS_PRODUCT_LIST, isProductList);
        data.putExtra(PRODUCT_CATEGORY, productCategoryId);
        data.putExtra(ITEM_ID, itemId);

        // This uses the same SUCCESS code as the select-unit path; SelectUnit false tells the
        // caller that BarcodeObject holds a Barcode.
        setResult(CommonStatusCodes.SUCCESS, data);
        finish();

        return true;
    }

    @Override
    public void onBarcodeDetected(Barcode barcode) {
    }

    private class CaptureGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Falls back to the default handling when no barcode was picked.
            return onTap(e.getRawX(), e.getRawY()) || super.onSingleTapConfirmed(e);
        }
    }

    private class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        /**
         * Responds to scaling events for a gesture in progress.
         * Reported by pointer motion.
         *
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         * @return Whether or not the detector should consider this event
         * as handled. If an event was not handled, the detector
         * will continue to accumulate movement until an event is
         * handled. This can be useful if an application, for example,
         * only wants to update scaling factors if the change is
         * greater than 0.01.
         */
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Returning false keeps the detector accumulating, so the scale factor read in
            // onScaleEnd covers the whole pinch rather than only its last step.
            return false;
        }

        /**
         * Responds to the beginning of a scaling gesture. Reported by
         * new pointers going down.
         *
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         * @return Whether or not the detector should continue recognizing
         * this gesture. For example, if a gesture is beginning
         * with a focal point outside of a region where it makes
         * sense, onScaleBegin() may return false to ignore the
         * rest of the gesture.
         */
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        /**
         * Responds to the end of a scale gesture. Reported by existing
         * pointers going up.
         * <p>
         * Once a scale has ended, {@link ScaleGestureDetector#getFocusX()}
         * and {@link ScaleGestureDetector#getFocusY()} will return focal point
         * of the pointers remaining on the screen.
         *
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         */
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            //Do scaling here
            CameraDrawSource cameraSource = getCameraSource(BarcodeDrawCaptureActivity.this);
            // Zoom is applied once, when the pinch ends, not continuously during the gesture.
            if (cameraSource != null) {
                cameraSource.doZoom(detector.getScaleFactor());
            }
        }
    }

    private static CameraDrawSource getCameraSource(@NonNull BarcodeDrawCaptureActivity barcodeCaptureActivity) {
        return barcodeCaptureActivity.mCameraSource;
    }
}
