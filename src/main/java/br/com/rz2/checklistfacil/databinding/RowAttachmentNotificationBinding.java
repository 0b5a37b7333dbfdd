/*
 * Gives typed access to the views of the row_attachment_notification layout: a preview image, a
 * video marker and a file-extension label, with no delete button. The inflate overloads funnel
 * into ViewDataBinding.inflateInternal with R.layout.row_attachment_notification. The overloads
 * without a component pass DataBindingUtil's default one, and bind attaches a binding to a view
 * that is already inflated. Because the class is abstract, the instance returned is the subclass
 * the data binding library registers for this layout.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class RowAttachmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewAttach;

  @NonNull
  public final ImageView imageViewVideo;

  @NonNull
  public final TextView textViewFileExtension;

  /**
   * The view arguments must come from this layout's hierarchy; the super call records the root and
   * the number of observed fields.
   */
  protected RowAttachmentNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewAttach, ImageView imageViewVideo,
      TextView textViewFileExtension) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewAttach = imageViewAttach;
    this.imageViewVideo = imageViewVideo;
    this.textViewFileExtension = textViewFileExtension;
  }

  @NonNull
  public static RowAttachmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_attachment_notification, root, attachToRoot, component)
   *   instead.
   */
  @NonNull
  @Deprecated
  public static RowAttachmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only measured against
    // root's layout parameters.
    return ViewDataBinding.<RowAttachmentNotificationBinding>inflateInternal(inflater, R.layout.row_attachment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static RowAttachmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_attachment_notification, null, false, component)
   *   instead.
   */
  @NonNull
  @Deprecated
  public static RowAttachmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent drops the root element's layout_ attributes until the row is
    // placed into a container.
    return ViewDataBinding.<RowAttachmentNotificationBinding>inflateInternal(inflater, R.layout.row_attachment_notification, null, false, component);
  }

  public static RowAttachmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   *   instead.
   */
  @Deprecated
  public static RowAttachmentNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is only valid for a view whose layout is row_attachment_notification; the layout id
    // passed here selects the binding class.
    return (RowAttachmentNotificationBinding)bind(component, view, R.layout.row_attachment_notification);
  }
}
