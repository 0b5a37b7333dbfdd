/*
 * Declares handles for a detail screen of cards, rows, text views, an icon, a scroll container and
 * plain spacer views, and offers static inflation. inflate uses the library's default binding
 * component and delegates to inflateWithOwner. inflateWithOwner inflates a fixed layout with no
 * parent and casts the result to this type, so that layout must be bound to a subclass of it or
 * the cast fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DetailScreenBinding extends ViewDataBinding {
   public final LinearLayout actionRow;
   public final ConstraintLayout bodyCard;
   public final TextView captionText;
   public final LinearLayout detailRow;
   /**
    * Typed as plain View, as are separator and overlay, so only View methods are available without
    * casting.
    */
   public final View dividerLine;
   public final LinearLayout extraRow;
   public final TextView footerText;
   public final LinearLayout footerRow;
   public final ConstraintLayout headerCard;
   public final TextView hintText;
   public final ImageView icon;
   public final TextView labelText;
   public final View overlay;
   public final NestedScrollView scrollContainer;
   public final View separator;
   public final TextView subtitleText;
   public final LinearLayout statusRow;
   public final ConstraintLayout summaryCard;
   public final TextView titleText;
   public final TextView valueText;

   /**
    * Takes twenty views in a parameter order unlike the field order, and callers must keep to this
    * order.
    */
   protected DetailScreenBinding(Object bindingComponent, View root, int localFieldCount, View separator, View overlay, ImageView icon, ConstraintLayout headerCard, ConstraintLayout bodyCard, LinearLayout actionRow, LinearLayout footerRow, LinearLayout statusRow, ConstraintLayout summaryCard, LinearLayout detailRow, LinearLayout extraRow, NestedScrollView scrollContainer, TextView titleText, TextView subtitleText, TextView valueText, TextView labelText, TextView hintText, TextView captionText, TextView footerText, View dividerLine) {
      super(bindingComponent, root, localFieldCount);
      this.separator = separator;
      this.overlay = overlay;
      this.icon = icon;
      this.headerCard = headerCard;
      this.bodyCard = bodyCard;
      this.actionRow = actionRow;
      this.footerRow = footerRow;
      this.statusRow = statusRow;
      this.summaryCard = summaryCard;
      this.detailRow = detailRow;
      this.extraRow = extraRow;
      this.scrollContainer = scrollContainer;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.labelText = labelText;
      this.hintText = hintText;
      this.captionText = captionText;
      this.footerText = footerText;
      this.dividerLine = dividerLine;
   }

   public static DetailScreenBinding inflate(LayoutInflater inflater) {
      return inflateWithOwner(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static DetailScreenBinding inflateWithOwner(LayoutInflater inflater, Object owner) {
      // Passing a null parent and false for attaching returns the root unattached to any parent.
      // owner is passed where the base class expects a binding component.
      return (DetailScreenBinding)ViewDataBinding.inflateInternal(inflater, 2131558453, null, false, owner);
   }
}
