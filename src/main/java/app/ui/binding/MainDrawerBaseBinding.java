/*
 * Holds final references to the views of a drawer screen. These are the included action bar
 * binding, a DrawerLayout, a NavigationView, a NestedScrollView and a Spinner, plus two each of
 * Button, EditText and plain View, nine LinearLayouts and four TextViews. A subclass locates each
 * view and passes all 24 to the constructor. The constructor sets up ViewDataBinding first and
 * then stores every reference unchanged, so the fields are ready before any subclass code runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class MainDrawerBaseBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBarBinding commonActionBar;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final View divider;

  @NonNull
  public final View overlay;

  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final LinearLayout section3;

  @NonNull
  public final LinearLayout section4;

  @NonNull
  public final LinearLayout section5;

  @NonNull
  public final LinearLayout section6;

  @NonNull
  public final LinearLayout section7;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  /**
   * Arguments bind only by position, and many share a type: nine LinearLayouts, four TextViews,
   * and two each of Button, EditText and View. A call in the wrong order compiles and silently
   * attaches views to the wrong fields, so any change to this list must be mirrored in every
   * subclass call.
   */
  protected MainDrawerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBarBinding commonActionBar, Button cancelButton, Button confirmButton,
      LinearLayout leftPanel, LinearLayout rightPanel, DrawerLayout drawerLayout,
      EditText searchInput, EditText nameInput, View divider, View overlay, LinearLayout section1,
      LinearLayout section2, LinearLayout section3, LinearLayout section4, LinearLayout section5,
      LinearLayout section6, LinearLayout section7, NavigationView navigationView,
      NestedScrollView scrollView, Spinner spinner, TextView label1, TextView label2,
      TextView label3, TextView label4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonActionBar = commonActionBar;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.drawerLayout = drawerLayout;
    this.searchInput = searchInput;
    this.nameInput = nameInput;
    this.divider = divider;
    this.overlay = overlay;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.section4 = section4;
    this.section5 = section5;
    this.section6 = section6;
    this.section7 = section7;
    this.navigationView = navigationView;
    this.scrollView = scrollView;
    this.spinner = spinner;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
  }
}
