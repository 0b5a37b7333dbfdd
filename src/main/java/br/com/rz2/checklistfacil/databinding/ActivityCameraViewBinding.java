/*
 * Holds the camera screen's views: the camera view, the flash, swap, photo and video record/stop
 * controls, the progress overlay and the timer text. It also holds a bindable handlers reference
 * to the camera activity. Static inflate and bind helpers create the binding from the
 * activity_camera_view layout, using the default component when none is given. setHandlers is
 * abstract, so a concrete subclass must store the handlers and trigger the binding work for them.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.CameraViewActivity;

import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityCameraViewBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final ImageView startRecordVideoButton;

  @NonNull
  public final ImageView stopRecordVideoButton;

  @NonNull
  public final ImageView swapCameraIcon;

  @NonNull
  public final ImageView takePictureButton;

  @NonNull
  public final TextView timerTextView;

  @Bindable
  protected CameraViewActivity mHandlers;

  /**
   * Stores the views found in the layout; _localFieldCount goes to the base class for its observed
   * fields.
   */
  protected ActivityCameraViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView, ImageView flashIcon, RelativeLayout progressBarLayout,
      ImageView startRecordVideoButton, ImageView stopRecordVideoButton, ImageView swapCameraIcon,
      ImageView takePictureButton, TextView timerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.flashIcon = flashIcon;
    this.progressBarLayout = progressBarLayout;
    this.startRecordVideoButton = startRecordVideoButton;
    this.stopRecordVideoButton = stopRecordVideoButton;
    this.swapCameraIcon = swapCameraIcon;
    this.takePictureButton = takePictureButton;
    this.timerTextView = timerTextView;
  }

  /**
   * Each concrete subclass decides how storing the handlers schedules a rebind.
   */
  public abstract void setHandlers(@Nullable CameraViewActivity handlers);

  @Nullable
  public CameraViewActivity getHandlers() {
    // Returns whatever was last set, or null before setHandlers runs.
    return mHandlers;
  }

  @NonNull
  public static ActivityCameraViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
    // Inflates activity_camera_view; when attachToRoot is true the new views are added to root.
    return ViewDataBinding.<ActivityCameraViewBinding>inflateInternal(inflater, R.layout.activity_camera_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
    // Inflates without a parent and leaves the views unattached.
    return ViewDataBinding.<ActivityCameraViewBinding>inflateInternal(inflater, R.layout.activity_camera_view, null, false, component);
  }

  @NonNull
  public static ActivityCameraViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through the layout id and casts it; the view is expected to come from
    // activity_camera_view.
    return (ActivityCameraViewBinding)bind(component, view, R.layout.activity_camera_view);
  }
}
