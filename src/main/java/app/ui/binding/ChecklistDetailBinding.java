/*
 * Concrete binding for the checklist detail layout: it maps the inflated view tree into a 32-slot
 * array, hands those views to AbstractChecklistFragmentBinding, and keeps one included layout in
 * step with itself. Construction runs mapBindings with the static include table and id table, then
 * registers the include, tags the root and marks everything dirty. After that, invalidateAll and
 * onFieldChange set bits in dirtyFlags, hasPendingBindings reads them, and executeBindings clears
 * them and runs the include's bindings. The class keeps no variables, so its own executeBindings
 * applies no values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ChecklistDetailBinding extends AbstractChecklistFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sharedIncludeMap;
    private static final SparseIntArray viewIdToIndex;
    static {
        // 32 is the slot count and matches the count passed to mapBindings; slots 0 and 1 are the
        // root and the include, and slots 2 to 31 come from viewIdToIndex.
        sharedIncludeMap = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // The view in slot 0 contains the content_nochecklists layout, and that layout's binding
        // is placed in slot 1.
        sharedIncludeMap.setIncludes(
            0,
            new String[]{"content_nochecklists"},
            new int[]{1},
            new int[]{R.layout.content_nochecklists});
        // Maps each view id to its slot so mapBindings can place views found by id; every index
        // from 2 to 31 is used exactly once.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.checklist_column, 2);
        viewIdToIndex.put(R.id.checklist_info_column, 3);
        viewIdToIndex.put(R.id.checklist_item_column, 4);
        viewIdToIndex.put(R.id.checklist_list_column, 5);
        viewIdToIndex.put(R.id.checklist_progress_column, 6);
        viewIdToIndex.put(R.id.columns_container, 7);
        viewIdToIndex.put(R.id.content_scroll, 8);
        viewIdToIndex.put(R.id.date_created_back, 9);
        viewIdToIndex.put(R.id.date_created_info_text, 10);
        viewIdToIndex.put(R.id.date_created_info_text_back, 11);
        viewIdToIndex.put(R.id.date_created_text, 12);
        viewIdToIndex.put(R.id.delete_checklist_icon, 13);
        viewIdToIndex.put(R.id.delete_checklist_icon_back, 14);
        viewIdToIndex.put(R.id.done_info_text, 15);
        viewIdToIndex.put(R.id.done_info_text_back, 16);
        viewIdToIndex.put(R.id.done_text, 17);
        viewIdToIndex.put(R.id.edit_icon, 18);
        viewIdToIndex.put(R.id.edit_icon_back, 19);
        viewIdToIndex.put(R.id.edit_info_text, 20);
        viewIdToIndex.put(R.id.edit_info_text_back, 21);
        viewIdToIndex.put(R.id.floating_buttons_column, 22);
        viewIdToIndex.put(R.id.information_container, 23);
        viewIdToIndex.put(R.id.list_text, 24);
        viewIdToIndex.put(R.id.menu_2_icon, 25);
        viewIdToIndex.put(R.id.menu_2_icon_back, 26);
        viewIdToIndex.put(R.id.menu_icon, 27);
        viewIdToIndex.put(R.id.menu_icon_back, 28);
        viewIdToIndex.put(R.id.onboarding_2_text, 29);
        viewIdToIndex.put(R.id.onboarding_text, 30);
        viewIdToIndex.put(R.id.progress_text, 31);
    }

    public ChecklistDetailBinding(androidx.databinding.DataBindingComponent bindable, View root) {
        // mapBindings must finish before the private constructor runs, because super() needs the
        // views; passing its result through this() is how Java allows that ordering.
        this(bindable, root, androidx.databinding.ViewDataBinding.mapBindings(bindable, root, 32, sharedIncludeMap, viewIdToIndex));
    }

    private ChecklistDetailBinding(androidx.databinding.DataBindingComponent bindable, View root, Object[] bindings) {
        // Each argument is a slot object cast to the type the base field needs; slot 1 holds the
        // include's binding rather than a View.
        super(bindable, root, 1, (ImageView) bindings[12], (ImageView) bindings[26], (ImageView) bindings[15], (ImageView) bindings[29], (ImageView) bindings[21], (LinearLayout) bindings[10], (LinearLayout) bindings[11], (LinearLayout) bindings[24], (LinearLayout) bindings[25], (LinearLayout) bindings[17], (LinearLayout) bindings[18], (LinearLayout) bindings[7], (LinearLayout) bindings[2], (LinearLayout) bindings[4], (NestedScrollView) bindings[9], (TwoTextBaseBinding) bindings[1], (ProgressBar) bindings[5], (RecyclerView) bindings[16], (RecyclerView) bindings[30], (RecyclerView) bindings[22], (Button) bindings[31], (Button) bindings[23], (SwipeRefreshLayout) bindings[8], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[6], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root view once it has been mapped.
        this.rootLayout.setTag(null);
        // Makes this binding the include's container, so a rebind the include requests is routed
        // to this binding.
        setContainedBinding(this.noChecklistsContent);
        // Stores this binding on the root view so it can later be found from the view.
        setRootTag(root);
        // Sets the all-dirty bit and schedules the first executeBindings; dirtyFlags already holds
        // -1 from its initializer, which Java runs before this body.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the bits under the same lock the setters use, so a change made during the
            // rest of the run sets new bits that the next run sees.
            dirtyFlags = 0L;
        }
        // Runs the include's pending bindings in this same pass rather than on its own schedule.
        androidx.databinding.ViewDataBinding.executeBindingsOn(noChecklistsContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // With no own bits set, the binding still counts as pending while the include has work.
        if (noChecklistsContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) is the all-invalid bit, and bit 0 belongs to the include through
            // onFieldChange. For example, flags are 2 after invalidateAll, and a later change on
            // include 0 makes them 3.
            dirtyFlags = 2L;
        }
        // Invalidates the include too, so both rebind in the same pass.
        noChecklistsContent.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean setVariable(int index, Object value) {
        // Reports any variable index as handled and ignores the value; this class keeps no
        // variables to store it in.
        return true;
    }

    /**
     * Bit set of what needs rebinding; -1 marks every bit until the constructor's invalidateAll
     * sets 2.
     */
    private long dirtyFlags = -1L;
    /**
     * Root view of the layout, taken from slot 0.
     */
    private final LinearLayout rootLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // Sets the bit for the changed include; for localFieldId 0 this ORs in 1.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
