/*
 * Records microphone audio into an MPEG-4/AAC file, inside a sheet that cannot be dragged away or
 * closed by tapping outside. pauseButton builds a unique path in the current checklist response's
 * audio folder and sets up the MediaRecorder again for each recording. stopButton hands that path
 * to the listener, and closeButton stops and releases the recorder. The mCancelAction flag links
 * stopRecordingAudio and onPause: until the recorder has been stopped, pausing the fragment
 * reports the current path as a finished recording. Every dismissal goes through onDismiss, which
 * stops and releases the recorder.
 */
package br.com.rz2.checklistfacil.bottomsheets;

import app.ui.binding.TimerBinding;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.utils.FileUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.io.IOException;

public class AudioRecorderBottomSheet extends BottomSheetDialogFragment {

    public interface AudioRecorderListener {
        void onFinishRecordAudio(String path);
    }

    private TimerBinding mBinding;
    /**
     * Full path of the current recording; it stays null until the first start, so saving before
     * recording passes null to the listener.
     */
    private String mOutputTempFile;
    /**
     * Created on the first start, reset on later starts, and released and set to null in
     * stopRecordingAudio.
     */
    private MediaRecorder mMediaRecorder;
    private AudioRecorderListener mRecorderListener;
    /**
     * Set when the recorder is stopped; it tells onPause the sheet is already closing, so the file
     * is not reported again.
     */
    private boolean mCancelAction = false;

    /**
     * Required by the framework to recreate the fragment; the listener is then null.
     */
    public AudioRecorderBottomSheet() {
    }

    /**
     * Takes the listener in the constructor.
     */
    public AudioRecorderBottomSheet(AudioRecorderListener mRecorderListener) {
        // With this constructor the listener is set directly, and it is not kept when the fragment
        // is recreated.
        this.mRecorderListener = mRecorderListener;
    }

    private void animateRecordingText() {
        // Fades the hint text from invisible to fully visible over one second, then back,
        // repeating forever, so it blinks while recording.
        AlphaAnimation mHintAnimation = new AlphaAnimation(0.0f, 1.0f);
        mHintAnimation.setDuration(1000);
        mHintAnimation.setRepeatCount(Animation.INFINITE);
        mHintAnimation.setRepeatMode(Animation.REVERSE);
        mBinding.hint.setAnimation(mHintAnimation);
    }

    /**
     * Reports the path first; dismiss then leads to onDismiss, which stops and releases the
     * recorder.
     */
    private void onSaveButtonClicked() {
        if (mRecorderListener != null) {
            mRecorderListener.onFinishRecordAudio(mOutputTempFile);
        }
        dismiss();
    }

    private void startRecordingAudio() {
        mBinding.header.setVisibility(View.GONE);
        mBinding.body.setVisibility(View.VISIBLE);

        // The folder is per checklist response id, and the file name is made unique from the
        // prefix "audio" and the suffix ".mp4".
        File dir = FileUtils.createOrOpen(String.format(FileUtils.FOLDER_AUDIO, MyApplication.getChecklistResponseId()));
        String fileName = ItemResponseFileBL.generateUniqueFileName("audio", ".mp4");
        mOutputTempFile = String.format("%s/%s", dir.getAbsolutePath(), fileName);


        // Removes any leftover file at the same path; if the delete fails, it is only logged and
        // recording goes on.
        File tempFile = new File(mOutputTempFile);
        if (tempFile.exists()) {
            boolean deleted = tempFile.delete();
            if (!deleted) {
                Log.e(AudioRecorderBottomSheet.class.getSimpleName(), "Failed to delete temp audio file: " + mOutputTempFile);
            }
        }

        // A second tap resets the existing recorder, in whatever state, so it can be set up again.
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        } else {
            mMediaRecorder.reset();
        }

        // MediaRecorder needs this order: source, then output format, then encoder and its
        // settings (32 kbps AAC at 44100 Hz), then the output file, all before prepare.
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mMediaRecorder.setAudioEncodingBitRate(32 * 1000);
        mMediaRecorder.setAudioSamplingRate(44100);
        mMediaRecorder.setOutputFile(mOutputTempFile);

        //Handles visual subtleties
        mBinding.timer.stop();
        // Sets the base to the current elapsed time, so the chronometer counts each new recording
        // from 00:00.
        mBinding.timer.setBase(SystemClock.elapsedRealtime());
        mBinding.timer.start();

        animateRecordingText();

        // If prepare or start throws IOException, it is only logged, while the timer and the
        // blinking hint keep running.
        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void stopRecordingAudio() {
        if (mMediaRecorder != null) {
            try {
                // stop throws a RuntimeException if no data was recorded; finally still releases
                // the recorder and clears the field, so the next start creates a new one.
                mMediaRecorder.stop();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }
        // Must be set before dismiss, so onPause does not report the file as saved.
        mCancelAction = true;
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Removing the outside-tap listener keeps a tap outside the sheet from dismissing it.
            // The window flags show the sheet over the lock screen, turn the screen on, and keep
            // it on while recording.
            getDialog().getWindow().getDecorView().findViewById(R.id.touch_outside).setOnClickListener(null);
            getDialog().getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED  |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON     |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            );
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        BottomSheetDialog d = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Made non-hideable once the dialog shows, so dragging cannot hide the sheet in the middle
        // of a recording.
        d.setOnShowListener(dialog -> {
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setHideable(false);
            }

        });
        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = (TimerBinding) DataBindingUtil.inflate(inflater, R.layout.item_recorder, container, false);

        // pauseButton starts or restarts recording; closeButton stops without reporting the file;
        // stopButton saves; startButton just dismisses, which still passes through onDismiss.
        mBinding.pauseButton.setOnClickListener(v -> startRecordingAudio());
        mBinding.closeButton.setOnClickListener(v -> stopRecordingAudio());
        mBinding.stopButton.setOnClickListener(v -> onSaveButtonClicked());
        mBinding.startButton.setOnClickListener(v -> {
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops the recorder on every dismissal, including right after a save.
        stopRecordingAudio();
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        // If the fragment is left before the recorder is stopped, the current path is saved as a
        // finished recording.
        if (!mCancelAction) {
            onSaveButtonClicked();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Opens the sheet fully expanded; any failure is only logged.
            BottomSheetBehavior
                    .from(((View) mBinding.getRoot().getParent()))
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
