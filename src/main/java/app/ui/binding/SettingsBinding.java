/*
 * Holds typed references to the 45 views of a settings screen: one included header binding,
 * thirteen arrow ImageViews, three LinearLayout sections, seven SwitchCompat toggles, fourteen
 * TextViews and seven ConstraintLayouts. A concrete subclass supplies every view through the
 * constructor, while the static inflate methods inflate the layout by its resource ID through
 * ViewDataBinding.inflateInternal, which builds the binding for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

/**
 * CLASSE DE VINCULAÇÃO DE CONFIGURAÇÕES (SETTINGS BINDING): Mapeia os componentes visuais da tela de configurações.
 */
public abstract class SettingsBinding extends ViewDataBinding {

  /**
   * A nested binding rather than a view, so the header's own views are reached through its fields.
   */
  public final CommonActionBarBinding headerInclude; // Incluir de cabeçalho padrão

  public final ImageView arrowIcon1; // Ícones de seta/atalho

  public final ImageView arrowIcon2;

  public final ImageView arrowIcon3;

  public final ImageView arrowIcon4;

  public final ImageView arrowIcon5;

  public final ImageView arrowIcon6;

  public final ImageView arrowIcon7;

  public final ImageView arrowIcon8;

  public final ImageView arrowIcon9;

  public final ImageView arrowIcon10;

  public final ImageView arrowIcon11;

  public final ImageView arrowIcon12;

  public final LinearLayout sectionOne; // Secção principal 1

  public final LinearLayout sectionTwo; // Secção principal 2

  public final LinearLayout sectionThree; // Secção principal 3

  /**
   * Declared apart from arrowIcon1 to arrowIcon12 and taken by the constructor right after
   * sectionThree, so it can't be grouped with them by position.
   */
  public final ImageView arrowIcon13;

  /**
   * The switches switchOne to switchSeven are taken by the constructor in the same order they are
   * declared here.
   */
  public final SwitchCompat switchOne; // Interruptores de preferências

  public final SwitchCompat switchTwo;

  public final SwitchCompat switchThree;

  public final SwitchCompat switchFour;

  public final SwitchCompat switchFive;

  public final SwitchCompat switchSix;

  public final SwitchCompat switchSeven;

  public final TextView labelOne; // Rótulos e títulos de configurações

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final TextView labelSeven;

  public final TextView labelEight;

  public final TextView labelNine;

  public final TextView labelTen;

  public final TextView labelEleven;

  public final TextView labelTwelve;

  public final TextView labelThirteen;

  public final TextView labelFourteen;

  /**
   * The six row containers are declared near the end but come second in the constructor, right
   * after the header include, so field order and parameter order don't match.
   */
  public final ConstraintLayout rowContainer1; // Linhas de contêineres de itens

  public final ConstraintLayout rowContainer2;

  public final ConstraintLayout rowContainer3;

  public final ConstraintLayout rowContainer4;

  public final ConstraintLayout rowContainer5;

  public final ConstraintLayout rowContainer6;

  public final ConstraintLayout footerContainer; // Contêiner de rodapé

  /**
   * Callers must pass views in this exact parameter order, which differs from the declaration
   * order; because parameters come in runs of the same type, passing one out of place within a run
   * still compiles and quietly swaps views.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
    CommonActionBarBinding headerInclude, ConstraintLayout rowContainer1,
    ConstraintLayout rowContainer2, ConstraintLayout rowContainer3,
    ConstraintLayout rowContainer4, ConstraintLayout rowContainer5,
    ConstraintLayout rowContainer6, ImageView arrowIcon1, ImageView arrowIcon2,
    ImageView arrowIcon3, ImageView arrowIcon4, ImageView arrowIcon5,
    ImageView arrowIcon6, ImageView arrowIcon7, ImageView arrowIcon8,
    ImageView arrowIcon9, ImageView arrowIcon10, ImageView arrowIcon11,
    ImageView arrowIcon12, LinearLayout sectionOne, LinearLayout sectionTwo,
    LinearLayout sectionThree, ImageView arrowIcon13, SwitchCompat switchOne,
    SwitchCompat switchTwo, SwitchCompat switchThree, SwitchCompat switchFour,
    SwitchCompat switchFive, SwitchCompat switchSix, SwitchCompat switchSeven,
    TextView labelOne, TextView labelTwo, TextView labelThree,
    TextView labelFour, TextView labelFive, TextView labelSix,
    TextView labelSeven, TextView labelEight, TextView labelNine,
    TextView labelTen, TextView labelEleven, TextView labelTwelve,
    TextView labelThirteen, TextView labelFourteen,
    ConstraintLayout footerContainer) {
    // The superclass constructor must run first; every field is final, so each is assigned exactly
    // once here and never changes after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.rowContainer1 = rowContainer1;
    this.rowContainer2 = rowContainer2;
    this.rowContainer3 = rowContainer3;
    this.rowContainer4 = rowContainer4;
    this.rowContainer5 = rowContainer5;
    this.rowContainer6 = rowContainer6;
    this.arrowIcon1 = arrowIcon1;
    this.arrowIcon2 = arrowIcon2;
    this.arrowIcon3 = arrowIcon3;
    this.arrowIcon4 = arrowIcon4;
    this.arrowIcon5 = arrowIcon5;
    this.arrowIcon6 = arrowIcon6;
    this.arrowIcon7 = arrowIcon7;
    this.arrowIcon8 = arrowIcon8;
    this.arrowIcon9 = arrowIcon9;
    this.arrowIcon10 = arrowIcon10;
    this.arrowIcon11 = arrowIcon11;
    this.arrowIcon12 = arrowIcon12;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.arrowIcon13 = arrowIcon13;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.switchFour = switchFour;
    this.switchFive = switchFive;
    this.switchSix = switchSix;
    this.switchSeven = switchSeven;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.labelThirteen = labelThirteen;
    this.labelFourteen = labelFourteen;
    this.footerContainer = footerContainer;
  }

  /**
   * The result of getDefaultComponent is passed as the component.
   */
  public static SettingsBinding inflate(LayoutInflater inflater) {
    // Has the same effect as calling the two-argument overload with the default component, so both
    // paths inflate the same layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SettingsBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the root of the returned binding is
    // detached and the caller must add it to a view hierarchy.
    return ViewDataBinding.inflateInternal(inflater, 2131558489, null, false, bindingComponent);
  }
}
