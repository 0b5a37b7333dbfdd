/*
 * Builds the checklist form binding from an inflated view tree. Static tables give the slot of
 * each view id and of the included action bar, mapBindings fills a 27-slot array from the tree,
 * and the private constructor casts those slots into the parent's typed fields. The only state is
 * a dirty-flag long guarded by synchronized(this). invalidateAll sets the flag and requests a
 * rebind, executeBindings clears it and rebinds the included action bar, and hasPendingBindings
 * reports work pending in either binding. No variables are bound, so apart from the action bar a
 * bind pass changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class ChecklistFormBindingImpl extends ChecklistFormBinding3 {

    /**
     * Describes which slots hold bindings of included layouts; it is passed to mapBindings with
     * the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the index where mapBindings stores that view in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 27 to match the array length given to mapBindings; slot 0 is the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Declares that the view in slot 0 includes the common_action_bar layout and that its
        // binding goes into slot 1; the constructor later casts bindings[1] to
        // CommonActionBarBinding.
        sIncludes.setIncludes(0
            , new String[] {"common_action_bar"}
            , new int[] {1}
            , new int[] {R.layout.common_action_bar});
        // The ids take slots 2 through 26, 25 entries in all. With slot 0 for the root and slot 1
        // for the include, each index below 27 is assigned exactly once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 2);
        sViewsWithIds.put(R.id.menuName, 3);
        sViewsWithIds.put(R.id.menuIconOne, 4);
        sViewsWithIds.put(R.id.menuNameOne, 5);
        sViewsWithIds.put(R.id.rowFirst, 6);
        sViewsWithIds.put(R.id.imageThree, 7);
        sViewsWithIds.put(R.id.titleThree, 8);
        sViewsWithIds.put(R.id.progressThree, 9);
        sViewsWithIds.put(R.id.stepThree, 10);
        sViewsWithIds.put(R.id.arrowThree, 11);
        sViewsWithIds.put(R.id.rowSecond, 12);
        sViewsWithIds.put(R.id.imageFour, 13);
        sViewsWithIds.put(R.id.titleFour, 14);
        sViewsWithIds.put(R.id.progressFour, 15);
        sViewsWithIds.put(R.id.stepFour, 16);
        sViewsWithIds.put(R.id.arrowFour, 17);
        sViewsWithIds.put(R.id.rowThird, 18);
        sViewsWithIds.put(R.id.imageFive, 19);
        sViewsWithIds.put(R.id.titleFive, 20);
        sViewsWithIds.put(R.id.progressFive, 21);
        sViewsWithIds.put(R.id.stepFive, 22);
        sViewsWithIds.put(R.id.arrowFive, 23);
        sViewsWithIds.put(R.id.rowFourth, 24);
        sViewsWithIds.put(R.id.imageTwo, 25);
        sViewsWithIds.put(R.id.titleTwo, 26);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Public entry point: it only gathers the views and leaves the wiring to the private
     * constructor.
     */
    public ChecklistFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are collected first because the private constructor needs them as super
        // arguments, and nothing can run before super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ChecklistFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count. Each argument is cast from a fixed slot, and the
        // casts must follow the parent constructor's parameter order. If a slot holds a different
        // widget class, a ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (CommonActionBarBinding) bindings[1]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the action bar as a child binding. This must come after super, which is where
        // the commonActionBar field gets its value.
        setContainedBinding(this.commonActionBar);
        // Slot 0 always holds the root of the inflated tree, so the layout's root must be a
        // LinearLayout for this cast to succeed.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to find this view, now that the view is held in a
        // field.
        this.rootLayout.setTag(null);
        // Associates the root view with this binding so the binding can later be retrieved from
        // the view.
        setRootTag(root);
        // Runs last, once every field is set, so the first scheduled bind sees a fully built
        // object.
        invalidateAll();
    }

    /**
     * Replaces any earlier flags with a single pending bit. It then invalidates the action bar so
     * both bindings rebind, and requests the rebind last so the scheduled pass sees the new state.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against executeBindings clearing it at the same moment on
        // another thread.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        commonActionBar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's flag is nonzero or if the action bar still has work. The lock
     * is released before the child is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Holds no variables: the id and value are not read, and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Clears the flag under the lock, then runs the action bar's pending bindings. This binding
     * has no views of its own to update.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(commonActionBar);
    }

    /**
     * No observable fields are registered, so a change notification never marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
