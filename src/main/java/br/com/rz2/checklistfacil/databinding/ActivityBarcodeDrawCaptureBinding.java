/*
 * Holds the views of the barcode drawing capture layout and provides the entry points that inflate
 * or bind that layout. inflate and bind without a component pass the default component from
 * DataBindingUtil to the deprecated overloads that take one. Those overloads call
 * ViewDataBinding's inflateInternal or bind with the layout id, and the binding that comes back
 * fills these final fields.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.utils.barcodeDraw.ui.camera.CameraDrawSourcePreview;
import br.com.rz2.checklistfacil.utils.barcodeDraw.ui.camera.GraphicDrawOverlay;

public abstract class ActivityBarcodeDrawCaptureBinding extends ViewDataBinding {
  @NonNull
  public final GraphicDrawOverlay graphicOverlay;

  @NonNull
  public final CameraDrawSourcePreview preview;

  @NonNull
  public final Switch switchQrcodeLight;

  @NonNull
  public final TextView texteviewUnitSelection;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * Receives views already found in the layout and stores them once; _localFieldCount tells the
   * base class how many fields it observes.
   */
  protected ActivityBarcodeDrawCaptureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GraphicDrawOverlay graphicOverlay, CameraDrawSourcePreview preview,
      Switch switchQrcodeLight, TextView texteviewUnitSelection, FrameLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.graphicOverlay = graphicOverlay;
    this.preview = preview;
    this.switchQrcodeLight = switchQrcodeLight;
    this.texteviewUnitSelection = texteviewUnitSelection;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ActivityBarcodeDrawCaptureBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
    // Passes on with the default component, so callers that set none still get the one installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBarcodeDrawCaptureBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object component) {
    // Inflates by layout id; when attachToRoot is true the new views are added to root.
    return ViewDataBinding.<ActivityBarcodeDrawCaptureBinding>inflateInternal(inflater, R.layout.activity_barcode_draw_capture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBarcodeDrawCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBarcodeDrawCaptureBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
    // With no parent, the layout is inflated detached (null root, attachToRoot false).
    return ViewDataBinding.<ActivityBarcodeDrawCaptureBinding>inflateInternal(inflater, R.layout.activity_barcode_draw_capture, null, false, component);
  }

  @NonNull
  public static ActivityBarcodeDrawCaptureBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBarcodeDrawCaptureBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
    // Looks up the binding through the layout id and casts it to this type.
    return (ActivityBarcodeDrawCaptureBinding)bind(component, view, R.layout.activity_barcode_draw_capture);
  }
}
