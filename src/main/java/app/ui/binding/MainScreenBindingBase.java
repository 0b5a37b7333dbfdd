/*
 * Holds the screen's views as public final fields, so callers reach the list, panels, text views
 * and images without findViewById. The protected constructor sets all fifteen once, from arguments
 * that the subclass looks up and casts. The ViewDataBinding superclass receives the binding
 * component, the root and the local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainScreenBindingBase extends ViewDataBinding {

  public final ImageView image1;

  public final ImageView image2;

  public final CoordinatorLayout coordinator;

  public final FrameLayout overlay;

  public final LinearLayout header;

  public final LinearLayout section1;

  public final LinearLayout section2;

  public final RecyclerView recyclerView;

  public final RelativeLayout panel1;

  public final RelativeLayout panel2;

  public final TextView title;

  public final TextView subtitle;

  public final TextView footer;

  /** Shown in place of the list when a category or a search has no items. */
  public final LinearLayout emptyView;

  /** Holds the image-type scale container that the item adapter fills. */
  public final LinearLayout imageTypeViews;

  /**
   * Each field takes the parameter of the same name. Several parameters share a type: five are
   * LinearLayouts, three are TextViews, and two each are ImageViews and RelativeLayouts. So the
   * subclass's argument order alone decides which view each field gets.
   */
  protected MainScreenBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout header, FrameLayout overlay, ImageView image1, ImageView image2, CoordinatorLayout coordinator, LinearLayout section1, LinearLayout section2, RecyclerView recyclerView, RelativeLayout panel1, RelativeLayout panel2, TextView title, TextView subtitle, TextView footer, LinearLayout emptyView, LinearLayout imageTypeViews) {
    super(bindingComponent, root, localFieldCount);
    this.header = header;
    this.overlay = overlay;
    this.image1 = image1;
    this.image2 = image2;
    this.coordinator = coordinator;
    this.section1 = section1;
    this.section2 = section2;
    this.recyclerView = recyclerView;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.title = title;
    this.subtitle = subtitle;
    this.footer = footer;
    this.emptyView = emptyView;
    this.imageTypeViews = imageTypeViews;

  }

}
