/*
 * Runs a camera screen that recognizes text and hands it back to the caller in the "tag_value"
 * result extra. The caller's "tag_scale" extra picks the mode. With 25, a plate processor passes
 * its result to finishWithText, which closes the screen. Any other value sends each frame's text
 * to updateDetectedText, and with 4 the preview image becomes a confirm button that returns the
 * latest text. onCreate binds the layout before building the camera source, which draws on
 * binding.overlay; onResume and onPause start and stop the preview, and onDestroy releases the
 * source.
 */
package br.com.rz2.checklistfacil.ocr;

import app.ui.binding.CameraOcrBinding;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.ocr.camera.CameraSource;
import br.com.rz2.checklistfacil.ocr.helper.VisionImageProcessor;
import br.com.rz2.checklistfacil.ocr.processor.PlateTextProcessor;
import br.com.rz2.checklistfacil.ocr.processor.TextPreviewProcessor;
import br.com.rz2.checklistfacil.utils.ScreenUtils;

import com.google.android.gms.common.annotation.KeepName;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Activity that reads text through the camera.
 */
@KeepName
public class OcrDetectorActivity extends BaseActivity {
    /**
     * Starts false and flips only after the camera accepts new parameters, so a failed toggle
     * leaves it matching the torch state this screen last set.
     */
    private boolean flashOn;

    // OCR mode passed by the caller; 25 returns the first detected text right away
    private int scale = 4;

    /**
     * Built in onCreate; set back to null if the preview fails to start, which makes later resumes
     * and onDestroy skip it.
     */
    private CameraSource cameraSource = null;
    private CameraOcrBinding binding;

    /**
     * Latest text from the preview processor, returned by the confirm click; if nothing was
     * recognized yet, confirming returns an empty string.
     */
    private String detectedText = "";

    @Override
    protected int getLayoutResource() {
        return 2131558477;
    }

    @Override
    protected void onConfigActionBar(ActionBar actionBar) {
        super.onConfigActionBar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    //==============================================================================================
    // Activity Methods
    //==============================================================================================

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = (CameraOcrBinding) DataBindingUtil.setContentView(this, getLayoutResource());

        // The session colour is applied only when it is longer than three characters; null or
        // shorter values keep the default look.
        String colorCode = SessionManager.getSystemColor();
        if (colorCode != null && colorCode.length() > 3) {
            ScreenUtils screenUtils = new ScreenUtils(colorCode, getWindow());
            screenUtils.changeColor(getSupportActionBar());
        }

        Bundle extras = getIntent().getExtras();
        // A missing "tag_scale" key keeps 4, and with no extras at all the field initializer's 4
        // stays.
        if (extras != null) this.scale = extras.getInt("tag_scale", 4);
        // The camera source needs binding.overlay, so it is created after the content view is
        // bound; setLayout then wires the controls for the chosen mode.
        this.createCameraSource();
        setLayout();
    }

    private void createCameraSource() {
        if (cameraSource == null) cameraSource = new CameraSource(this, binding.overlay);
        try {
            cameraSource.setFrameProcessor(createProcessor());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private VisionImageProcessor createProcessor() {
        // Only 25 selects the plate processor; 4 and every other value get the preview processor,
        // which keeps updating text instead of finishing.
        if (scale != 25)
            return new TextPreviewProcessor(this::updateDetectedText);

        return new PlateTextProcessor(this::finishWithText);
    }

    private void updateDetectedText(String text) {
        this.detectedText = text;

        if (binding.subtitleText != null)
            binding.subtitleText.setText(text);
    }

    /**
     * Called by the plate processor; returns its text as "tag_value" and closes the screen without
     * waiting for the user.
     */
    private void finishWithText(String text) {
        Intent data = new Intent();
        data.putExtra("tag_value", text);
        setResult(RESULT_CANCELED, data);
        finish();
    }

    private void onFlashToggled(CompoundButton switchView, boolean isChecked) {
        // The switch's checked state is ignored; the torch toggles relative to flashOn, so each
        // switch change flips it once.
        this.changeFlashStatus();
    }

    private void onConfirmClicked(View view) {
        Intent data = new Intent();
        data.putExtra("tag_value", this.detectedText);
        setResult(RESULT_CANCELED, data);
        finish();
    }

    private void setLayout() {
        binding.flashSwitch.setOnCheckedChangeListener(this::onFlashToggled);

        // Only mode 4 shows and wires the preview image; in other preview modes it keeps its
        // layout visibility and has no click handler set here.
        if (scale == 4) {
            binding.previewImage.setVisibility(View.VISIBLE);
            binding.previewImage.setOnClickListener(this::onConfirmClicked);
        }

        if (scale == 25)
            binding.titleText.setText(getText(2132018427));
    }

    /**
     * Restarts the camera.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, which is where the preview
        // first starts.
        startCameraSource();
    }

    /**
     * Stops the camera.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Only the preview stops; the source is kept so onResume can restart it, and onDestroy
        // releases it.
        binding.cameraPreview.stop();
    }

    /**
     * Releases the resources associated with the camera source, the associated detectors, and the
     * rest of the processing pipeline.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraSource != null) cameraSource.release();
    }

    /**
     * Starts or restarts the camera source, if it exists.
     */
    private void startCameraSource() {
        if (cameraSource != null) {
            try {
                binding.cameraPreview.start(cameraSource, binding.overlay);
            } catch (IOException e) {
                // Releasing and clearing the source after a failed start makes later resumes skip
                // starting it.
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * Toggles the camera flash mode.
     */
    private void changeFlashStatus() {
        // When no camera is found the toggle does nothing and flashOn stays as it was.
        Camera camera = findCamera(this.cameraSource);

        if (camera != null) {
            try {
                Camera.Parameters parameter = camera.getParameters();
                // Example: with flashOn false the mode becomes TORCH and flashOn turns true; the
                // next toggle sets OFF and turns it false.
                parameter.setFlashMode(this.flashOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameter);
                flashOn = !flashOn;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Reads the private Camera field of the camera source through reflection
    private static Camera findCamera(CameraSource cameraSource) {
        // Uses the first declared field of type Camera; if its value is null, or reading it fails,
        // the loop stops and null is returned without checking later fields.
        for (Field field : CameraSource.class.getDeclaredFields()) {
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

    //==============================================================================================
    // Graphic Ocr
    //==============================================================================================

    public interface TextRecognitionListener {
        /**
         * Receives the text detected by the OCR processor.
         */
        void onTextMatch(String itemText);
    }

    /**
     * Launches the screen for a result, so the fragment receives "tag_value" in onActivityResult
     * with this requestCode; scale selects the mode read in onCreate.
     */
    public static void start(Fragment fragment, int requestCode, int scale) {
        Intent intent = new Intent(fragment.getContext(), OcrDetectorActivity.class);
        intent.putExtra("tag_scale", scale);

        fragment.startActivityForResult(intent, requestCode);
    }
}
