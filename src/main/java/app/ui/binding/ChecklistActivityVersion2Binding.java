/*
 * Declares the checklist screen's views as final fields for a subclass to fill;
 * ChecklistActivityVersion2BindingImpl passes them in from the slots it maps, with the drawer as
 * the root and the pager as a nested binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the checklist screen (activity_checklist_v2): a drawer whose content is the included
 * checklist pager and whose end panel holds the header, progress, category search and list, and the
 * pendency, details and finish buttons.
 */
public abstract class ChecklistActivityVersion2Binding extends ViewDataBinding {
  @NonNull
  public final Button buttonAreasFinish;

  @NonNull
  public final Button buttonAreasPendency;

  @NonNull
  public final Button buttonChecklistDetails;

  /**
   * The included checklist pager is a binding, not a view, so its views are reached through it,
   * and its pending work runs along with this binding's work.
   */
  @NonNull
  public final ChecklistPagerContentBinding checklist;

  /**
   * The root view of the layout; the Impl takes it from slot 0.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView pendenciesInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final SearchView searchViewCategories;

  @NonNull
  public final TextView textPercent;

  @NonNull
  public final TextView textViewHeader;

  /**
   * Stores each reference once; the parameter order must match the order of the slot casts in the
   * Impl, so a change to one needs the same change in the other.
   */
  protected ChecklistActivityVersion2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAreasFinish, Button buttonAreasPendency, Button buttonChecklistDetails,
      ChecklistPagerContentBinding checklist, DrawerLayout drawerLayout, ImageView pendenciesInfo,
      ProgressBar progressBar, RecyclerView recyclerViewCategories, SearchView searchViewCategories,
      TextView textPercent, TextView textViewHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAreasFinish = buttonAreasFinish;
    this.buttonAreasPendency = buttonAreasPendency;
    this.buttonChecklistDetails = buttonChecklistDetails;
    this.checklist = checklist;
    this.drawerLayout = drawerLayout;
    this.pendenciesInfo = pendenciesInfo;
    this.progressBar = progressBar;
    this.recyclerViewCategories = recyclerViewCategories;
    this.searchViewCategories = searchViewCategories;
    this.textPercent = textPercent;
    this.textViewHeader = textViewHeader;
  }
}
