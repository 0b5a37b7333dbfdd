/*
 * Exposes the views of a form screen as public final fields, including header and caption texts, a
 * logo, two buttons, panels, dividers and several status texts. Subclasses find the views and pass
 * them to the constructor. The constructor forwards the binding component, root and observed field
 * count to ViewDataBinding and keeps each reference.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FormBaseBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView counterText;

  /**
   * Arguments are matched only by position. The list holds seven TextViews and two each of Button,
   * ConstraintLayout, LinearLayout and plain View. A swap between arguments of the same type
   * compiles and silently puts the wrong view in a field.
   */
  protected FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
      Barrier barrier, TextView headerLabel, LinearLayout contentPanel,
      ConstraintLayout formLayout, ImageView logoImage, TextView captionText, Button primaryButton,
      Button secondaryButton, View separator, LinearLayout actionRow, ConstraintLayout footerLayout,
      TextView hintText, TextView errorText, TextView helpText, TextView statusText,
      TextView counterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.barrier = barrier;
    this.headerLabel = headerLabel;
    this.contentPanel = contentPanel;
    this.formLayout = formLayout;
    this.logoImage = logoImage;
    this.captionText = captionText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.separator = separator;
    this.actionRow = actionRow;
    this.footerLayout = footerLayout;
    this.hintText = hintText;
    this.errorText = errorText;
    this.helpText = helpText;
    this.statusText = statusText;
    this.counterText = counterText;
  }
}
