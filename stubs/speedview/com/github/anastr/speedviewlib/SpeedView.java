// Stand-in for SpeedView (not served here): only what the app calls.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.anastr.speedviewlib.components.Section;

/**
 * A speedometer: its sections on a 270-degree arc from 0 to the max speed and a needle at the
 * speed. The needle does not tremble here; the setting is only kept.
 */
public class SpeedView extends Gauge {
    private float maxSpeed = 100f;
    private float speed;
    private boolean withTremble = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SpeedView(Context context) {
        super(context);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        invalidate();
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
    }

    /** Moves the needle to the speed, kept between 0 and the max speed. */
    public void speedTo(float speed) {
        this.speed = Math.max(0f, Math.min(speed, maxSpeed));
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = getResources().getDisplayMetrics().density * 16f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        for (Section section : getSections()) {
            paint.setColor(section.getColor());
            canvas.drawArc(oval, 135f + 270f * section.getStartOffset(),
                    270f * (section.getEndOffset() - section.getStartOffset()), false, paint);
        }
        double angle = Math.toRadians(135f + 270f * (maxSpeed > 0 ? speed / maxSpeed : 0f));
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(stroke / 4f);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(angle) * radius, cy + (float) Math.sin(angle) * radius, paint);
    }
}
