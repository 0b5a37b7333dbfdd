/*
 * Binds the settings layout, which holds no variables of its own; its one included child is the
 * action bar. Static tables map layout positions to 46 binding slots, and the constructor casts
 * each slot into a field of SettingsBinding. A single dirty-flag word, guarded by the instance
 * lock, is shared by invalidateAll, hasPendingBindings, executeBindings and onFieldChange.
 * Rebinding this layout only forwards to the header include, so that child does all the work of a
 * pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class SettingsBindingImpl extends SettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Forty-six slots, one per tagged or identified view; slot 0 is the root layout that the
        // constructor reads at the end.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        // The view in slot 1 includes the common_action_bar layout, whose binding lands in slot 2
        // and becomes headerInclude.
        sIncludes.setIncludes(1, new String[] {"common_action_bar"}, new int[] {2}, new int[] {2131558542});
        // These views are found by id rather than by layout tag, each tied to a slot from 3 to 45.
        // The constructor casts slots by these numbers, so a renumbered entry hands the wrong view
        // to a field or fails the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_info_layout, 3);
        sViewsWithIds.put(R.id.button_info, 4);
        sViewsWithIds.put(R.id.company_info, 5);
        sViewsWithIds.put(R.id.button_location, 6);
        sViewsWithIds.put(R.id.button_sign, 7);
        sViewsWithIds.put(R.id.button_audio, 8);
        sViewsWithIds.put(R.id.count_audio, 9);
        sViewsWithIds.put(R.id.count_location, 10);
        sViewsWithIds.put(R.id.total_sections, 11);
        sViewsWithIds.put(R.id.total_items, 12);
        sViewsWithIds.put(R.id.section_number_layout, 13);
        sViewsWithIds.put(R.id.section_number, 14);
        sViewsWithIds.put(R.id.button_active, 15);
        sViewsWithIds.put(R.id.answered_items, 16);
        sViewsWithIds.put(R.id.switch_active, 17);
        sViewsWithIds.put(R.id.button_free_text, 18);
        sViewsWithIds.put(R.id.count_active, 19);
        sViewsWithIds.put(R.id.switch_invisible, 20);
        sViewsWithIds.put(R.id.button_free_text_required, 21);
        sViewsWithIds.put(R.id.count_active_required, 22);
        sViewsWithIds.put(R.id.switch_read_signed, 23);
        sViewsWithIds.put(R.id.count_read_signed, 24);
        sViewsWithIds.put(R.id.read_signed_layout, 25);
        sViewsWithIds.put(R.id.button_repeatable, 26);
        sViewsWithIds.put(R.id.count_repeatable, 27);
        sViewsWithIds.put(R.id.switch_tts, 28);
        sViewsWithIds.put(R.id.button_required, 29);
        sViewsWithIds.put(R.id.count_repeatable_required, 30);
        sViewsWithIds.put(R.id.button_tts, 31);
        sViewsWithIds.put(R.id.count_tts, 32);
        sViewsWithIds.put(R.id.switch_repeatable, 33);
        sViewsWithIds.put(R.id.repeatability_layout, 34);
        sViewsWithIds.put(R.id.button_required_layout, 35);
        sViewsWithIds.put(R.id.switch_required, 36);
        sViewsWithIds.put(R.id.button_same_location, 37);
        sViewsWithIds.put(R.id.count_same_location, 38);
        sViewsWithIds.put(R.id.switch_same_location, 39);
        sViewsWithIds.put(R.id.button_same_location_required, 40);
        sViewsWithIds.put(R.id.count_same_location_required, 41);
        sViewsWithIds.put(R.id.switch_same_location_required, 42);
        sViewsWithIds.put(R.id.button_signed, 43);
        sViewsWithIds.put(R.id.count_signed, 44);
        sViewsWithIds.put(R.id.signed_layout, 45);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 46-slot array from both tables before
        // the private constructor reads it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: field 0 is the header include, and that is
        // the id onFieldChange receives.
        super(bindingComponent, root, 1
            , (CommonActionBarBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.ImageView) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[33]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[30]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        );
        // Registers the include as a child so its changes come back through onFieldChange and it
        // rebinds along with this binding.
        setContainedBinding(this.headerInclude);
        // Clears the layout tag that mapBindings used to find this view.
        this.sectionOne.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit by this point; invalidateAll
        // replaces that with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, so any id and value are ignored, and the answer is true whatever
        // is passed.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is this binding's own invalidation bit and bit 0 belongs to the include. 0x2
            // alone makes hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so the action bar rebinds in the same pass.
        headerInclude.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock and the include is asked outside it; either side
            // having work pending makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include runs, so a change arriving during the pass sets
            // a bit again rather than being wiped.
            mDirtyFlags = 0x0L;
        }
        // The include's pending bindings run inside this pass instead of waiting for a pass of
        // their own.
        ViewDataBinding.executeBindingsOn(headerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // Example: the header include changes as a whole, so localFieldId is 0 and the
                // flags become mDirtyFlags | 0x1.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Other field ids inside the include are not handled here and request no rebind of this
        // layout.
        return false;
    }
}
