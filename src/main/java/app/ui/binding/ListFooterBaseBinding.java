/*
 * Exposes a list screen's views as final fields. These include three nested bindings (the action
 * bar, a TwoPanelBinding header and a ContentLoadingBinding search area) next to a button, a
 * LinearLayout container and a RecyclerView. Subclasses pass all six in this order, and the
 * constructor stores them after setting up ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class ListFooterBaseBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBarBinding commonActionBar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TwoPanelBinding headerSection;

  @NonNull
  public final ContentLoadingBinding searchSection;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  protected ListFooterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBarBinding commonActionBar, Button actionButton, TwoPanelBinding headerSection,
      ContentLoadingBinding searchSection, LinearLayout listContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonActionBar = commonActionBar;
    this.actionButton = actionButton;
    this.headerSection = headerSection;
    this.searchSection = searchSection;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
  }
}
