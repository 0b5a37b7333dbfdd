/*
 * Full-screen camera screen that captures one photo or one video and returns its file path to the
 * caller as an activity result. A caller starts it through one of the two static helpers, which
 * store the request code as the SESSION_TYPE extra; onCreate picks picture or video mode from that
 * extra, registers the capture listener and opens the camera. Button handlers start a capture, and
 * the listener callbacks put the file path into the launching intent under CAPTURED_FILE_PATH, set
 * RESULT_OK and finish. While video records, a countdown timer shows the elapsed seconds, and the
 * last value goes to analytics. The camera is opened in onCreate and onResume and closed in
 * onPause.
 */
package br.com.rz2.checklistfacil.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.firebase.AnalyticsLog;

import camera.FlashModeManager;

import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;

import br.com.rz2.checklistfacil.databinding.ActivityCameraViewBinding;

import com.otaliastudios.cameraview.controls.Mode;

import java.io.File;
import java.util.Locale;

public class CameraViewActivity extends AppCompatActivity {

    /**
     * Intent extra key whose value is one of the two request codes below; onCreate reads it and
     * falls back to video when it is absent.
     */
    public static final String SESSION_TYPE = "extra_session_type";
    /**
     * Used both as the SESSION_TYPE value and as the request code, so the caller's
     * onActivityResult can tell which capture it asked for.
     */
    public static final int CAPTURE_PICTURE_RC = 112;
    public static final int CAPTURE_VIDEO_RC = 113;
    /**
     * Result code set when starting a capture throws; it reaches the caller only once the activity
     * finishes.
     */
    public static final int CAPTURE_ERROR = 114;
    /**
     * Key of the absolute path of the captured file in the returned intent.
     */
    public static final String CAPTURED_FILE_PATH = "captured_file_path";

    private ActivityCameraViewBinding mBinding;

    /**
     * 15000 ms, used as the recording limit passed to takeVideo and as the timer length; the timer
     * label has "00:15" written into it, so changing this value means changing that label too.
     */
    private static final int MAX_CAPTURE_TIME = 1000 * 15; //milliseconds
    private CountDownTimer mCountDownTimer;

    /**
     * Elapsed whole seconds, written by onTick and read in onVideoTaken for the analytics event.
     */
    private Integer duration = 0;

    /**
     * The result arrives in the caller's onActivityResult with CAPTURE_PICTURE_RC.
     */
    public static void startActivityForPicture(Activity activity) {
        Intent intent = new Intent(activity, CameraViewActivity.class);
        intent.putExtra(SESSION_TYPE, CAPTURE_PICTURE_RC);
        activity.startActivityForResult(intent, CAPTURE_PICTURE_RC);
    }

    public static void startActivityForVideo(Activity activity) {
        Intent intent = new Intent(activity, CameraViewActivity.class);
        intent.putExtra(SESSION_TYPE, CAPTURE_VIDEO_RC);
        activity.startActivityForResult(intent, CAPTURE_VIDEO_RC);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, 2131558446);
        mBinding.setLifecycleOwner(this);

        // Tap triggers autofocus and pinch zooms.
        mBinding.cameraView.mapGesture(com.otaliastudios.cameraview.gesture.Gesture.TAP, com.otaliastudios.cameraview.gesture.GestureAction.AUTO_FOCUS);
        mBinding.cameraView.mapGesture(com.otaliastudios.cameraview.gesture.Gesture.PINCH, com.otaliastudios.cameraview.gesture.GestureAction.ZOOM);

        // INVISIBLE rather than GONE, so the icon keeps its place in the layout when the device
        // has no front camera.
        mBinding.swapCameraIcon.setVisibility(checkCameraFront(this) ? View.VISIBLE : View.INVISIBLE);

        int captureType = getIntent().getIntExtra(SESSION_TYPE, CAPTURE_VIDEO_RC);
        boolean isVideo = captureType == CAPTURE_VIDEO_RC;

        if (isVideo) {
            setVideoMode();
        } else {
            setPictureMode();
        }

