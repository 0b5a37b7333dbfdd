package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base for the video recording screen. It holds the camera controls, the preview views and a name
 * input.
 */
public abstract class RecordVideoBinding extends ViewDataBinding {

    /**
     * The fields are declared in a different order from the constructor parameters. Assignment is
     * by name, so only the parameter order matters to subclasses.
     */
    public final ImageView backgroundImage;
    public final LinearLayout bottomBar;
    public final LinearLayout topBar;

    public final FloatingActionButton pauseButton;
    public final FloatingActionButton recordButton;
    public final FloatingActionButton stopButton;
    public final ImageButton flashButton;
    public final ImageButton switchCameraButton;
    public final ImageButton galleryButton;
    public final LinearLayout controlsLayout;
    public final AppCompatEditText nameInput;
    public final ImageView previewImage;
    public final ImageView closeImage;
    public final ConstraintLayout cameraRoot;
    public final RelativeLayout overlayLayout;
    public final VideoView videoView;

    /**
     * Subclasses must pass the views in exactly this order. Several parameters share a type, so a
     * swap compiles but binds the wrong view.
     */
    protected RecordVideoBinding(Object bindingRefs, View view, int localFieldCount,
                              ImageView backgroundImage, LinearLayout topBar, LinearLayout bottomBar,
                              FloatingActionButton recordButton, FloatingActionButton stopButton,
                              FloatingActionButton pauseButton, ImageButton flashButton,
                              ImageButton switchCameraButton, ImageButton galleryButton,
                              LinearLayout controlsLayout, AppCompatEditText nameInput,
                              ImageView previewImage, ImageView closeImage, ConstraintLayout cameraRoot,
                              RelativeLayout overlayLayout, VideoView videoView) {
        super(bindingRefs, view, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        // The record, stop and pause buttons are all FloatingActionButton. Their positions alone
        // tell them apart.
        this.recordButton = recordButton;
        this.stopButton = stopButton;
        this.pauseButton = pauseButton;
        // The flash, switch-camera and gallery buttons are all ImageButton, so the same care about
        // order applies.
        this.flashButton = flashButton;
        this.switchCameraButton = switchCameraButton;
        this.galleryButton = galleryButton;
        this.controlsLayout = controlsLayout;
        this.nameInput = nameInput;
        this.previewImage = previewImage;
        this.closeImage = closeImage;
        this.cameraRoot = cameraRoot;
        this.overlayLayout = overlayLayout;
        this.videoView = videoView;
    }
}
