/*
 * Gives two ways to get the binding of r_button_text_base: inflate creates the views, while bind
 * attaches to views already inflated. The short overloads fill in the default component and hand
 * off to the deprecated ones, which do the work.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.R;

/**
 * Base binding for the r_button_text_base layout, holding its views with an id.
 */
public abstract class ButtonTextBaseBinding extends ViewDataBinding {
  @NonNull public final Button button;
  @NonNull public final TextView title;

  protected ButtonTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.title = title;
  }

  @NonNull
  public static ButtonTextBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever has been set globally on DataBindingUtil, and it may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonTextBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal always inflates this one layout id, so the result can be typed as this
    // binding; attachToRoot has the same meaning as in LayoutInflater.
    return ViewDataBinding.<ButtonTextBaseBinding>inflateInternal(inflater, R.layout.r_button_text_base, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonTextBaseBinding bind(@NonNull View view) {
    // Hands off with the default component, the same way inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonTextBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from r_button_text_base.
    return (ButtonTextBaseBinding)bind(component, view, R.layout.r_button_text_base);
  }
}
