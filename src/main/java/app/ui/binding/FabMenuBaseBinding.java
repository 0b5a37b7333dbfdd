/*
 * Holds final references to the views of a floating-action-button screen: an included action bar
 * binding, a ComposeView, a FrameLayout container and seven FloatingActionButtons. Subclasses
 * locate the views and pass them in through the constructor. This class only keeps them so that
 * callers can reach each view as a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class FabMenuBaseBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBarBinding commonActionBar;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout fabContainer;

  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final FloatingActionButton editFab;

  @NonNull
  public final FloatingActionButton deleteFab;

  @NonNull
  public final FloatingActionButton shareFab;

  @NonNull
  public final FloatingActionButton exportFab;

  @NonNull
  public final FloatingActionButton importFab;

  @NonNull
  public final FloatingActionButton syncFab;

  /**
   * Each argument is stored as given, so subclasses must pass the views in exactly this order. The
   * seven button parameters share one type, so a swapped pair would compile and bind the wrong
   * buttons.
   */
  protected FabMenuBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBarBinding commonActionBar, ComposeView composeView, FrameLayout fabContainer,
      FloatingActionButton addFab, FloatingActionButton editFab, FloatingActionButton deleteFab,
      FloatingActionButton shareFab, FloatingActionButton exportFab, FloatingActionButton importFab,
      FloatingActionButton syncFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonActionBar = commonActionBar;
    this.composeView = composeView;
    this.fabContainer = fabContainer;
    this.addFab = addFab;
    this.editFab = editFab;
    this.deleteFab = deleteFab;
    this.shareFab = shareFab;
    this.exportFab = exportFab;
    this.importFab = importFab;
    this.syncFab = syncFab;
  }
}
