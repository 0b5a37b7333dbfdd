/*
 * Exposes the row_first_message layout's views by id: a grid layout, an icon image, date, message,
 * requester and title text views, and a web view. The constructor stores each reference once in a
 * final field. The static inflate and bind overloads either fill in DataBindingUtil's default
 * component and forward, or call ViewDataBinding with this layout's id. ViewDataBinding then
 * creates the concrete binding that passes these views in.
 */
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
 * Base binding for the row_first_message layout, holding its views with an id.
 */
public abstract class RowFirstMessageBinding extends ViewDataBinding {
  @NonNull public final android.widget.GridLayout gridLayout;

  @NonNull public final android.widget.ImageView imageViewIcon;

  @NonNull public final android.widget.TextView textViewDate;

  @NonNull public final android.widget.TextView textViewMessage;

  @NonNull public final android.widget.TextView textViewRequester;

  @NonNull public final android.widget.TextView textViewTitle;

  /**
   * Unlike the text fields, this is a WebView, so callers fill it through WebView calls rather
   * than setText.
   */
  @NonNull public final android.webkit.WebView webView;

  /**
   * The seven view arguments follow the alphabetical order of the ids and are assigned by
   * position. A caller that swaps two arguments of the same type, such as two of the four
   * TextViews, would still compile but wire the wrong view into a field.
   */
  protected RowFirstMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.GridLayout gridLayout,
      android.widget.ImageView imageViewIcon,
      android.widget.TextView textViewDate,
      android.widget.TextView textViewMessage,
      android.widget.TextView textViewRequester,
      android.widget.TextView textViewTitle,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridLayout = gridLayout;
    this.imageViewIcon = imageViewIcon;
    this.textViewDate = textViewDate;
    this.textViewMessage = textViewMessage;
    this.textViewRequester = textViewRequester;
    this.textViewTitle = textViewTitle;
    this.webView = webView;
  }

  @NonNull
  public static RowFirstMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into the given parent and adds the row to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowFirstMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowFirstMessageBinding>inflateInternal(inflater, R.layout.row_first_message, root, attachToRoot, component);
  }

  @NonNull
  public static RowFirstMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowFirstMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root gets no layout parameters resolved from a container until it
    // is added to one.
    return ViewDataBinding.<RowFirstMessageBinding>inflateInternal(inflater, R.layout.row_first_message, null, false, component);
  }

  @NonNull
  public static RowFirstMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFirstMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from row_first_message.
    return (RowFirstMessageBinding)bind(component, view, R.layout.row_first_message);
  }
}
