// Stand-in for FancyShowCaseView (not served here): only what the app calls. Dims the screen around the focused view and shows the custom layout over it.
package me.toptas.fancyshowcase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows one overlay per activity on the window's decor view: show() adds it (and any custom
 * layout) and fades it in over 400 ms, hide() fades it out and then removes it, and each draw dims
 * everything but a circle or rounded rectangle around the focused view. In this stub, showing and
 * hiding are always this alpha fade, unlike the library, which by default reveals and hides the
 * overlay with a circular animation centred on the focus from Android 5.0 on.
 */
public class FancyShowCaseView extends FrameLayout {
    private static final int DIM_COLOR = Color.argb(204, 0, 0, 0);
    private static final long ANIMATION_MILLIS = 400;

    private final Activity activity;
    private final Builder builder;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF focus = new RectF();
    private boolean hiding;
    private ObjectAnimator enter;

    private FancyShowCaseView(Activity activity, Builder builder) {
        super(activity);
        this.activity = activity;
        this.builder = builder;
        dimPaint.setColor(DIM_COLOR);
        setWillNotDraw(false);
        setFitsSystemWindows(builder.fitSystemWindows);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Adds the overlay to the activity's window, unless one is showing already. */
    public void show() {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        if (current(activity) != null) {
            return;
        }
        root.addView(this);
        if (builder.layoutResource != 0) {
            View content = LayoutInflater.from(activity).inflate(builder.layoutResource, this, false);
            addView(content);
            if (builder.viewInflateListener != null) {
                builder.viewInflateListener.onViewInflated(content);
            }
        }
        enter = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).setDuration(ANIMATION_MILLIS);
        enter.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!hiding && builder.animationListener != null) {
                    builder.animationListener.onEnterAnimationEnd();
                }
            }
        });
        enter.start();
    }

    /** Fades the overlay out and removes it; the listener hears when it is gone. */
    public void hide() {
        if (hiding) {
            return;
        }
        hiding = true;
        if (enter != null) {
            enter.cancel();
        }
        ObjectAnimator exit = ObjectAnimator.ofFloat(this, View.ALPHA, getAlpha(), 0f).setDuration(ANIMATION_MILLIS);
        exit.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    parent.removeView(FancyShowCaseView.this);
                }
                if (builder.animationListener != null) {
                    builder.animationListener.onExitAnimationEnd();
                }
            }
        });
        exit.start();
    }

    /** Hides the overlay showing on the activity, if any. */
    public static void hideCurrent(Activity activity) {
        FancyShowCaseView view = current(activity);
        if (view != null) {
            view.hide();
        }
    }

    private static FancyShowCaseView current(Activity activity) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof FancyShowCaseView) {
                return (FancyShowCaseView) root.getChildAt(i);
            }
        }
        return null;
    }

    private boolean updateFocus() {
        View target = builder.focusView;
        if (target == null || target.getWidth() == 0) {
            focus.setEmpty();
            return false;
        }
        int[] targetAt = new int[2];
        int[] selfAt = new int[2];
        target.getLocationInWindow(targetAt);
        getLocationInWindow(selfAt);
        float left = targetAt[0] - selfAt[0];
        float top = targetAt[1] - selfAt[1];
        focus.set(left, top, left + target.getWidth(), top + target.getHeight());
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path dim = new Path();
        if (updateFocus()) {
            if (builder.focusShape == FocusShape.CIRCLE) {
                float radius = (float) Math.hypot(focus.width(), focus.height()) / 2f;
                dim.addCircle(focus.centerX(), focus.centerY(), radius, Path.Direction.CW);
            } else {
                float r = builder.roundRectRadius * getResources().getDisplayMetrics().density;
                dim.addRoundRect(focus, r, r, Path.Direction.CW);
            }
        }
        dim.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(dim, dimPaint);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (builder.enableTouchOnFocusedView && focus.contains(event.getX(), event.getY())) {
            // Let the focused view below take the touch.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && builder.closeOnTouch) {
            hide();
        }
        return true;
    }

    public static class Builder {
        private final Activity activity;
        private View focusView;
        private FocusShape focusShape = FocusShape.CIRCLE;
        private int roundRectRadius = 15;
        private boolean closeOnTouch = true;
        private boolean enableTouchOnFocusedView;
        private boolean fitSystemWindows;
        private int layoutResource;
        private OnViewInflateListener viewInflateListener;
        private AnimationListener animationListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            focusView = view;
            return this;
        }

        public Builder focusShape(FocusShape shape) {
            focusShape = shape;
            return this;
        }

        /** In dp. */
        public Builder roundRectRadius(int radius) {
            roundRectRadius = radius;
            return this;
        }

        public Builder closeOnTouch(boolean close) {
            closeOnTouch = close;
            return this;
        }

        public Builder enableTouchOnFocusedView(boolean enable) {
            enableTouchOnFocusedView = enable;
            return this;
        }

        public Builder fitSystemWindows(boolean fit) {
            fitSystemWindows = fit;
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            this.layoutResource = layoutResource;
            this.viewInflateListener = listener;
            return this;
        }

        public Builder animationListener(AnimationListener listener) {
            animationListener = listener;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(activity, this);
        }
    }
}
