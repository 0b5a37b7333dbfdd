/*
 * Gives typed access to the nine views of the bottom_sheet_audio_recorder layout: two
 * ConstraintLayout groups, three ImageButtons, a Button, two TextViews and a Chronometer. The
 * fields are final and filled once through the protected constructor by a concrete subclass. The
 * static inflate overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(), and their component-taking twins call
 * ViewDataBinding.inflateInternal with R.layout.bottom_sheet_audio_recorder. bind works on a view
 * that is already inflated and casts the result of ViewDataBinding.bind for the same layout id.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

@SuppressWarnings("unchecked")
public abstract class BottomSheetAudioRecorderBinding extends ViewDataBinding {

    public final Chronometer audioElapsedTimeChronometer;

    public final Button buttonClose;

    public final ImageButton cancelRecordAudioButtons;

    public final ConstraintLayout recordAudioLayout;

    public final ConstraintLayout recordingAudioLayout;

    public final ImageButton saveAudioButton;

    public final ImageButton startRecordAudioButton;

    public final TextView tapToRecordAudioTextView;

    public final TextView textViewRecordingAudio;

    /**
     * The nine view parameters arrive in alphabetical field order, not layout order. The subclass
     * pulls each one from a fixed slot of its bindings array, so reordering parameters here needs
     * the same change there.
     */
    protected BottomSheetAudioRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              Chronometer audioElapsedTimeChronometer, Button buttonClose,
                                              ImageButton cancelRecordAudioButtons, ConstraintLayout recordAudioLayout,
                                              ConstraintLayout recordingAudioLayout, ImageButton saveAudioButton,
                                              ImageButton startRecordAudioButton, TextView tapToRecordAudioTextView,
                                              TextView textViewRecordingAudio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioElapsedTimeChronometer = audioElapsedTimeChronometer;
        this.buttonClose = buttonClose;
        this.cancelRecordAudioButtons = cancelRecordAudioButtons;
        this.recordAudioLayout = recordAudioLayout;
        this.recordingAudioLayout = recordingAudioLayout;
        this.saveAudioButton = saveAudioButton;
        this.startRecordAudioButton = startRecordAudioButton;
        this.tapToRecordAudioTextView = tapToRecordAudioTextView;
        this.textViewRecordingAudio = textViewRecordingAudio;
    }

    public static BottomSheetAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; inflation and attachment follow the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.bottom_sheet_audio_recorder under root. attachToRoot decides whether
        // the view is added to root or only uses its layout params.
        return ViewDataBinding.<BottomSheetAudioRecorderBinding>inflateInternal(inflater, R.layout.bottom_sheet_audio_recorder, root, attachToRoot, component);
    }

    public static BottomSheetAudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers that provide no parent, such as a bottom sheet dialog that sets its own
        // content view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Uses a null parent and no attachment, so the returned root is detached until the caller
        // adds it.
        return ViewDataBinding.<BottomSheetAudioRecorderBinding>inflateInternal(inflater, R.layout.bottom_sheet_audio_recorder, null, false, component);
    }

    public static BottomSheetAudioRecorderBinding bind(@NonNull View view) {
        // Forwards with the default component to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetAudioRecorderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a bottom_sheet_audio_recorder layout, because the cast
        // assumes bind returns this type for that layout id.
        return (BottomSheetAudioRecorderBinding)bind(component, view, R.layout.bottom_sheet_audio_recorder);
    }
}
