/*
 * Shows the pager position as two numbers, a 1-based current index and a total count, by inflating
 * a digit layout into itself and binding its two TextViews. The base class drives both values
 * through onCountChanged and onSelectPositionChanged, and every constructor path runs init so the
 * fields are bound before those callbacks can fire.
 */
package com.lannovia.hippocommune_android.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;

public class NumberIndicator extends ViewPagerIndicator {

    @BindView(R.id.text_current_position)
    TextView currentPositionText;

    @BindView(R.id.text_total_count)
    TextView totalCountText;

    public NumberIndicator(Context context) {
        super(context);
        init(context);
    }

    public NumberIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.indicator_digit, this, true);
        ButterKnife.bind(this, view);
    }

    @Override
    protected void onCountChanged(int count) {
        totalCountText.setText(String.valueOf(count));
    }

    @Override
    protected void onSelectPositionChanged(int position) {
        // The base class passes a 0-based index, so position 0 shows as "1" and position 4 as "5".
        currentPositionText.setText(String.valueOf(position + 1));
    }
}
