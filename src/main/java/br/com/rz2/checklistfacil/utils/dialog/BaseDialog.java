/*
 * A plain Dialog base that keeps its Context and can size its window as a fraction of the screen's
 * pixel dimensions.
 */
package br.com.rz2.checklistfacil.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageButton;

public class BaseDialog extends Dialog implements DialogInterface.OnCancelListener {
    protected Context mContext;
    ImageButton mCloseImageButton;

    public BaseDialog(Context context) {
        super(context);

        mContext = context;
    }

    /**
     * Sets this dialog size considering screen size
     *
     * @param horizontalRatio dialog horizontal ratio based on actual screen width
     * @param verticalRatio   dialog vertical ratio based on actual screen height
     */
    public void setWidthAndHeight(float horizontalRatio, float verticalRatio) {
        // Reads the display's pixel size, copies the window's current attributes, scales them and
        // writes them back. Ratios of 0.5 and 0.5 on a 1080x1920 display give 540x960, and the int
        // cast drops any fraction.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wmanager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        wmanager.getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());

        width = (int) (width * horizontalRatio);

        // A vertical ratio of zero or below leaves the copied height untouched, so only the width
        // changes.
        if (verticalRatio > 0) {
            height = (int) (height * verticalRatio);
            params.height = height;
        }

        params.width = width;

        getWindow().setAttributes(params);
    }

    protected BaseDialog getInstance() {
        return this;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
