package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

import br.com.rz2.checklistfacil.R;

/**
 * Maps 24 ids plus the root into the form fields. The mapping is by slot number, not by name, so
 * for example the cancelButton field receives slot 24.
 */
public class DrawerFormBindingImpl extends DrawerFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        // No include tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawerNav, 1);
        sViewsWithIds.put(R.id.cancelButton, 2);
        sViewsWithIds.put(R.id.resetButton, 3);
        sViewsWithIds.put(R.id.deleteButton, 4);
        sViewsWithIds.put(R.id.saveButton, 5);
        sViewsWithIds.put(R.id.actionsLayout, 6);
        sViewsWithIds.put(R.id.saveButtonTwo, 7);
        sViewsWithIds.put(R.id.deleteButtonTwo, 8);
        sViewsWithIds.put(R.id.detailScroll, 9);
        sViewsWithIds.put(R.id.resetButtonTwo, 10);
        sViewsWithIds.put(R.id.sectionLayout, 11);
        sViewsWithIds.put(R.id.cancelButtonTwo, 12);
        sViewsWithIds.put(R.id.cancelButtonThree, 13);
        sViewsWithIds.put(R.id.typeSpinner, 14);
        sViewsWithIds.put(R.id.latitudeValue, 15);
        sViewsWithIds.put(R.id.latitudeField, 16);
        sViewsWithIds.put(R.id.detailContent, 17);
        sViewsWithIds.put(R.id.optionsLayout, 18);
        sViewsWithIds.put(R.id.toolbarScroll, 19);
        sViewsWithIds.put(R.id.unitField, 20);
        sViewsWithIds.put(R.id.photoSwitch, 21);
        sViewsWithIds.put(R.id.commentSwitch, 22);
        sViewsWithIds.put(R.id.categoryField, 23);
        sViewsWithIds.put(R.id.statusField, 24);
    }

    public DrawerFormBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // The count 25 must exceed the highest slot index of 24 or mapBindings overflows the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private DrawerFormBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root,
                                  @Nullable Object[] bindings) {
        // Each cast is bound to the slot table above; the NavigationView is the root at slot 0,
        // and changing an id's slot changes which field receives it.
        super(bindingComponent,
                root,
                0,
                (AppCompatButton) bindings[24],
                (AppCompatButton) bindings[23],
                (AppCompatButton) bindings[13],
                (AppCompatButton) bindings[12],
                (AppCompatEditText) bindings[2],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[20],
                (NavigationView) bindings[0],
                (NestedScrollView) bindings[1],
                (NestedScrollView) bindings[17],
                (Spinner) bindings[3],
                (Spinner) bindings[11],
                (Spinner) bindings[9],
                (SwitchCompat) bindings[16],
                (SwitchCompat) bindings[14],
                (SwitchCompat) bindings[15],
                (SwitchCompat) bindings[22],
                (SwitchCompat) bindings[21],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[19]);

        // Only the root tag is cleared because it is the only view without an id mapping.
        navigationView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
