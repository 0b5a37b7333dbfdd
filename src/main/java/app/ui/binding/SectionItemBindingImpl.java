package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * CLASSE DE IMPLEMENTAÇÃO DE BINDING DE ITEM DE SEÇÃO: Classe gerada pelo framework de Data Binding para preparar e gerenciar os componentes de um item de seção.
 */
public class SectionItemBindingImpl extends SectionItemBinding {

  /**
   * Null because this item includes no other layouts.
   */
  private static final IncludedLayouts sIncludes; // Objeto de mapeamento de includes (nulo para itens de seção)

  /**
   * Eight ids map to slots 1 to 8. The root is not in this map and takes slot 0.
   */
  private static final SparseIntArray sViewsWithIds; // Mapeamento de IDs de visualizações nativas

  /**
   * Starts at -1, so a pass is reported pending until executeBindings runs.
   */
  private long mDirtyFlags = -1L; // Sinalizadores de vinculações pendentes

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363198, 1);
    sViewsWithIds.put(2131362549, 2);
    sViewsWithIds.put(2131362798, 3);
    sViewsWithIds.put(2131363453, 4);
    sViewsWithIds.put(2131362761, 5);
    sViewsWithIds.put(2131363559, 6);
    sViewsWithIds.put(2131362762, 7);
    sViewsWithIds.put(2131363505, 8);
  }

  // Construtor público que mapeia o layout raiz e popula as referências
  public SectionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 9 slots: the root at 0 and eight mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  // Construtor interno para mapeamento das IDs na tela
  private SectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root LinearLayout at slot 0 is passed as headerRow, so this binding keeps no separate
    // root field.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        );
    // Acts on headerRow because it is the root. Its tag is cleared before setRootTag.
    this.headerRow.setTag((Object) null);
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
    // Reads under the lock that guards both writers.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // A nonzero flag marks everything for rebinding.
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
