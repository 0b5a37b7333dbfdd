/*
 * Abstract base that exposes the camera preview layout's views as public final fields, so callers
 * reach the preview surface, controls, thumbnail list and text views without lookups. A subclass
 * constructor supplies every view, already cast to its field type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class CameraPreviewBindingBase extends ViewDataBinding {

    public final ImageView flashIcon;
    public final TextView statusText;
    public final PreviewView previewView;
    public final FloatingActionButton captureButton;
    public final ImageView galleryButton;
    public final LinearLayout controlsLayout;
    public final RelativeLayout topBar;
    public final RecyclerView thumbnailList;
    public final ImageView startIcon;
    public final ImageView stopIcon;
    public final ImageView switchIcon;
    public final ImageView flashButton;
    public final TextView timerText;

    /**
     * Six parameters are ImageView, so swapping two of them still compiles but leaves each name
     * pointing at the wrong view; the subclass must follow this exact order.
     */
    protected CameraPreviewBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView flashIcon, TextView statusText, PreviewView previewView, FloatingActionButton captureButton, ImageView galleryButton, LinearLayout controlsLayout, RelativeLayout topBar, RecyclerView thumbnailList, ImageView startIcon, ImageView stopIcon, ImageView switchIcon, ImageView flashButton, TextView timerText) {
        super(bindingComponent, root, localFieldCount);
        this.flashIcon = flashIcon;
        this.statusText = statusText;
        this.previewView = previewView;
        this.captureButton = captureButton;
        this.galleryButton = galleryButton;
        this.controlsLayout = controlsLayout;
        this.topBar = topBar;
        this.thumbnailList = thumbnailList;
        this.startIcon = startIcon;
        this.stopIcon = stopIcon;
        this.switchIcon = switchIcon;
        this.flashButton = flashButton;
        this.timerText = timerText;
    }
}
