package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

/**
 * CLASSE DE VINCULAÇÃO DE LINHA DA BARRA DE FERRAMENTAS (TOOLBAR ROW BINDING): Mapeia o cabeçalho incluído e a linha contêiner abaixo dele.
 */
public abstract class ToolbarRowBinding extends ViewDataBinding {

  /**
   * Binding of the included header layout, kept as its own binding object.
   */
  public final CommonActionBarBinding headerInclude; // Incluir de cabeçalho compartilhado

  public final LinearLayout rowContainer; // Linha contêiner

  /**
   * Both references are final and set once here.
   */
  protected ToolbarRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
    CommonActionBarBinding headerInclude, LinearLayout rowContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.rowContainer = rowContainer;
  }
}
