/*
 * Keeps final references to an included action bar binding, an ImageView and four TextViews passed
 * in by a subclass such as ItemDetailBinding. The four texts share one type, so only their order
 * in the constructor call decides which becomes title, subtitle, description or footer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class SummaryHeaderBaseBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBarBinding commonActionBar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView footer;

  protected SummaryHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBarBinding commonActionBar, ImageView icon, TextView title, TextView subtitle,
      TextView description, TextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonActionBar = commonActionBar;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
    this.footer = footer;
  }
}
