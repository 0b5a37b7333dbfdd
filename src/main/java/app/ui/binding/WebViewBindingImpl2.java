package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * IMPLEMENTAÇÃO DE VINCULAÇÃO GERADA DE VISUALIZAÇÃO WEB: Contém o mapeamento da WebView em componentes tipados.
 */
public class WebViewBindingImpl2 extends WebViewBinding2 {

  /**
   * Null because this layout includes no other layouts.
   */
  private static final IncludedLayouts sIncludes; // Layouts incluídos (nenhum)

  /**
   * One id maps to slot 1, the web view. Slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds; // Mapeamento ID-para-Visualização

  private final ConstraintLayout rootLayout; // Layout raiz contêiner

  /**
   * Begins at -1, so a pending rebind is reported until the first pass runs.
   */
  private long mDirtyFlags = -1L; // Sinalizadores de vinculações pendentes

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363841, 1);
  }

  // Construtor que mapeia as visualizações da raiz
  public WebViewBindingImpl2(DataBindingComponent bindingComponent, View root) {
    // 2 slots: the root at 0 and the web view at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  // Construtor interno que integra a WebView nativa
  private WebViewBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (WebView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root tag so that setRootTag can attach this binding.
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
