package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * CLASSE DE VINCULAÇÃO DE ITEM DE SEÇÃO (SECTION ITEM BINDING): Mapeia os componentes visuais de um item dentro de uma seção. Contém campos para ícone, linhas e textos exibidos.
 */
public abstract class SectionItemBinding extends ViewDataBinding {

  /**
   * Row at slot 0 of the implementing binding, so it is also the root view of the item.
   */
  public final LinearLayout headerRow; // Linha de cabeçalho

  public final ImageView iconView; // Ícone do item

  public final LinearLayout leftRow; // Seção esquerda

  public final LinearLayout middleRow; // Seção central

  public final LinearLayout rightRow; // Seção direita

  public final RelativeLayout contentLayout; // Layout principal do conteúdo

  public final TextView titleText; // Título do item

  public final TextView subtitleText; // Subtítulo do item

  public final TextView valueText; // Valor exibido no item

  /**
   * Fields are final and set once here; any entry may be null if the layout lacks that view.
   */
  protected SectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
    LinearLayout headerRow, ImageView iconView, LinearLayout leftRow,
    LinearLayout middleRow, LinearLayout rightRow,
    RelativeLayout contentLayout, TextView titleText, TextView subtitleText,
    TextView valueText) {
    // The superclass has to be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerRow = headerRow;
    this.iconView = iconView;
    this.leftRow = leftRow;
    this.middleRow = middleRow;
    this.rightRow = rightRow;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
