package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * CLASSE DE VINCULAÇÃO GERADA IMPL DE FORMULÁRIO: Implementação concreta do View Binding de Formulário, referenciando componentes de entrada (inputs, botões e textos).
 */
public class FormBindingImpl extends FormScreenBinding {

  /**
   * Null because this layout includes no other layouts through binding.
   */
  private static final IncludedLayouts sIncludes; // Layouts incluídos (nenhum)

  /**
   * Maps each view id to its slot in the array from mapBindings; slot 0 is kept for the root.
   */
  private static final SparseIntArray sViewsWithIds; // Mapeamento de IDs para visualizações primitivas

  private final ConstraintLayout rootLayout; // Layout raiz do formulário

  /**
   * Starts at -1 so hasPendingBindings reports true before the first executeBindings.
   */
  private long mDirtyFlags = -1L; // Sinalizadores de vinculações pendentes

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the indexes read in the private constructor.
    sViewsWithIds.put(2131362817, 1);
    sViewsWithIds.put(2131362800, 2);
    sViewsWithIds.put(2131363502, 3);
    sViewsWithIds.put(2131362812, 4);
    sViewsWithIds.put(2131362345, 5);
    sViewsWithIds.put(2131362343, 6);
    sViewsWithIds.put(2131362100, 7);
    sViewsWithIds.put(2131363498, 8);
    sViewsWithIds.put(2131362799, 9);
    sViewsWithIds.put(2131362056, 10);
    sViewsWithIds.put(2131363532, 11);
    sViewsWithIds.put(2131363297, 12);
    sViewsWithIds.put(2131362816, 13);
    sViewsWithIds.put(2131363586, 14);
  }

  // Construtor base que mapeia as visualizações da raiz
  public FormBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 15 slots: the root at 0 plus the 14 mapped ids at 1 to 14. The count must be greater than
    // the highest slot index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  // Construtor interno que distribui as visualizações mapeadas e invalida as vinculações
  private FormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in the superclass's parameter order, not slot order. A null is passed where
    // this layout has no matching view.
    super(bindingComponent, root, 0
        , (Button) bindings[10]
        , (Button) bindings[7]
        , (ConstraintLayout) bindings[0]
        , (TextInputEditText) bindings[6]
        , (TextInputLayout) bindings[5]
        , null
        , null
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[1]
        , null
        , null
        , (LinearLayout) bindings[12]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[11]
        , (TextView) bindings[14]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.rootLayout.setTag((Object) null);
    setRootTag(root);
    // Marks everything dirty so that a first binding pass is scheduled.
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
      // Any nonzero value counts as pending; 1 is the only bit in use.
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
