package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * CLASSE DE VINCULAÇÃO DE LINHA DE CARTÃO (CARD ROW BINDING): Mapeia os componentes visuais e textos de uma linha dentro de um cartão.
 */
public abstract class CardRowBinding extends ViewDataBinding {

  /**
   * Slot 0 in the implementing class, so it is also the row's root view.
   */
  public final LinearLayout rowStart; // Layout inicial da linha

  public final LinearLayout rowEnd; // Layout final da linha

  public final TextView label; // Rótulo principal da linha

  /**
   * References are assigned once and stay final.
   */
  protected CardRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
    LinearLayout rowStart, LinearLayout rowEnd, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowStart = rowStart;
    this.rowEnd = rowEnd;
    this.label = label;
  }
}
