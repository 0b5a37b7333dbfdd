/*
 * Binds the banner list layout: the footer view holds three includes (an action bar, a banner info
 * block and an accordion details block), and five more views are found by id. The public
 * constructor maps ten slots from the view tree, and the private one casts them into the
 * ListScreenBinding fields, registers the includes and schedules the first bind. The dirty flags
 * use bits 0 to 2 for the includes and bit 3 for a full rebind. invalidateAll, hasPendingBindings
 * and executeBindings each walk the three includes in the same order: actionBar, bannerInfo,
 * accordionDetails.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class BannerListBinding extends ListScreenBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 the root, 1 the footer, 2 to 4 the includes listed with their layout ids,
        // and 5 to 9 views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[]{"common_action_bar", "component_banner_info", "accordion_details"},
                new int[]{2, 3, 4},
                new int[]{2131558542, 2131558544, 2131558429});
        // Assigns slots 5 to 9 by view id; the private constructor casts them to the content
        // layout, title text, list, remove button and add button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363074, 5);
        sViewsWithIds.put(2131363607, 6);
        sViewsWithIds.put(2131363192, 7);
        sViewsWithIds.put(2131362455, 8);
        sViewsWithIds.put(2131362451, 9);
    }

    /**
     * Slots 0 and 1 are kept here only to clear their binding tags; ListScreenBinding has no
     * fields for them.
     */
    private final ConstraintLayout rootLayout;
    private final LinearLayout footerLayout;
    /**
     * Bits 0 to 2 track the includes by local field id; bit 3 marks a full rebind.
     */
    private long dirtyFlags;

    public BannerListBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(
                component,
                view,
                mapBindings(
                        component,
                        view,
                        10,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private BannerListBinding(
            androidx.databinding.DataBindingComponent component,
            View view,
            Object[] objects
    ) {
        // 3 is the local field count, one per include; the casts follow the ListScreenBinding
        // parameter order, not slot order.
        super(
                component,
                view,
                3,
                (SectionItemBinding) objects[4],
                (CommonActionBarBinding) objects[2],
                (TitleBinding) objects[3],
                (FloatingActionButton) objects[9],
                (FloatingActionButton) objects[8],
                (LinearLayout) objects[5],
                (RecyclerView) objects[7],
                (TextView) objects[6]
        );
        // Starts as all ones; invalidateAll narrows it to bit 3 at the end of construction.
        dirtyFlags = -1;
        // Each include gets this binding as its container, so its rebind requests come back here.
        setContainedBinding(accordionDetails);
        setContainedBinding(actionBar);
        setContainedBinding(bannerInfo);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        footerLayout = (LinearLayout) objects[1];
        footerLayout.setTag(null);
        // Stores this binding on the root view for later lookup from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is bit 3, one above the three include bits 0x1, 0x2 and 0x4.
            dirtyFlags = 0x8L;
        }
        // Each include is invalidated before requestRebind, so the coming pass rebinds all of
        // them.
        actionBar.invalidateAll();
        bannerInfo.invalidateAll();
        accordionDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (bannerInfo.hasPendingBindings()) {
            return true;
        }
        // Once the earlier checks found nothing, the last include's state is the answer.
        return accordionDetails.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the includes run, so a change made during their pass sets a bit
            // again.
            dirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(actionBar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(bannerInfo);
        androidx.databinding.ViewDataBinding.executeBindingsOn(accordionDetails);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 2 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // Example: a change in local field 2 ORs in 0x4, giving 0xC if the full-rebind bit
                // was already set.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
