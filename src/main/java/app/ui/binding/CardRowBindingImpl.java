package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * CLASSE DE IMPLEMENTAÇÃO DE LINHA DE CARTÃO (CARD ROW BINDING IMPL): Gera o agrupamento visual dos componentes de uma linha de cartão.
 */
public class CardRowBindingImpl extends CardRowBinding {

  private static final IncludedLayouts sIncludes; // Layouts incluídos (nenhum)

  private static final SparseIntArray sViewsWithIds; // Mapeamento nativo de IDs

  private long mDirtyFlags = -1L; // Sinalizadores de vinculações pendentes

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363489, 1);
    sViewsWithIds.put(2131362888, 2);
  }

  // Construtor que mapeia as visualizações da raiz
  public CardRowBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  // Construtor privado vinculando labels ao container base
  private CardRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[1]
        );
    this.rowStart.setTag((Object) null);
    setRootTag(root);
    invalidateAll();
  }

  // Este layout não declara variáveis; aceita qualquer uma
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
