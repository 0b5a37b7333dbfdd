package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

/**
 * CLASSE DE IMPLEMENTAÇÃO DE CARTÃO (CARD BINDING IMPL): Contêiner gerado que une o cartão aos seus componentes estruturais.
 */
public class CardBindingImpl extends BadgeBinding {

  /**
   * Null because there are no included layouts.
   */
  private static final IncludedLayouts sIncludes; // Layouts incluídos (nenhum)

  /**
   * Three ids map to slots 1 to 3. The CardView root takes slot 0.
   */
  private static final SparseIntArray sViewsWithIds; // Mapeamento de IDs para visualizações

  private final CardView rootCard; // Cartão nativo contêiner

  /**
   * Starting at -1 makes hasPendingBindings true before the first pass.
   */
  private long mDirtyFlags = -1L; // Sinalizadores de vinculações pendentes

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362574, 1);
    sViewsWithIds.put(2131363550, 2);
    sViewsWithIds.put(2131363551, 3);
  }

  // Construtor que mapeia as visualizações da raiz
  public CardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 slots: the root plus three child views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  // Construtor interno privado desempacotando os widgets inferiores
  private CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1, 2 and 3 go in order to the image and the two texts.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootCard = (CardView) bindings[0];
    // Clears the card's tag so setRootTag can store this binding.
    this.rootCard.setTag((Object) null);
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
    // Any nonzero value means a pass is pending.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Sets a nonzero flag before asking for a rebind.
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
