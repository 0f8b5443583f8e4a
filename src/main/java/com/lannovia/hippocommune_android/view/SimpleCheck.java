/*
 * A checkbox-style layout that shows one ImageView whose icon tracks a checked flag, and reports
 * each change of that flag to an optional listener. A click anywhere on the layout toggles the
 * flag. With single-check on, a click can only set it. Clicks are ignored while clicking is turned
 * off. Locking turns clicking off and shows a disabled icon. The icon resource is chosen from the
 * checked and locked flags each time setChecked or setLocked runs.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;

/**
 * Description:    勾选项
 */
public class SimpleCheck extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.image_check_view_simple_check)
    ImageView ivCheck;
    private Context context;

    private boolean isChecked;
    /**
     * When true, a click can only set the flag to checked and never clears it.
     */
    private boolean singleCheck = false;
    /**
     * Gate read by onClick; setLocked writes it as the inverse of the lock.
     */
    private boolean enable = true;
    private boolean locked = false;

    private OnCheckedChangedListener onCheckedChangedListener;

    public interface OnCheckedChangedListener {
        void onCheckedChanged(boolean isChecked);
    }

    public SimpleCheck(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SimpleCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public SimpleCheck(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs);
    }

    private void init() {
        // With attachToRoot true, inflate returns this layout itself, so the binding below
        // searches the inflated children under it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_simple_check, this, true);
        ButterKnife.bind(this, view);
        setOnClickListener(this);
    }

    private void init(AttributeSet attrs) {
        init();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleCheck);
        boolean isChecked = a.getBoolean(R.styleable.SimpleCheck_simpleCheckChecked, false);
        // The listener is still null here, so no callback fires. Since isChecked starts false, a
        // false attribute returns early in setChecked and the icon stays as the layout defines it.
        setChecked(isChecked);
        a.recycle();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        // The icon update and the callback happen only on a real change, so setting the same value
        // twice notifies once.
        if (this.isChecked == isChecked) return;
        this.isChecked = isChecked;
        ivCheck.setImageResource(this.isChecked ? R.mipmap.check_box_checked : R.mipmap.check_box_unchecked);

        if (onCheckedChangedListener != null) {
            onCheckedChangedListener.onCheckedChanged(isChecked);
        }
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        setClickEnable(!this.locked);
        ivCheck.setImageResource(this.locked ? R.mipmap.check_box_disable : (this.isChecked ? R.mipmap.check_box_checked : R.mipmap.check_box_unchecked));
    }

    public void setSingleCheck(boolean singleCheck) {
        this.singleCheck = singleCheck;
    }

    public void setClickEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public void onClick(View v) {
        if (enable) {
            // Example: with singleCheck false and isChecked true this calls setChecked(false);
            // with singleCheck true it calls setChecked(true), which returns early if the box is
            // already checked.
            setChecked(singleCheck || !isChecked);
        }
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener onCheckedChangedListener) {
        this.onCheckedChangedListener = onCheckedChangedListener;
    }

}
