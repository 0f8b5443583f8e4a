/*
 * Lets the user pick one date from the left list and one time slot from the right list, then
 * reports both. The constructor stores the two caller lists and the status, gives each list a
 * layout manager, and calls updateView. updateView builds fresh adapters whose click callbacks
 * record the tapped strings in mSelectDate and mSelectTime. On confirm, the picker stays open with
 * the notice shown unless both were picked. Otherwise the listener gets the two joined by a space,
 * the slot alone and the status as text. For example, "03-12" and "10:00-11:00" give "03-12
 * 10:00-11:00", and then the pop dismisses.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.AppointmentTimePickerAdapter;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;

import java.util.List;

/**
 * 预约时间的pop：左列日期、右列时间段，各点选一项后确定。监听者收到 "日期 时间段"、时间段和创建时给的状态；
 * 缺一项时不关闭，显示提示
 */
public class AppointmentTimePicker extends BasePopup {

    @BindView(R.id.recycler_date_view_appointment_time_picker)
    RecyclerView rcDatePickerList;
    @BindView(R.id.recycler_time_view_appointment_time_picker)
    RecyclerView rcTimePickerList;
    @BindView(R.id.text_title_appointment_time_picker)
    TextView tvTitle;
    @BindView(R.id.notice_view_appointment_time_picker)
    TextView noticeViewAppointment;

    /**
     * 与调用者共用的列表，调用者就地刷新后调用 updateView
     */
    private List<String> mDateList;
    private List<String> mTimeList;
    /**
     * Only passed through: it is turned into a string for the listener on confirm and used nowhere
     * else.
     */
    private int mStatus;
    /**
     * Null until a date is tapped; updateView puts it back to null so a pick from the old lists
     * can't be confirmed after a refresh.
     */
    private String mSelectDate;
    private String mSelectTime;
    private OnConfirmClickListener onConfirmClickListener;

    public AppointmentTimePicker(BaseActivity activity, List<String> dateList, List<String> timeList, int status) {
        super(activity, R.layout.view_appointment_time_picker);
        mDateList = dateList;
        mTimeList = timeList;
        mStatus = status;
        // A RecyclerView lays out nothing without a layout manager, so both are set before
        // updateView attaches the adapters.
        rcDatePickerList.setLayoutManager(new LinearLayoutManager(activity));
        rcTimePickerList.setLayoutManager(new LinearLayoutManager(activity));
        updateView();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(@StringRes int title) {
        tvTitle.setText(title);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * 列表内容变了：重建两列并清除选中
     */
    public void updateView() {
        mSelectDate = null;
        mSelectTime = null;
        noticeViewAppointment.setVisibility(View.GONE);

        AppointmentTimePickerAdapter dateAdapter = new AppointmentTimePickerAdapter(mAttachActivity, mDateList);
        // The adapter hands back the tapped string itself, so the selection is kept as a value,
        // not a position; a later tap replaces the earlier one.
        dateAdapter.setOnItemClickListener((date, position) -> mSelectDate = date);
        rcDatePickerList.setAdapter(dateAdapter);

        AppointmentTimePickerAdapter timeAdapter = new AppointmentTimePickerAdapter(mAttachActivity, mTimeList);
        timeAdapter.setOnItemClickListener((time, position) -> mSelectTime = time);
        rcTimePickerList.setAdapter(timeAdapter);
    }

    public void showPicker() {
        // Clears a notice left over from a failed confirm during an earlier showing.
        noticeViewAppointment.setVisibility(View.GONE);
        showPop();
    }

    @OnClick(R.id.image_confirm_view_appointment_time_picker)
    public void onConfirmClick() {
        if (mSelectDate == null || mSelectTime == null) {
            noticeViewAppointment.setVisibility(View.VISIBLE);
            return;
        }
        if (onConfirmClickListener != null) {
            onConfirmClickListener.onConfirmClick(mSelectDate + " " + mSelectTime, mSelectTime,
                    String.valueOf(mStatus));
        }
        // Dismisses whether or not a listener is set.
        dismiss();
    }

    @OnClick(R.id.image_cancel_view_appointment_time_picker)
    public void onCancelClick() {
        dismiss();
    }

    public interface OnConfirmClickListener {
        /**
         * Despite its name, date receives the date and time slot joined by a space; time repeats
         * the slot alone, and status is the constructor's int as text.
         */
        void onConfirmClick(String date, String time, String status);
    }
}
