/*
 * Holds final references to a row's icon, two panels and two texts, which a subclass such as
 * ItemCardBinding3 passes in by position and which are stored unchanged. The two LinearLayouts and
 * the two TextViews must come in this exact order, because their types cannot catch a swap.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout startPanel;

  @NonNull
  public final LinearLayout endPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected ItemRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout startPanel, LinearLayout endPanel, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.startPanel = startPanel;
    this.endPanel = endPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
