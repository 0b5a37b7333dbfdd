/*
 * Abstract binding for the accordion_details layout that exposes nine of its views as public final
 * fields. The static inflate methods create the layout, and the bind methods wrap a view that is
 * already inflated; every path goes through ViewDataBinding with the layout id, so a concrete
 * subclass builds the instance. The overloads without a component argument only fill in
 * DataBindingUtil.getDefaultComponent().
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class AccordionDetailsBinding extends ViewDataBinding {
  /**
   * The layout's outermost LinearLayout, which the concrete subclass takes from slot 0 of its
   * bindings array.
   */
  @NonNull
  public final LinearLayout accordion;

  @NonNull
  public final ImageView imageViewCollapse;

  @NonNull
  public final LinearLayout lineA;

  @NonNull
  public final LinearLayout lineB;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final RelativeLayout relativeLayoutCollapsable;

  @NonNull
  public final TextView textViewArea;

  @NonNull
  public final TextView textViewItem;

  @NonNull
  public final TextView textViewSubArea;

  /**
   * Only a subclass calls this, passing the views already cast. _localFieldCount is the number of
   * observable fields that subclass watches.
   */
  protected AccordionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accordion, ImageView imageViewCollapse, LinearLayout lineA,
      LinearLayout lineB, LinearLayout linearLayoutContent, RelativeLayout relativeLayoutCollapsable,
      TextView textViewArea, TextView textViewItem, TextView textViewSubArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accordion = accordion;
    this.imageViewCollapse = imageViewCollapse;
    this.lineA = lineA;
    this.lineB = lineB;
    this.linearLayoutContent = linearLayoutContent;
    this.relativeLayoutCollapsable = relativeLayoutCollapsable;
    this.textViewArea = textViewArea;
    this.textViewItem = textViewItem;
    this.textViewSubArea = textViewSubArea;
  }

  /**
   * root supplies the layout params, and attachToRoot decides whether the inflated view is also
   * added to root, as with LayoutInflater.inflate.
   */
  @NonNull
  public static AccordionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.accordion_details, viewGroup, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AccordionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccordionDetailsBinding>inflateInternal(inflater, R.layout.accordion_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * new view.
   */
  @NonNull
  public static AccordionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.accordion_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AccordionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccordionDetailsBinding>inflateInternal(inflater, R.layout.accordion_details, null, false, component);
  }

  /**
   * The view must be the root of an inflated accordion_details layout; the result of the generic
   * bind is cast to this type.
   */
  public static AccordionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AccordionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccordionDetailsBinding)bind(component, view, R.layout.accordion_details);
  }
}
