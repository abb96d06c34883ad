// Stand-in for TickerView (com.vinay.ticker, not served here): shows the views of childViews one
// at a time, moving to the next every 3 seconds and wrapping around.
package com.vinay.ticker.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class TickerView extends FrameLayout {
    private static final long TICK_MILLIS = 3000;

    public List<View> childViews = new ArrayList<>();
    private int displacement;
    private int currentIndex;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int n = getChildCount();
            if (n == 0) {
                return;
            }
            getChildAt(currentIndex % n).setVisibility(GONE);
            currentIndex = (currentIndex + 1) % n;
            getChildAt(currentIndex).setVisibility(VISIBLE);
            postDelayed(this, TICK_MILLIS);
        }
    };

    public TickerView(Context context) {
        super(context);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChildViews(List<View> views) {
        childViews = views;
    }

    public void setDisplacement(int displacement) {
        this.displacement = displacement;
    }

    public void startTicker() {
        removeCallbacks(tick);
        removeAllViews();
        currentIndex = 0;
        if (childViews == null || childViews.isEmpty()) {
            return;
        }
        for (int i = 0; i < childViews.size(); i++) {
            View v = childViews.get(i);
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            v.setVisibility(i == 0 ? VISIBLE : GONE);
            addView(v);
        }
        if (childViews.size() > 1) {
            postDelayed(tick, TICK_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
