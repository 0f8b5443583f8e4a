/*
 * Shows a full-screen, focusable popup over an Activity that lets the user choose one of two dates
 * taken from a list built from today's date, and reports the choice to a MyOnDateSetListener. The
 * constructor inflates the layout, wires the clicks and fills the list, so showPop can follow
 * right away. Tapping one_day or two_day switches CurrentTime between the first two list entries
 * and swaps their highlight colours. The close and confirm icons only call the listener, confirm
 * passing CurrentTime; only the view_bt area dismisses the popup itself.
 */
package com.lannovia.hippocommune_android.view.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DateMyUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateDialog extends PopupWindow implements View.OnClickListener {
    private Activity mContext;
    private ImageView img_close;
    private ImageView img_sure;
    private TextView one_day;
    private TextView two_day;
    private View mView;

    private DatePicker mDatePicker;
    private MyOnDateSetListener onDateSetListener;
    private List<String> week;
    /**
     * Date string that confirm hands to the listener; always one of the first two entries of week.
     */
    private String CurrentTime;

    public DateDialog(Activity context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.dialog_date, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A fully transparent drawable keeps the full-screen popup from drawing a background of
        // its own behind the layout.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(view);
        initView(view);
    }

    private void initView(View view) {
        img_close = (ImageView) view.findViewById(R.id.img_close);
        img_sure = (ImageView) view.findViewById(R.id.img_confirm);
        mDatePicker = (DatePicker) view.findViewById(R.id.datePicker);
        one_day = (TextView) view.findViewById(R.id.one_day);
        two_day = (TextView) view.findViewById(R.id.two_day);
        mView = view.findViewById(R.id.view_bt);
        Calendar.getInstance().setTime(new Date());
        initListener();
        initDate();
    }

    /**
     * 初始化日期
     */
    private void initDate() {
        week = DateMyUtil.get7date(new Date());
        // Starts on the first entry so confirming without tapping a day still sends a value;
        // two_day later reads week.get(1), so the list needs at least two entries.
        CurrentTime = week.get(0);
    }

    private void initListener() {
        img_close.setOnClickListener(this);
        img_sure.setOnClickListener(this);
        mView.setOnClickListener(this);
        one_day.setOnClickListener(this);
        two_day.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // Neither this branch nor confirm dismisses the popup; the listener must do so if
                // it wants it closed, and with no listener set these taps do nothing.
                if (onDateSetListener != null) {
                    onDateSetListener.onLefr();
                }
                break;
            case R.id.img_confirm:
                if (onDateSetListener != null) {
                    onDateSetListener.onRight(CurrentTime);
                }
                break;
            case R.id.one_day:
                one_day.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                two_day.setTextColor(mContext.getResources().getColor(R.color.gray));
                CurrentTime = week.get(0);
                break;
            case R.id.two_day:
                // Selection and colours change together so the highlighted day always matches what
                // confirm will send.
                CurrentTime = week.get(1);
                one_day.setTextColor(mContext.getResources().getColor(R.color.gray));
                two_day.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.view_bt:
                dismiss();
                break;
        }
    }

    /**
     * onLefr is called for the close icon and onRight for confirm, with the selected date string.
     */
    public interface MyOnDateSetListener {
        void onLefr();

        void onRight(String time);
    }

    // 按钮监听接口
    public void setMyDateListener(MyOnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    public void showPop(View view) {
        // Centres the popup in the window that holds the given view; the view serves only as the
        // anchor for that window.
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

}
