/*
 * Concrete binding for dialog_download_pdf: it finds the layout's views once, hands them to the
 * parent class and then tracks whether a rebind is pending. The constructor fills an array from
 * view ids, casts each slot into its field, links the root view to this binding and marks the
 * binding dirty. With no variables and no observable fields, executeBindings only clears the dirty
 * flag that invalidateAll sets and that hasPendingBindings reads.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class DialogDownloadPdfBindingImpl extends DialogDownloadPdfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is reserved for
     * the root, so the ids use 1 to 10 and the array has 11 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewTitle, 1);
        sViewsWithIds.put(R.id.textViewSubtitle, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.linearLayout_step1, 4);
        sViewsWithIds.put(R.id.button_cancel, 5);
        sViewsWithIds.put(R.id.button_continue, 6);
        sViewsWithIds.put(R.id.linearLayout_step2, 7);
        sViewsWithIds.put(R.id.button_download_pdf, 8);
        sViewsWithIds.put(R.id.button_share_pdf, 9);
        sViewsWithIds.put(R.id.button_cancel2, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits start set, so the binding already counts as pending before invalidateAll runs;
     * every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public DialogDownloadPdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: R.id.button_cancel sits at slot 5, so bindings[5] becomes buttonCancel in the
        // call below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogDownloadPdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, then setRootTag links this binding to the root view so
        // it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
