/*
 * Abstract holder for a layout made of an included common action bar and a content LinearLayout,
 * stored by the constructor in final public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class ToolbarContainerBinding extends ViewDataBinding {

    public final CommonActionBarBinding commonActionBar;

    public final LinearLayout layoutContentHome;

    /**
     * The coordinatorLayout parameter is the content LinearLayout, and it is stored as
     * layoutContentHome.
     */
    protected ToolbarContainerBinding(Object bindingComponent,
                                      View root, 
                                      int localFieldCount, CommonActionBarBinding commonActionBar,
                                      LinearLayout coordinatorLayout) {
        super(bindingComponent, root, localFieldCount);

        this.commonActionBar = commonActionBar;
        layoutContentHome = coordinatorLayout;
    }
}
