/*
 * Static view helpers: hiding and showing the soft keyboard, converting dp and sp to pixels,
 * reading colors and drawables, finding the Activity behind a Context, tinting an ImageView and
 * removing a layout listener. The pixel conversions use the system Resources' display metrics
 * rather than those of a given Context.
 */
package appcompat.popup;

import B2.h_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

public abstract class ViewUtils {

    /**
     * Does nothing when no view in the activity has focus.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Truncates toward zero; for example, 4 dp at density 2.75 is 11.0 and gives 11, while 3 dp at
     * density 1.5 gives 4 from 4.5.
     */
    public static int dpToPx(int dp) {
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * metrics.density);
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * Unwraps the ContextWrapper chain until an Activity is found; an application context ends the
     * chain without one and gives null.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    public static Drawable getDrawable(Context context, int drawable) {
        return D2.a_2.r(h_2.f(context.getResources(), drawable, null));
    }

    public static void removeLayoutListener(View target, ViewTreeObserver.OnGlobalLayoutListener listener) {
        target.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public static void tintImage(ImageView image, int color) {
        Drawable drawable = D2.a_2.r(image.getDrawable());
        D2.a_2.n(drawable, color);

        image.setImageDrawable(drawable);
        image.invalidate();
    }

    /**
     * Handler() binds to the calling thread's Looper, so the call must come from a thread that has
     * one, such as the main thread. The keyboard request runs 100 ms later.
     */
    public static void showKeyboardDelayed(Context context, final EditText editText) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        }, 100);
    }

    /**
     * Unlike dpToPx, this follows the system font scale; the float result is truncated, so 14 sp
     * at a scaled density of 3 gives 42.
     */
    public static int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics());
    }
}
