/*
 * Connects the five camera buttons to click methods of a CameraViewActivity. Setting the activity
 * through setVariable or setHandlers marks bit 0x1 and requests a rebind, and invalidateAll marks
 * bit 0x2. Later, executeBindings takes and clears the flags under the lock and, if either bit was
 * set, reattaches the listeners. Each button has a small listener class that forwards onClick to
 * one activity method, and one instance of each is kept in a field and retargeted on every pass
 * instead of being recreated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.CameraViewActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public class CameraActivityBindingImpl extends br.com.rz2.checklistfacil.databinding.ActivityCameraViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout mRootLayout;

    private SwapCameraListener mSwapCameraListener;
    private TakePictureListener mTakePictureListener;
    private StartCaptureListener mStartCaptureListener;
    private StopCaptureListener mStopCaptureListener;
    private FlashListener mFlashListener;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll replaces it with
     * 0x2; bit 0x1 means the activity changed and bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Only views without binding expressions are listed here, at slots 6 to 8; mapBindings
        // fills the other slots from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera, 6);
        sViewsWithIds.put(R.id.status, 7);
        sViewsWithIds.put(R.id.layoutControl, 8);
    }

    public CameraActivityBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // Nine slots: the root at 0, the five clickable image views at 1 to 5, and the id-mapped
        // views at 6 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CameraActivityBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                      @NonNull View root,
                                      @Nullable Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (CameraView) bindings[6],
                (ImageView) bindings[4],
                (RelativeLayout) bindings[8],
                (ImageView) bindings[1],
                (ImageView) bindings[3],
                (ImageView) bindings[5],
                (ImageView) bindings[2],
                (TextView) bindings[7]);

        // These tags were only needed for mapBindings to place the views in the array, so they are
        // reset to null.
        flashIcon.setTag(null);

        mRootLayout = (RelativeLayout) bindings[0];
        mRootLayout.setTag(null);

        startRecordVideoButton.setTag(null);
        stopRecordVideoButton.setTag(null);
        swapCameraIcon.setTag(null);
        takePictureButton.setTag(null);

        setRootTag(root);
        // invalidateAll runs last because it schedules the first executeBindings, which reads the
        // view fields stored above.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 3 is the binding variable id of the activity
        if (3 == variableId) {
            // Other ids return false; a value that is not a CameraViewActivity would throw
            // ClassCastException here.
            setHandlers((CameraViewActivity) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the activity, sets bit 0x1 under the lock, notifies property 3 and requests a rebind;
     * the listeners change only when executeBindings later runs.
     */
    @Override
    public void setHandlers(@Nullable CameraViewActivity activity) {
        this.mHandlers = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setHandlers call during this
        // pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CameraViewActivity activityRef = mHandlers;

        // Null by default so that, with no activity, the buttons below get their listeners cleared
        // rather than left on an earlier activity.
        SwapCameraListener swapListener = null;
        TakePictureListener takePictureListener = null;
        StartCaptureListener startCaptureListener = null;
        StopCaptureListener stopCaptureListener = null;
        FlashListener flashListener = null;

        // Mask 0x3 covers both bits. Example: right after construction the flags are 0x2, so 0x2 &
        // 0x3 = 0x2 and, once an activity is set, all five listeners are built.
        if ((dirtyFlags & 0x3L) != 0L && activityRef != null) {
            swapListener = mSwapCameraListener;
            if (swapListener == null) {
                swapListener = new SwapCameraListener();
                mSwapCameraListener = swapListener;
            }
            // With a non-null activity setActivity returns the same listener, so the cached
            // instance is just retargeted.
            swapListener = swapListener.setActivity(activityRef);

            takePictureListener = mTakePictureListener;
            if (takePictureListener == null) {
                takePictureListener = new TakePictureListener();
                mTakePictureListener = takePictureListener;
            }
            takePictureListener = takePictureListener.setActivity(activityRef);

            startCaptureListener = mStartCaptureListener;
            if (startCaptureListener == null) {
                startCaptureListener = new StartCaptureListener();
                mStartCaptureListener = startCaptureListener;
            }
            startCaptureListener = startCaptureListener.setActivity(activityRef);

            stopCaptureListener = mStopCaptureListener;
            if (stopCaptureListener == null) {
                stopCaptureListener = new StopCaptureListener();
                mStopCaptureListener = stopCaptureListener;
            }
            stopCaptureListener = stopCaptureListener.setActivity(activityRef);

            flashListener = mFlashListener;
            if (flashListener == null) {
                flashListener = new FlashListener();
                mFlashListener = flashListener;
            }
            flashListener = flashListener.setActivity(activityRef);
        }

        // Runs even when the activity is null, in which case all five buttons get a null listener.
        if ((dirtyFlags & 0x3L) != 0L) {
            flashIcon.setOnClickListener(flashListener);
            startRecordVideoButton.setOnClickListener(startCaptureListener);
            stopRecordVideoButton.setOnClickListener(stopCaptureListener);
            swapCameraIcon.setOnClickListener(swapListener);
            takePictureButton.setOnClickListener(takePictureListener);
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
            // Assigns instead of OR-ing, so a pending 0x1 becomes 0x2; both pass the 0x3 mask, so
            // executeBindings behaves the same.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Forwards taps to onSwapCameraClick; executeBindings attaches it only after setActivity
     * received a non-null activity.
     */
    public static class SwapCameraListener implements View.OnClickListener {

        private CameraViewActivity activity;

        public SwapCameraListener setActivity(CameraViewActivity activity) {
            this.activity = activity;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener to clear the handler.
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            activity.onSwapCameraClick(view);
        }
    }

    /**
     * Same shape as SwapCameraListener, forwarding to onTakePictureButtonClick; the start, stop
     * and flash listeners below repeat it for their own handlers.
     */
    public static class TakePictureListener implements View.OnClickListener {

        private CameraViewActivity activity;

        public TakePictureListener setActivity(CameraViewActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            activity.onTakePictureButtonClick(view);
        }
    }

    public static class StartCaptureListener implements View.OnClickListener {

        private CameraViewActivity activity;

        public StartCaptureListener setActivity(CameraViewActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            activity.onStartCaptureButtonClick(view);
        }
    }

    public static class StopCaptureListener implements View.OnClickListener {

        private CameraViewActivity activity;

        public StopCaptureListener setActivity(CameraViewActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            activity.onStopCaptureButtonClick(view);
        }
    }

    public static class FlashListener implements View.OnClickListener {

        private CameraViewActivity activity;

        public FlashListener setActivity(CameraViewActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            activity.onFlashButtonClick(view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
