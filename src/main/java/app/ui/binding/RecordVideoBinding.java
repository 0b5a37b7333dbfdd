/*
 * Holds the views of a layout built around a VideoView: three floating action buttons, three image
 * buttons, a subtitle input, image views and several containers. A subclass constructor passes
 * each view once after ViewDataBinding is built, and every field is a final public reference.
 */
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

public abstract class RecordVideoBinding extends ViewDataBinding {

    public final ImageView backgroundImage;
    public final LinearLayout containerLayout;
    public final LinearLayout topBar;

    public final FloatingActionButton pauseButton;
    public final FloatingActionButton recordButton;
    public final FloatingActionButton stopButton;
    public final ImageButton imageButtonColorPicker;
    public final ImageButton imageButtonRotate;
    public final ImageButton imageButtonUndo;
    public final LinearLayout controlsLayout;
    public final AppCompatEditText inputTextPictureSubtitle;
    public final ImageView previewImage;
    public final ImageView closeImage;
    public final ConstraintLayout cameraRoot;
    public final RelativeLayout overlayLayout;
    public final VideoView videoView;

    /**
     * The parameters do not follow the field declaration order (topBar comes before
     * containerLayout, and recordButton before pauseButton). Many of them share a type, so a
     * subclass that swaps two same-typed views still compiles but binds the wrong ones.
     */
    protected RecordVideoBinding(Object bindingRefs, View view, int localFieldCount,
                              ImageView backgroundImage, LinearLayout topBar, LinearLayout containerLayout,
                              FloatingActionButton recordButton, FloatingActionButton stopButton,
                              FloatingActionButton pauseButton, ImageButton imageButtonColorPicker,
                              ImageButton imageButtonRotate, ImageButton imageButtonUndo,
                              LinearLayout controlsLayout, AppCompatEditText inputTextPictureSubtitle,
                              ImageView previewImage, ImageView closeImage, ConstraintLayout cameraRoot,
                              RelativeLayout overlayLayout, VideoView videoView) {
        super(bindingRefs, view, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.topBar = topBar;
        this.containerLayout = containerLayout;
        // The three FloatingActionButton parameters arrive as record, stop, pause; each is stored
        // under its own name whatever the declaration order above.
        this.recordButton = recordButton;
        this.stopButton = stopButton;
        this.pauseButton = pauseButton;
        // The colour picker, rotate and undo buttons are all ImageButton, so the same care about
        // order applies.
        this.imageButtonColorPicker = imageButtonColorPicker;
        this.imageButtonRotate = imageButtonRotate;
        this.imageButtonUndo = imageButtonUndo;
        this.controlsLayout = controlsLayout;
        this.inputTextPictureSubtitle = inputTextPictureSubtitle;
        this.previewImage = previewImage;
        this.closeImage = closeImage;
        // cameraRoot, overlayLayout and videoView are each the only field of their type, so their
        // arguments cannot be swapped unnoticed.
        this.cameraRoot = cameraRoot;
        this.overlayLayout = overlayLayout;
        this.videoView = videoView;
    }
}
