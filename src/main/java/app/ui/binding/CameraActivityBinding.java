/*
 * Holds direct references to the views of a camera screen, namely a camera preview, five image
 * buttons, an overlay layout and a status text, together with a bindable activity reference that a
 * subclass uses for click handling. The protected constructor stores each view it is given in a
 * final field so callers reach them without lookups, and setActivity is left abstract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.rz2.checklistfacil.activity.CameraViewActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public abstract class CameraActivityBinding extends ViewDataBinding {

    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final ImageView flashButton;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final ImageView startCaptureButton;

    @NonNull
    public final ImageView stopCaptureButton;

    @NonNull
    public final ImageView swapCameraButton;

    @NonNull
    public final ImageView takePictureButton;

    @NonNull
    public final TextView statusText;

    @Bindable
    protected CameraViewActivity activity;

    /**
     * The views must already be located under root by the subclass; localFieldCount is handed to
     * the base class unchanged.
     */
    protected CameraActivityBinding(Object bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    CameraView cameraView,
                                    ImageView flashButton,
                                    RelativeLayout overlayLayout,
                                    ImageView startCaptureButton,
                                    ImageView stopCaptureButton,
                                    ImageView swapCameraButton,
                                    ImageView takePictureButton,
                                    TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.cameraView = cameraView;
        this.flashButton = flashButton;
        this.overlayLayout = overlayLayout;
        this.startCaptureButton = startCaptureButton;
        this.stopCaptureButton = stopCaptureButton;
        this.swapCameraButton = swapCameraButton;
        this.takePictureButton = takePictureButton;
        this.statusText = statusText;
    }

    /**
     * Abstract so each subclass decides how storing the activity updates its listeners; null is
     * allowed.
     */
    public abstract void setActivity(@Nullable CameraViewActivity activity);
}
