// Stand-in for the speedometer view library (com.github.anastr:speedviewlib), which Maven Central
// does not serve: a real View that keeps its speed (km/h-like units, 0..100 by default) and draws
// an arc up to it. withTremble is kept as a flag; the needle does not tremble here.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SpeedView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float speed;
    private float maxSpeed = 100f;
    private boolean withTremble = true;

    public SpeedView(Context context) {
        super(context);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeedAt(float speed) {
        this.speed = Math.max(0f, speed);
        invalidate();
    }

    public boolean getWithTremble() {
        return withTremble;
    }

    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFE0E0E0);
        canvas.drawArc(oval, 135f, 270f, false, paint);
        paint.setColor(0xFF0091DC);
        canvas.drawArc(oval, 135f, 270f * Math.min(speed, maxSpeed) / maxSpeed, false, paint);
    }
}
