package com.zaldeto.arccustomerapp.libraries.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * The gym traffic meter: draws the hourly values it is given as a line, in its stroke colour,
 * scaled so that the largest value reaches the top. The values added after animate() form a new
 * series that replaces the shown one; it keeps the last day's worth (24) of them.
 */
public class TrafficMeter extends View {

    public static final int MAX_VALUES = 24;
    private final List<Integer> values = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean shown;

    public TrafficMeter(Context context) {
        this(context, null);
    }

    public TrafficMeter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrafficMeter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.BLACK);
    }

    public void addValue(int value) {
        if (shown) {
            values.clear();
            shown = false;
        }
        values.add(value);
        if (values.size() > MAX_VALUES) {
            values.remove(0);
        }
    }

    public void setStrokeColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Redraws the meter with the values added so far; the next value added starts a new series.
     */
    @Override
    public ViewPropertyAnimator animate() {
        shown = true;
        invalidate();
        return super.animate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (values.isEmpty()) {
            return;
        }
        int max = 1;
        for (int value : values) {
            max = Math.max(max, value);
        }
        float inset = paint.getStrokeWidth();
        float width = getWidth() - 2 * inset, height = getHeight() - 2 * inset;
        float step = values.size() > 1 ? width / (values.size() - 1) : 0;
        path.reset();
        for (int i = 0; i < values.size(); i++) {
            float x = inset + i * step;
            float y = inset + height - height * values.get(i) / max;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
    }
}
