/*
 * Abstract holder for the views of an area-actions layout: a body layout, a header bar with two
 * text views, and eight action item layouts. It also holds a protected AreaActionDialog that
 * subclasses receive through setAreaActionDialog. The constructor only stores the views the caller
 * hands it, so the caller decides which view goes where.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.utils.dialog.AreaActionDialog;

public abstract class AreaActionsBinding extends ViewDataBinding {

  public final LinearLayout layoutBody;

  public final LinearLayout layoutBottomMenu1;

  public final TextView tv1;

  public final TextView tv2;

  public final LinearLayout layoutBottomMenuItem1;

  public final LinearLayout layoutBottomMenuItem2;

  public final LinearLayout layoutBottomMenuItem3;

  public final LinearLayout layoutBottomMenuItem4;

  public final LinearLayout layoutBottomMenuItem5;

  public final LinearLayout layoutBottomMenuItem6;

  public final LinearLayout layoutBottomMenuItem7;

  public final LinearLayout layoutBottomMenuItem8;

  /**
   * No code here assigns it, so it stays null until a subclass stores a dialog in it.
   */
  protected AreaActionDialog areaActionDialog;

  /**
   * Parameter names differ from the fields. actionLayout becomes layoutBody, headerLayout becomes
   * layoutBottomMenu1, titleText and subtitleText become tv1 and tv2, and the first to eighth
   * action layouts fill layoutBottomMenuItem1 to layoutBottomMenuItem8 in that order. Callers must
   * pass views in this parameter order.
   */
  protected AreaActionsBinding(Object bindingComponent,
                               View root, int localFieldCount, 
                               LinearLayout actionLayout, LinearLayout headerLayout,
                               TextView titleText, TextView subtitleText, LinearLayout firstActionLayout,
                               LinearLayout secondActionLayout, LinearLayout thirdActionLayout,
                               LinearLayout fourthActionLayout, LinearLayout fifthActionLayout,
                               LinearLayout sixActionLayout, LinearLayout sevenActionLayout,
                               LinearLayout eightActionLayout) {
    super(bindingComponent, root, localFieldCount);
    layoutBody = actionLayout;
    layoutBottomMenu1 = headerLayout;
    tv1 = titleText;
    tv2 = subtitleText;
    layoutBottomMenuItem1 = firstActionLayout;
    layoutBottomMenuItem2 = secondActionLayout;
    layoutBottomMenuItem3 = thirdActionLayout;
    layoutBottomMenuItem4 = fourthActionLayout;
    layoutBottomMenuItem5 = fifthActionLayout;
    layoutBottomMenuItem6 = sixActionLayout;
    layoutBottomMenuItem7 = sevenActionLayout;
    layoutBottomMenuItem8 = eightActionLayout;
  }

  /**
   * Implementations decide how the dialog is kept and whether a null argument is accepted.
   */
  public abstract void setAreaActionDialog(AreaActionDialog areaActionDialog);
}
