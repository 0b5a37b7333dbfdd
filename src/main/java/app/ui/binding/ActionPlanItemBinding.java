/*
 * Binds one action plan row. The constructor maps the inflated views into slots. setActionPlan
 * stores the plan, marks a dirty bit and asks for a rebind. executeBindings later reads and clears
 * the dirty bits under the lock. It then writes a formatted description into descriptionText,
 * using the plan's remote id when it is positive and its local id otherwise. The setter,
 * invalidateAll, hasPendingBindings and executeBindings all share the dirty-flag word, and each
 * access takes the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.entity.ActionPlanResponse;

public class ActionPlanItemBinding extends ActionPlanItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_ID_MAP;

    /**
     * Bit 0x1 means the plan changed and 0x2 means a full rebind. Bits 0x4 and 0x8 are set only on
     * the local copy in executeBindings, to choose the id branch. The -1 start value is replaced
     * by invalidateAll at the end of the constructor.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    static {
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        // Only the delete button is found by id. Slots 0 and 1 are the root and the description
        // view, which the layout marks with binding tags for mapBindings to find.
        VIEW_ID_MAP.put(R.id.deleteButton, 2);
    }

    public ActionPlanItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root, the description view and the delete button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }
    private ActionPlanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root and description view carried binding tags for mapBindings; clearing them frees
        // each view's tag for normal use.
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.setRootTag(root);
        // invalidateAll sets 0x2 and queues the first rebind, so the text is computed once even if
        // no plan is ever set.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the plan; any other id returns false so the caller knows this binding
        // has no such variable.
        if (1 == variableId) {
            setActionPlan((br.com.rz2.checklistfacil.entity.ActionPlanResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActionPlan(ActionPlanResponse ActionPlan) {
        this.actionPlan = ActionPlan;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        br.com.rz2.checklistfacil.entity.ActionPlanResponse actionPlan = this.actionPlan;
        java.lang.String descriptionTextString = null;
        long actionPlanRemoteId = 0;
        boolean actionPlanRemoteIdGt0 = false;
        int actionPlanId = 0;

        // Both a new plan (0x1) and a full rebind (0x2) recompute the text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (actionPlan != null) {
                // read actionPlan.actionPlanRemoteId
                actionPlanRemoteId = actionPlan.getActionPlanRemoteId();
            }

            // read actionPlan.actionPlanRemoteId > 0
            actionPlanRemoteIdGt0 = (actionPlanRemoteId) > (0);

            // The inner test repeats the outer one, so a branch bit is always recorded here: 0x8
            // when the remote id is positive, 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(actionPlanRemoteIdGt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // the local id is only needed when there is no remote id
        if ((dirtyFlags & 0x4L) != 0) {
            // A null plan keeps the local id at 0.
            if (actionPlan != null) {
                // read actionPlan.id
                actionPlanId = actionPlan.getId();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: remote id 57 gives the format argument 57. Remote id 0 with local id 12
            // gives 12. A null plan leaves both at 0, so 0 is shown. The local id is widened to
            // long so both branches pass the same type.
            descriptionTextString = String.format(descriptionText.getResources().getString(2132018213), ((actionPlanRemoteIdGt0) ? (actionPlanRemoteId) : ((long) actionPlanId)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on the same bits as the format, so the view changes only when the text was
            // recomputed.
            TextViewBindingAdapter.setText(this.descriptionText, descriptionTextString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the -1 value held before the
            // constructor's invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
