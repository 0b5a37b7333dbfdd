/*
 * Binds the row_attachment layout to typed references for its preview image, delete button, video
 * marker and file-extension label, so callers reach these views without looking them up by id.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.row_attachment. The
 * shorter overloads only supply DataBindingUtil's default binding component, and the two bind
 * overloads wrap a view that was already inflated. The class is abstract, so the concrete object
 * comes from the data binding library's lookup for this layout.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class RowAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewAttach;

  @NonNull
  public final ImageButton imageViewDelete;

  @NonNull
  public final ImageView imageViewVideo;

  @NonNull
  public final TextView textViewFileExtension;

  /**
   * Takes views already found in the inflated tree; _localFieldCount goes to ViewDataBinding to
   * size the observer slots for observable fields the subclass watches.
   */
  protected RowAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewAttach, ImageButton imageViewDelete, ImageView imageViewVideo,
      TextView textViewFileExtension) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewAttach = imageViewAttach;
    this.imageViewDelete = imageViewDelete;
    this.imageViewVideo = imageViewVideo;
    this.textViewFileExtension = textViewFileExtension;
  }

  @NonNull
  public static RowAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_attachment, root, attachToRoot, component)
   *   instead.
   */
  @NonNull
  @Deprecated
  public static RowAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the returned row stays
    // detached from it.
    return ViewDataBinding.<RowAttachmentBinding>inflateInternal(inflater, R.layout.row_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static RowAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_attachment, null, false, component)
   *   instead.
   */
  @NonNull
  @Deprecated
  public static RowAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_width and layout_height of the row's root element are not turned
    // into LayoutParams until the row is added to a parent.
    return ViewDataBinding.<RowAttachmentBinding>inflateInternal(inflater, R.layout.row_attachment, null, false, component);
  }

  public static RowAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   *   instead.
   */
  @Deprecated
  public static RowAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from row_attachment, because the binding
    // class is looked up by the layout id passed here.
    return (RowAttachmentBinding)bind(component, view, R.layout.row_attachment);
  }
}
