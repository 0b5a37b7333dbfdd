/*
 * Declares typed handles for a grid screen with an icon, four text views and a WebView. The
 * constructor stores each one once in a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReportGridBinding extends ViewDataBinding {
   public final GridLayout gridLayout;
   public final ImageView iconImage;
   public final TextView subtitleText;
   public final TextView titleText;
   public final TextView valueText;
   public final TextView footerText;
   public final WebView webView;

   /**
    * The grid layout comes first and the WebView last, and subclasses must pass views in exactly
    * this order.
    */
   protected ReportGridBinding(Object bindingComponent, View root, int localFieldCount, GridLayout gridLayout, ImageView iconImage, TextView titleText, TextView subtitleText, TextView valueText, TextView footerText, WebView webView) {
      super(bindingComponent, root, localFieldCount);
      this.gridLayout = gridLayout;
      this.iconImage = iconImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.footerText = footerText;
      this.webView = webView;
   }
}
