package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

/**
 * IMPLEMENTAÇÃO DE BINDING DO CABEÇALHO DE COMPOSIÇÃO: Mapeia os componentes de texto, ícones e a ComposeView do cabeçalho.
 */
public class ComposeHeaderBindingImpl extends OverlayBinding {

  /**
   * Null because nothing is included by binding here.
   */
  private static final IncludedLayouts sIncludes; // Layouts incluídos (nenhum)

  /**
   * Ten ids map to slots 1 to 10. Slot 0 is the root LinearLayout.
   */
  private static final SparseIntArray sViewsWithIds; // Mapeamento de IDs para visualizações

  private final LinearLayout rootLayout; // Layout raiz que hospeda o cabeçalho

  /**
   * Starts at -1, which is nonzero, so bindings count as pending until the first pass.
   */
  private long mDirtyFlags = -1L; // Sinalizadores de vinculações pendentes

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362713, 1);
    sViewsWithIds.put(2131363778, 2);
    sViewsWithIds.put(2131363777, 3);
    sViewsWithIds.put(2131363718, 4);
    sViewsWithIds.put(2131362699, 5);
    sViewsWithIds.put(2131362514, 6);
    sViewsWithIds.put(2131362513, 7);
    sViewsWithIds.put(2131363779, 8);
    sViewsWithIds.put(2131362499, 9);
    sViewsWithIds.put(2131362210, 10);
  }

  // Construtor que mapeia as visualizações da raiz
  public ComposeHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 11 slots: the root plus 10 mapped views. This must stay greater than the largest index, 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  // Construtor privado de mapeamento nativo
  private ComposeHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes views in its own parameter order. For example, the ComposeView sits at
    // slot 10 but is the first argument.
    super(bindingComponent, root, 0
        , (ComposeView) bindings[10]
        , (View) bindings[9]
        , (View) bindings[7]
        , (View) bindings[6]
        , (ImageView) bindings[5]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[8]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root tag before this binding is registered on the root.
    this.rootLayout.setTag((Object) null);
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
    // Guarded by the same monitor as the flag writes.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Sets a nonzero flag, then requests a rebind outside the lock.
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
