/*
 * Abstract holder for the action plan row. It keeps the bound plan and the delete button and
 * description view passed in by the subclass constructor, and leaves to setActionPlan how a new
 * plan is applied.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.entity.ActionPlanResponse;

public abstract class ActionPlanItemBindingBase extends ViewDataBinding {

    /**
     * Written by the subclass setter and read when bindings run; null until a plan is supplied.
     */
    protected ActionPlanResponse actionPlan;
    public final ImageButton deleteButton;
    public final TextView descriptionText;

    protected ActionPlanItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageButton deleteButton, TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.descriptionText = descriptionText;
    }

    public abstract void setActionPlan(ActionPlanResponse actionPlan);
}
