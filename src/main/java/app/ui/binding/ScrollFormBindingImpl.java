/*
 * Binds a scrolling form layout: the public constructor has mapBindings fill 18 view slots using
 * the ID table from the static block, and the private constructor passes them to FormScreenBinding
 * in that class's parameter order. The layout has no variables or observable fields, so the
 * binding cycle only flips a dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * IMPLEMENTAÇÃO DE BINDING DO FORMULÁRIO DE TELA COM ROLAGEM: Trata campos de entrada, linhas e botões dispostos sob rolagem.
 */
public class ScrollFormBindingImpl extends FormScreenBinding {

  private static final IncludedLayouts sIncludes; // Layouts incluídos (nenhum)

  private static final SparseIntArray sViewsWithIds; // Mapeamento nativo de IDs

  private final ScrollView rootScroll; // Raiz de rolagem (ScrollView)

  /**
   * Starting at -1L sets every bit, so hasPendingBindings reports true from construction until the
   * first executeBindings, even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L; // Sinalizadores de vinculações pendentes

  static {
    sIncludes = null;

    // Each key is a view ID and each value is the bindings slot that view fills; slot 0 is kept
    // for the root, so the values run from 1 to 17.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362755, 1);
    sViewsWithIds.put(2131362951, 2);
    sViewsWithIds.put(2131362800, 3);
    sViewsWithIds.put(2131363502, 4);
    sViewsWithIds.put(2131362799, 5);
    sViewsWithIds.put(2131362056, 6);
    sViewsWithIds.put(2131363532, 7);
    sViewsWithIds.put(2131363297, 8);
    sViewsWithIds.put(2131362816, 9);
    sViewsWithIds.put(2131363586, 10);
    sViewsWithIds.put(2131363210, 11);
    sViewsWithIds.put(2131362812, 12);
    sViewsWithIds.put(2131362345, 13);
    sViewsWithIds.put(2131362343, 14);
    sViewsWithIds.put(2131362100, 15);
    sViewsWithIds.put(2131363498, 16);
    sViewsWithIds.put(2131362493, 17);
  }

  // Construtor padrão que mapeia as visualizações da raiz
  public ScrollFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size 18 covers the root in slot 0 plus the 17 entries of sViewsWithIds, so adding an ID
    // entry means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  // Construtor interno de ScrollView configurando todos os pontos da tela
  private ScrollFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order; the third and twelfth
    // parameters get null because no slot feeds them.
    super(bindingComponent, root, 0
        , (Button) bindings[6]
        , (Button) bindings[15]
        , null
        , (TextInputEditText) bindings[14]
        , (TextInputLayout) bindings[13]
        , (Guideline) bindings[17]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[9]
        , null
        , (LinearLayout) bindings[2]
        , (ScrollView) bindings[11]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[16]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        );
    // Slot 0 is the root ScrollView, separate from the ScrollView in slot 11 that goes to the
    // superclass.
    this.rootScroll = (ScrollView) bindings[0];
    this.rootScroll.setTag((Object) null);
    setRootTag(root);
    // Runs last, so the rebind is requested only after every field is assigned.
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
      // Any nonzero value counts as pending, so 1L is enough because hasPendingBindings only tests
      // against zero.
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
