/*
 * Lets the user draw freehand strokes over the image and undo them. When the view is editable,
 * onTouch copies each touch event into motionEvents and passes DOWN, MOVE and UP to touch_start,
 * touch_move and touch_up. Those methods build currentPath and, on UP, append it with its color to
 * the parallel paths and colors lists. draw repaints every committed stroke and then the stroke in
 * progress. onUndo moves the newest stroke, its color and its events to the undone lists, and each
 * newly finished stroke clears those lists.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

public class SignatureView extends AppCompatImageView implements View.OnTouchListener{
    String tag = "CAMERA_X";
    private Canvas canvas;
    private boolean editable = false;
    private Long sessionId = null;
    private Paint paint;
    private Path currentPath;
    /**
     * Committed strokes, oldest first. Entry i is drawn with entry i of colors, so colors must
     * hold at least as many entries as paths.
     */
    private List paths = new ArrayList();
    private List undonePaths = new ArrayList();
    public List colors = new ArrayList();
    private List undoneColors = new ArrayList();

    private float lastX;
    private float lastY;
    private int color = Color.RED;
    /**
     * Copies of every touch event received while editable, in arrival order. onUndo finds where
     * the last stroke began by its ACTION_DOWN event.
     */
    private ArrayList motionEvents = new ArrayList();
    private ArrayList undoneMotionEvents = new ArrayList();
    private VisibilityView undoListener;

    /**
     * The editable argument is unboxed, so a null Boolean throws NullPointerException. The 20 px
     * stroke uses round joins and caps so the quadratic segments meet without corners.
     */
    public SignatureView(Context context, Long sessionId, Boolean editable, VisibilityView undoButtonVisibilityListener) {
        super(context);

        this.setFocusable(editable);
        this.setFocusableInTouchMode(editable);
        this.setOnTouchListener(this);
        this.setShowUndoButtonVisibility(undoButtonVisibilityListener);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(20);

        canvas = new Canvas();
        currentPath = new Path();
        this.sessionId = sessionId;
        this.editable = editable;
    }

    /**
     * Leaves editable at its default of false, so setFocusable receives false and touches are
     * ignored until setEditable(true) is called.
     */
    public SignatureView(Context context, Long sessionId, VisibilityView undoButtonVisibilityListener) {
        super(context);

        this.setFocusable(editable);
        this.setFocusableInTouchMode(editable);
        this.setOnTouchListener(this);
        this.setShowUndoButtonVisibility(undoButtonVisibilityListener);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(20);

        canvas = new Canvas();
        currentPath = new Path();
        this.sessionId = sessionId;
    }

    /**
     * Turns the display rotation into 360 minus its turn, so 90 becomes 270 and 270 becomes 90. A
     * value outside the four cases leaves 0.
     */
    private int getCurrentRotation() {
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int rotation = display.getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 270;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 90;
                break;
        }

        return degrees;
    }

    private void touch_move(float e2x, float e2y) {
        if(editable) {
            float dx = Math.abs(e2x - lastX);
            float dy = Math.abs(e2y - lastY);
            // Moves under 4 px on both axes are dropped without updating lastX and lastY. Small
            // moves therefore add up until one axis is 4 px from the last accepted point.
            if (dx >= 4 || dy >= 4) {
                // The previous point is the control point and the midpoint is the end, so
                // consecutive curves join smoothly. For example, last (10,10) and touch (20,14)
                // give control (10,10) and end (15,12).
                currentPath.quadTo(lastX, lastY, (e2x + lastX) / 2, (e2y + lastY) / 2);
                lastX = e2x;
                lastY = e2y;
            }
        }
    }

    private void touch_start(float e2x, float e2y) {
        if(editable) {
            // reset throws away any unfinished path before the new stroke starts at the touch
            // point.
            currentPath.reset();
            currentPath.moveTo(e2x, e2y);

            lastX = e2x;
            lastY = e2y;
        }
    }

    private void touch_up() {
        if(editable) {
            // The curves end at midpoints, so a straight segment finishes the stroke at the last
            // accepted point. The UP event's own coordinates are not used.
            currentPath.lineTo(lastX, lastY);

            // commit the path to our offscreen
            paint.setColor(color);
            canvas.drawPath(currentPath, paint);

            // The color is added together with the path so that index i stays paired in draw. A
            // fresh Path is then needed because the committed one is kept by reference.
            colors.add(color);
            paths.add(currentPath);
            currentPath = new Path();

            // undoListener must be set before any stroke ends, because show is called on it
            // without a null check.
            undoListener.show(!paths.isEmpty());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Every committed stroke is repainted on each frame, in its own saved color.
        for(int i = 0; i < paths.size(); i++){
            paint.setColor(
                    (int) colors.get(i)
            );
            canvas.drawPath((Path) paths.get(i), paint);
        }
        // Restores the current color for the stroke in progress, which is empty right after
        // ACTION_UP.
        paint.setColor(color);
        canvas.drawPath(currentPath, paint);
    }

    public  ArrayList<MotionEvent> getMotionEvents() {
        return motionEvents;
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller affect drawing and
     * undo.
     */
    public List<Path> getPaths() {
        return paths;
    }

    public VisibilityView getShowUndoButtonVisibility() {
        return undoListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        if (editable) {
            // obtain stores a copy because the framework may reuse the original event after
            // dispatch. A copy is kept even for actions the switch does not handle.
            motionEvents.add(e.obtain(e));
            float e2x = e.getX();
            float e2y = e.getY();
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touch_start(e2x, e2y);
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    touch_move(e2x, e2y);
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    touch_up();
                    invalidate();

                    // A newly finished stroke throws away everything undone so far.
                    undonePaths.clear();
                    undoneColors.clear();
                    undoneMotionEvents.clear();
                    break;
            }
            // Returning true keeps MOVE and UP events coming for this gesture. Returning false on
            // DOWN means the view gets no more events from that gesture.
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Pops one path, one color and that stroke's motion events, back to and including its down
     * event.
     */
    public void onUndo(){
        // With no committed strokes, an undo call changes nothing.
        if(paths.size() > 0) {
            undonePaths.add(paths.remove(paths.size() - 1));
            undoneColors.add((int) colors.remove(colors.size() - 1));
            // Events are moved newest first, so each undone stroke is stored in reverse. For
            // example, DOWN, MOVE, UP is stored as UP, MOVE, DOWN.
            while (!motionEvents.isEmpty()) {
                MotionEvent removed = (MotionEvent) motionEvents.remove(motionEvents.size() - 1);
                undoneMotionEvents.add(removed);
                if (removed.getAction() == MotionEvent.ACTION_DOWN) {
                    break;
                }
            }
            undoListener.show(!paths.isEmpty());
            invalidate();
        }
    }

    public void setColor(int c){
        this.color=  c;
    }

    /**
     * Replaces the list by reference. If it is shorter than paths, draw throws
     * IndexOutOfBoundsException on colors.get.
     */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setEditable(boolean editable){
        this.editable = editable;
    }

    public void setMotionEvents(ArrayList<MotionEvent> motionEvents){
        this.motionEvents = motionEvents;
    }

    /**
     * Replacing paths without a matching colors list breaks the index pairing that draw relies on.
     */
    public void setPath(List<Path> paths) {
        this.paths = paths;
    }

    public void setShowUndoButtonVisibility(VisibilityView undoListener) {
        this.undoListener = undoListener;
    }
}