        // Listeners are added before open, so no camera event is missed.
        configCameraListeners();
        mBinding.cameraView.open();
    }


    /**
     * Both capture paths end here: video starts the timer when recording begins and returns the
     * recorded file; picture closes the camera, writes the image to the cache directory and
     * returns that path.
     */
    private void configCameraListeners() {
        mBinding.cameraView.addCameraListener(new com.otaliastudios.cameraview.CameraListener() {

            @Override
            public void onVideoRecordingStart() {
                super.onVideoRecordingStart();
                startVideoCountDownTimer();
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                super.onVideoTaken(result);
                final long fileSizeInBytes = result.getFile().length();
                AnalyticsLog.registerRecordedVideoEvent(fileSizeInBytes, duration);
                // Cancelling here stops onTick from updating the label after the result is set.
                stopTimer();
                Bundle extras = new Bundle();
                extras.putString(CAPTURED_FILE_PATH, result.getFile().getAbsolutePath());
                // The launching intent is reused as the result, so SESSION_TYPE goes back with the
                // path.
                Intent resultIntent = getIntent();
                resultIntent.putExtras(extras);
                setResult(RESULT_OK, resultIntent);
                finish();
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);
                mBinding.cameraView.close();
                // The name is fixed, so each new picture overwrites the previous one at the same
                // path; a caller that keeps pictures must copy the file before the next capture.
                final File file = new File(MyApplication.getAppContext().getCacheDir(), "temp.jpg");
                result.toFile(file, file2 -> {
                    // Only a non-null file leads to a result; otherwise no result is set and the
                    // screen stays open.
                    if (file2 != null) {
                        Bundle extras = new Bundle();
                        extras.putString(CAPTURED_FILE_PATH, file.getAbsolutePath());
                        Intent resultIntent = getIntent();
                        resultIntent.putExtras(extras);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                });
            }
        });
    }

    private void startVideoCountDownTimer() {
        // Ticks once per second for the whole recording limit.
        mCountDownTimer = new CountDownTimer(MAX_CAPTURE_TIME, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // elapsed recording time in seconds
                duration = (MAX_CAPTURE_TIME / 1000) - (int) (millisUntilFinished / 1000);
                // For example, with 11800 ms left the duration is 15 - 11 = 4 and the label reads
                // "00:04 / 00:15"; %02d pads single digits.
                final String recordString = String.format(Locale.getDefault(), "00:%02d / 00:15", duration);
                mBinding.timerTextView.setText(recordString);
            }

            // Nothing happens here; recording length is bounded by the limit given to takeVideo.
            @Override
            public void onFinish() {

            }
        };
        mCountDownTimer.start();
    }

    /**
     * Does nothing when no recording has started yet.
     */
    private void stopTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    private void setVideoMode() {
        mBinding.cameraView.setMode(Mode.VIDEO);

        mBinding.startRecordVideoButton.setVisibility(View.VISIBLE);
        // The flash is not offered in video mode; onSwapCameraClick keeps to this rule.
        mBinding.flashIcon.setVisibility(View.GONE);
    }

    private void setPictureMode() {
        mBinding.cameraView.setMode(Mode.PICTURE);
        // Turns off the camera sounds in picture mode.
        mBinding.cameraView.setPlaySounds(false);

        mBinding.startRecordVideoButton.setVisibility(View.GONE);
        mBinding.stopRecordVideoButton.setVisibility(View.GONE);
        mBinding.takePictureButton.setVisibility(View.VISIBLE);

        // Applies the flash state held in FlashModeManager, so the mode chosen earlier carries
        // over.
        handleFlashLight();
    }

    /**
     * The name comes from generateUniqueFileName with a "video" prefix and ".mp4" extension,
     * inside the public DCIM directory.
     */
    private File generateVideoFile() {
        final File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        final String fileName = ItemResponseFileBL.generateUniqueFileName("video", ".mp4");
        return new File(directory, fileName);
    }

    private static boolean checkCameraFront(final Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }

    private void handleFlashLight() {
        if (hasFlashlight()) {
            mBinding.flashIcon.setVisibility(View.VISIBLE);
            setCurrentFlashMode();
        } else {
            mBinding.flashIcon.setVisibility(View.GONE);
        }
    }

    private boolean hasFlashlight() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Camera flash and icon are both read from FlashModeManager, so they always match each other.
     */
    private void setCurrentFlashMode() {
        mBinding.cameraView.setFlash(FlashModeManager.Companion.getFlash());
        mBinding.flashIcon.setImageResource(FlashModeManager.Companion.getIconRes());
    }

    /**
     * Toggles the shared mode and then applies it to the camera and icon.
     */
    public void onFlashButtonClick(final View view) {
        FlashModeManager.Companion.toggle();
        setCurrentFlashMode();
    }

    public void onSwapCameraClick(final View view) {
        // The front camera hides the flash icon; going back shows it only when the device has a
        // flash and the screen is in picture mode.
        if (mBinding.cameraView.getFacing() == com.otaliastudios.cameraview.controls.Facing.BACK) {
            mBinding.cameraView.setFacing(com.otaliastudios.cameraview.controls.Facing.FRONT);
            mBinding.flashIcon.setVisibility(View.GONE);
        } else {
            mBinding.cameraView.setFacing(com.otaliastudios.cameraview.controls.Facing.BACK);
            if (hasFlashlight() && mBinding.cameraView.getMode() == Mode.PICTURE) {
                mBinding.flashIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onTakePictureButtonClick(final View view) {
        try {
            mBinding.cameraView.takePicture();
            // The progress overlay stays until onPictureTaken finishes the activity; disabling the
            // record button stops a video from starting meanwhile.
            mBinding.progressBarLayout.setVisibility(View.VISIBLE);
            mBinding.startRecordVideoButton.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            setResult(CAPTURE_ERROR);
        }
    }

    /**
     * Only swaps the buttons and shows the label; the timer starts later in onVideoRecordingStart,
     * once recording has actually begun.
     */
    public void onStartCaptureButtonClick(final View view) {
        try {
            mBinding.startRecordVideoButton.setVisibility(View.GONE);
            mBinding.stopRecordVideoButton.setVisibility(View.VISIBLE);
            mBinding.timerTextView.setVisibility(View.VISIBLE);

            File videoFile = generateVideoFile();

            mBinding.cameraView.takeVideo(videoFile, MAX_CAPTURE_TIME);
        } catch (Exception e) {
            e.printStackTrace();
            setResult(CAPTURE_ERROR);
        }
    }

    public void onStopCaptureButtonClick(final View view) {
        stopTimer();
        // Stopping leads to onVideoTaken, which returns the file and finishes.
        mBinding.cameraView.stopVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera released in onPause.
        mBinding.cameraView.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera whenever the screen is left; onResume opens it again.
        mBinding.cameraView.close();
    }
}
