/*
 * Exposes the form's two include bindings and its four views as public final fields. The protected
 * constructor sets each one once, from arguments that the subclass has already looked up and cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class FormBindingBase extends ViewDataBinding {

  public final CommonActionBarBinding accordionDetails;

  public final SectionItemBinding includedBar;

  public final EditText inputField;

  public final FloatingActionButton cancelButton;

  public final LinearLayout container;

  public final FloatingActionButton saveButton;

  /**
   * Each field takes the parameter of the same name. The subclass's argument order decides which
   * include becomes accordionDetails (typed CommonActionBarBinding) and which becomes includedBar
   * (typed SectionItemBinding).
   */
  protected FormBindingBase(Object bindingComponent, View root, int localFieldCount, SectionItemBinding includedBar, CommonActionBarBinding accordionDetails, EditText inputField, FloatingActionButton saveButton, FloatingActionButton cancelButton, LinearLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.includedBar = includedBar;
    this.accordionDetails = accordionDetails;
    this.inputField = inputField;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.container = container;

  }

}
