/*
 * Concrete binding for bottom_sheet_audio_recorder that only looks views up. It has no includes,
 * no variables and no observed fields, so its rebind cycle touches no view. mapBindings fills a
 * 10-slot array from the id table, and the constructor passes slots 1 to 9 to the superclass while
 * keeping slot 0 as the root ConstraintLayout. The dirty-flag methods just set and clear one bit.
 */
package br.com.rz2.checklistfacil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class BottomSheetAudioRecorderBindingImpl extends BottomSheetAudioRecorderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has only the id table to place views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to array indices 1 to 9, and index 0 is left for the root, which gives the 10
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.record_audio_layout, 1);
        sViewsWithIds.put(R.id.tap_to_record_audio_text_view, 2);
        sViewsWithIds.put(R.id.start_record_audio_button, 3);
        sViewsWithIds.put(R.id.buttonClose, 4);
        sViewsWithIds.put(R.id.recording_audio_layout, 5);
        sViewsWithIds.put(R.id.textViewRecordingAudio, 6);
        sViewsWithIds.put(R.id.cancel_record_audio_buttons, 7);
        sViewsWithIds.put(R.id.audio_elapsed_time_chronometer, 8);
        sViewsWithIds.put(R.id.save_audio_button, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetAudioRecorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetAudioRecorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange has nothing to react to. The slots follow the
        // superclass parameters, for example the Chronometer in slot 8 comes first.
        super(bindingComponent, root, 0
            , (android.widget.Chronometer) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root ConstraintLayout. setRootTag then links root to this
        // binding for later bind(view) calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it marks a full rebind.
                mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id while storing nothing.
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
            // Clearing the flag is the entire rebind. hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
