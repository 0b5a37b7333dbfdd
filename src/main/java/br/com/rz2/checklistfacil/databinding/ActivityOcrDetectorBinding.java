package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.R;

/**
 * Base binding for the activity_ocr_detector layout (portrait and landscape), holding its views with an id.
 */
public abstract class ActivityOcrDetectorBinding extends ViewDataBinding {
  protected ActivityOcrDetectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityOcrDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOcrDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOcrDetectorBinding>inflateInternal(inflater, R.layout.activity_ocr_detector, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOcrDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOcrDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOcrDetectorBinding>inflateInternal(inflater, R.layout.activity_ocr_detector, null, false, component);
  }

  @NonNull
  public static ActivityOcrDetectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOcrDetectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_ocr_detector.
    return (ActivityOcrDetectorBinding)bind(component, view, R.layout.activity_ocr_detector);
  }
}
