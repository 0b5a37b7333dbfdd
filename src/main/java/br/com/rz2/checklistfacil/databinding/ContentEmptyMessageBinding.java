/*
 * Exposes five views of the content_empty_message layout and creates bindings for that layout: an
 * image, two LinearLayouts, and two TextViews for title and subtitle. Instances come from inflate,
 * which inflates the layout, or from bind, which wraps a view already inflated from it. In both
 * paths ViewDataBinding supplies the concrete subclass that matches the layout id. Overloads
 * without a component argument forward DataBindingUtil's default component to the deprecated ones.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class ContentEmptyMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewNoMessages;

  @NonNull
  public final LinearLayout linearLayoutNoMessage;

  @NonNull
  public final LinearLayout linearLayoutUpdate;

  @NonNull
  public final TextView textViewSubtitleNoMessage;

  @NonNull
  public final TextView textViewTitleNoMessage;

  /**
   * Views are taken positionally and kept as final fields; the two LinearLayouts and the two
   * TextViews share types, so swapped arguments within a pair would still compile and bind to the
   * wrong views.
   */
  protected ContentEmptyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewNoMessages, LinearLayout linearLayoutNoMessage,
      LinearLayout linearLayoutUpdate, TextView textViewSubtitleNoMessage,
      TextView textViewTitleNoMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewNoMessages = imageViewNoMessages;
    this.linearLayoutNoMessage = linearLayoutNoMessage;
    this.linearLayoutUpdate = linearLayoutUpdate;
    this.textViewSubtitleNoMessage = textViewSubtitleNoMessage;
    this.textViewTitleNoMessage = textViewTitleNoMessage;
  }

  @NonNull
  public static ContentEmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentEmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentEmptyMessageBinding>inflateInternal(inflater, R.layout.content_empty_message, root, attachToRoot, component);
  }

  @NonNull
  public static ContentEmptyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentEmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must attach the returned root itself.
    return ViewDataBinding.<ContentEmptyMessageBinding>inflateInternal(inflater, R.layout.content_empty_message, null, false, component);
  }

  public static ContentEmptyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentEmptyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from content_empty_message.
    return (ContentEmptyMessageBinding)bind(component, view, R.layout.content_empty_message);
  }
}
