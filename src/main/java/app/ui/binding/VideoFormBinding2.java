/*
 * Concrete binding for a layout holding a VideoView, an AppCompatEditText, three
 * FloatingActionButtons, three ImageButtons, three ImageViews and several containers: fifteen
 * views found by id in slots 1 to 15 and the root ConstraintLayout in slot 0 are cast and passed
 * to RecordVideoBinding. It declares no variables or observable fields, so its only state is one
 * dirty bit that invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class VideoFormBinding2 extends RecordVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Several of these ids also appear in MainLayoutBinding's table, mapped to different slots
     * there; slot numbers are local to each binding's own array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362242, 1);
        sViewsWithIds.put(2131363818, 2);
        sViewsWithIds.put(2131362716, 3);
        sViewsWithIds.put(2131362715, 4);
        sViewsWithIds.put(2131362642, 5);
        sViewsWithIds.put(2131362640, 6);
        sViewsWithIds.put(2131362416, 7);
        sViewsWithIds.put(2131362007, 8);
        sViewsWithIds.put(2131362534, 9);
        sViewsWithIds.put(2131362529, 10);
        sViewsWithIds.put(2131362532, 11);
        sViewsWithIds.put(2131361958, 12);
        sViewsWithIds.put(2131362419, 13);
        sViewsWithIds.put(2131362421, 14);
        sViewsWithIds.put(2131363169, 15);
    }

    /**
     * Every bit is set until the constructor's invalidateAll leaves 0x1.
     */
    private long mDirtyFlags = -1L;

    public VideoFormBinding2(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root plus fifteen id-located views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private VideoFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RecordVideoBinding's parameter order, so the slots are read out of
        // order: the first argument is slot 12 and the root ConstraintLayout, slot 0, is the
        // fourteenth.
        super(bindingComponent, root, 0 , (ImageView) bindings[12]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[1]
            , (FloatingActionButton) bindings[7]
            , (FloatingActionButton) bindings[13]
            , (FloatingActionButton) bindings[14]
            , (ImageButton) bindings[10]
            , (ImageButton) bindings[11]
            , (ImageButton) bindings[9]
            , (LinearLayout) bindings[5]
            , (AppCompatEditText) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[15]
            , (VideoView) bindings[2]
            );
        // cameraRoot is a base field; its tag is cleared after mapping.
        this.cameraRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always reports the variable as set and keeps nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
