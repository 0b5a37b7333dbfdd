/*
 * Keeps a final reference to a single GridView, passed in by a subclass constructor along with the
 * usual ViewDataBinding arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GridBaseBinding extends ViewDataBinding {
  @NonNull
  public final GridView gridView;

  protected GridBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
  }
}
