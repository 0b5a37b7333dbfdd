/*
 * Attaches the content_empty_message image, its two linear layouts and its two text views to the
 * fields of ContentEmptyMessageBinding, and tracks a pending rebind through mDirtyFlags.
 * Construction maps six slots with the root first, clears the root's tag, stores this binding as
 * the root tag, and calls invalidateAll. invalidateAll sets flag 0x1 and schedules a rebind.
 * executeBindings only resets the flag, since no values are bound.
 */
package br.com.rz2.checklistfacil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

/** The binding DataBinderMapperImpl creates for content_empty_message (written in the generated form). */
public class ContentEmptyMessageBindingImpl extends ContentEmptyMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewNoMessages, 1);
        sViewsWithIds.put(R.id.linearLayoutNoMessage, 2);
        sViewsWithIds.put(R.id.linearLayout_update, 3);
        sViewsWithIds.put(R.id.textViewSubtitleNoMessage, 4);
        sViewsWithIds.put(R.id.textViewTitleNoMessage, 5);
    }

    public ContentEmptyMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: index 0 is the root and 1 to 5 are the ids registered above. The
        // private constructor casts each slot to the type the superclass constructor expects at
        // that position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ContentEmptyMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There is nothing to store, so any variable id is reported as set.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because invalidateAll leaves flag
            // 0x1 set. After that pass the flag is zero until the next invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
