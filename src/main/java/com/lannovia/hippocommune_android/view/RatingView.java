/*
 * Draws five star paths in equal-width cells and tracks how many are filled. Touches turn an x
 * position into a star count through setRating, which clamps to 0–5 and invalidates. onDraw
 * rebuilds each star path at its cell centre, filling the first rating stars in the primary colour
 * and the rest in the divider colour.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;

/**
 * 星级评分：一行五颗星，点击或滑动选择星数；setEnabled(false)时只显示不可选
 */
public class RatingView extends RelativeLayout {

    private static final int STAR_COUNT = 5;

    private int rating;
    private Paint selectPaint;
    private Paint normalPaint;
    /**
     * One shared path rebuilt for each star, so drawing allocates no new paths.
     */
    private Path starPath = new Path();

    public RatingView(Context context) {
        super(context);
        init();
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A ViewGroup skips onDraw by default; this turns drawing on so the stars appear.
        setWillNotDraw(false);
        selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectPaint.setColor(getResources().getColor(R.color.colorPrimary));
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setColor(getResources().getColor(R.color.dividerLine));
        setMinimumHeight(DisplayUtils.dip2px(getContext(), 30));
    }

    /**
     * @return 选中的星数，0（未选）到5
     */
    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        // Clamps to 0–5: setRating(7) stores 5 and setRating(-1) stores 0.
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero width would give cells of width 0 below, so touches are ignored until the view
        // has been laid out.
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        // DOWN, MOVE and UP all update the rating, so dragging across the row follows the finger.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            // The touched cell and every star left of it are selected; at least one star stays.
            int cell = (int) (event.getX() / (getWidth() / (float) STAR_COUNT)) + 1;
            // With a width of 500, cells are 100 px and a touch at x 250 gives cell 3, three
            // stars. A touch far left of the view casts to 0 or less and is raised to 1; past the
            // right edge the cell exceeds 5 and setRating clamps it.
            setRating(Math.max(1, cell));
        }
        // Every event is consumed while enabled, so the MOVE and UP events of the gesture keep
        // arriving here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) STAR_COUNT;
        // The outer radius is 40% of the smaller of cell width and height, so the star fits either
        // way; a 500×30 view gives a radius of 12.
        float radius = Math.min(cellWidth, getHeight()) * 0.4f;
        for (int i = 0; i < STAR_COUNT; i++) {
            buildStar(cellWidth * i + cellWidth / 2, getHeight() / 2f, radius);
            canvas.drawPath(starPath, i < rating ? selectPaint : normalPaint);
        }
    }

    /**
     * Five outer points on the radius, alternating with inner points at 0.4 of it.
     */
    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        // Ten points at 36° steps starting straight up (−90°): even steps lie on the outer radius,
        // odd ones on the inner.
        for (int i = 0; i < 10; i++) {
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
