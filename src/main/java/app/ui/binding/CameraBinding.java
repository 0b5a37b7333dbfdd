/*
 * Binds a camera screen's five buttons to handler methods on CameraViewActivity. setHandlers
 * stores the activity, sets dirty bit 0x1 and requests a rebind. executeBindings then points one
 * reusable listener of each kind at the activity and installs it on its view, so a click calls the
 * matching activity method with the clicked view. The other views are only located by id for the
 * superclass fields. The setter, invalidateAll, hasPendingBindings and executeBindings share the
 * dirty-flag word under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.CameraViewActivity;

public class CameraBinding extends br.com.rz2.checklistfacil.databinding.ActivityCameraViewBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_ID_MAP;

    /**
     * Bit 0x1 marks a new handler activity and 0x2 a full rebind; the -1 start value is replaced
     * by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;
    /**
     * Each listener is created on the first bind with a non-null activity and then reused; only
     * its activity reference is swapped.
     */
    private SwapCameraClickListener swapCameraListener;
    private TakePictureClickListener takePictureListener;
    private StartCaptureClickListener startCaptureListener;
    private StopCaptureClickListener stopCaptureListener;
    private FlashClickListener flashListener;
    private final RelativeLayout container;
    static {
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        // Slots 0 to 5 are the container and the five clickable views, which carry binding tags;
        // only the camera view, status text and control layout are found by id.
        VIEW_ID_MAP.put(R.id.camera, 6);
        VIEW_ID_MAP.put(R.id.status, 7);
        VIEW_ID_MAP.put(R.id.layoutControl, 8);
    }

    public CameraBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the six tagged views plus the three id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
    }
    private CameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Slots 0 to 5 carried binding tags for mapBindings, and clearing them frees each view's
        // tag for normal use. The container is not a superclass field, so it is kept here.
        this.flashIcon.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.startRecordVideoButton.setTag(null);
        this.stopRecordVideoButton.setTag(null);
        this.swapCameraIcon.setTag(null);
        this.takePictureButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 is the handlers variable; any other id is reported as not set.
        if (3 == variableId) {
            setHandlers((br.com.rz2.checklistfacil.activity.CameraViewActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandlers(CameraViewActivity Activity) {
        this.mHandlers = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        br.com.rz2.checklistfacil.activity.CameraViewActivity activity = this.mHandlers;
        SwapCameraClickListener activityOnSwapCameraClickSwapCameraAndroidViewViewOnClickListener = null;
        TakePictureClickListener activityOnTakePictureButtonClickTakePictureAndroidViewViewOnClickListener = null;
        StartCaptureClickListener activityOnStartCaptureButtonClickStartCaptureAndroidViewViewOnClickListener = null;
        StopCaptureClickListener activityOnStopCaptureButtonClickStopCaptureAndroidViewViewOnClickListener = null;
        FlashClickListener activityOnFlashButtonClickFlashAndroidViewViewOnClickListener = null;

        // A handler change or a full rebind rebuilds the listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null activity every listener stays null, so the views below have their click
            // listeners removed.
            if (activity != null) {
                // setActivity returns the listener itself for a non-null activity, so the same
                // object is kept across rebinds and only its target changes.
                activityOnSwapCameraClickSwapCameraAndroidViewViewOnClickListener = ((swapCameraListener == null) ? (swapCameraListener = new SwapCameraClickListener()) : swapCameraListener).setActivity(activity);
                activityOnTakePictureButtonClickTakePictureAndroidViewViewOnClickListener = ((takePictureListener == null) ? (takePictureListener = new TakePictureClickListener()) : takePictureListener).setActivity(activity);
                activityOnStartCaptureButtonClickStartCaptureAndroidViewViewOnClickListener = ((startCaptureListener == null) ? (startCaptureListener = new StartCaptureClickListener()) : startCaptureListener).setActivity(activity);
                activityOnStopCaptureButtonClickStopCaptureAndroidViewViewOnClickListener = ((stopCaptureListener == null) ? (stopCaptureListener = new StopCaptureClickListener()) : stopCaptureListener).setActivity(activity);
                activityOnFlashButtonClickFlashAndroidViewViewOnClickListener = ((flashListener == null) ? (flashListener = new FlashClickListener()) : flashListener).setActivity(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for the same bits as above, so clearing the handler also clears the views'
            // listeners.
            this.flashIcon.setOnClickListener(activityOnFlashButtonClickFlashAndroidViewViewOnClickListener);
            this.startRecordVideoButton.setOnClickListener(activityOnStartCaptureButtonClickStartCaptureAndroidViewViewOnClickListener);
            this.stopRecordVideoButton.setOnClickListener(activityOnStopCaptureButtonClickStopCaptureAndroidViewViewOnClickListener);
            this.swapCameraIcon.setOnClickListener(activityOnSwapCameraClickSwapCameraAndroidViewViewOnClickListener);
            this.takePictureButton.setOnClickListener(activityOnTakePictureButtonClickTakePictureAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops a queued 0x1. Bit 0x2 alone still triggers the
            // full listener pass, because both tests use the mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class SwapCameraClickListener implements android.view.View.OnClickListener{
        private CameraViewActivity activity;

        /**
         * Returns null for a null activity so the caller installs no listener; otherwise it
         * returns itself.
         */
        public SwapCameraClickListener setActivity(CameraViewActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // A listener is installed only after setActivity returned it, which needs a non-null
            // activity, so this call has a target while the listener is on a view.
            this.activity.onSwapCameraClick(view);
        }
    }
    /**
     * Forwards clicks to the activity's take-picture handler with the clicked view.
     */
    public static class TakePictureClickListener implements android.view.View.OnClickListener{
        private CameraViewActivity activity;

        public TakePictureClickListener setActivity(CameraViewActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.activity.onTakePictureButtonClick(view);
        }
    }
    /**
     * Forwards clicks to the activity's start-capture handler.
     */
    public static class StartCaptureClickListener implements android.view.View.OnClickListener{
        private CameraViewActivity activity;

        public StartCaptureClickListener setActivity(CameraViewActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.activity.onStartCaptureButtonClick(view);
        }
    }
    /**
     * Forwards clicks to the activity's stop-capture handler.
     */
    public static class StopCaptureClickListener implements android.view.View.OnClickListener{
        private CameraViewActivity activity;

        public StopCaptureClickListener setActivity(CameraViewActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.activity.onStopCaptureButtonClick(view);
        }
    }
    /**
     * Forwards clicks to the activity's flash handler.
     */
    public static class FlashClickListener implements android.view.View.OnClickListener{
        private CameraViewActivity activity;

        public FlashClickListener setActivity(CameraViewActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.activity.onFlashButtonClick(view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
