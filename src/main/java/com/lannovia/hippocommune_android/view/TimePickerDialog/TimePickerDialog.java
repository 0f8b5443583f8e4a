/*
 * Shows a dialog pinned to the bottom of the screen with up to five wheels, from year to minute,
 * and passes the picked time in milliseconds to the callback. initView sets up the wheels and then
 * runs the chain updateYears, updateMonths, updateDays, updateHours, updateMinutes. Each step
 * clamps its value into the range the earlier wheels allow, then calls the next step. The chain
 * and onChanged share the fields mYear to mMinute and mFirstYear to mFirstMinute. onChanged turns
 * a wheel index back into a value and refills only the wheels after that wheel. The Builder writes
 * straight into one dialog instance, so every setting must be made before the view is created.
 */
package com.lannovia.hippocommune_android.view.TimePickerDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TimePickerDialog.data.Type;
import com.lannovia.hippocommune_android.view.TimePickerDialog.data.WheelCalendar;
import com.lannovia.hippocommune_android.view.TimePickerDialog.listener.OnDateSetListener;
import com.lannovia.hippocommune_android.view.TimePickerDialog.utils.PickerContants;
import com.lannovia.hippocommune_android.view.TimePickerDialog.utils.Utils;
import com.lannovia.hippocommune_android.view.TimePickerDialog.wheel.OnWheelChangedListener;
import com.lannovia.hippocommune_android.view.TimePickerDialog.wheel.OnWheelClickedListener;
import com.lannovia.hippocommune_android.view.TimePickerDialog.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择器
 * A dialog at the bottom of the screen with year, month, day, hour and minute wheels (which of
 * them show depends on the Type). Each wheel offers only the values between the minimum and
 * maximum time for the values chosen on the wheels before it. Confirm hands the chosen time, in
 * milliseconds, to the OnDateSetListener. Built with the Builder and shown with show(manager, tag).
 */
public class TimePickerDialog extends DialogFragment implements View.OnClickListener,
        OnWheelChangedListener, OnWheelClickedListener {

    /**
     * Item text size in sp, used when setWheelItemTextSize is never called.
     */
    private static final int DEFAULT_TEXT_SIZE_SP = 16;

    /**
     * Only decides which wheels are visible; hidden wheels are still filled, and their values
     * still go into the returned time.
     */
    private Type mType = Type.ALL;
    private OnDateSetListener mCallBack;
    private boolean mCyclic = true;
    /**
     * Epoch milliseconds. Zero or less in any of these three makes initCalendars use its default
     * for that value.
     */
    private long mMinMillseconds;
    private long mMaxMillseconds;
    private long mCurrentMillseconds;
    private String mTitleString;
    /**
     * Zero, the field's default, means unset, and initView uses the colorPrimary resource instead.
     */
    private int mThemeColor;
    private int mWheelItemTextNormalColor;
    private int mWheelItemTextSelectorColor;
    private int mWheelItemTextSize = DEFAULT_TEXT_SIZE_SP;

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;

    /**
     * The two bounds split into fields, built by initCalendars and compared with the chosen fields
     * at every update step.
     */
    private WheelCalendar mMinCalendar;
    private WheelCalendar mMaxCalendar;
    /**
     * The chosen value of each wheel, and the value of each wheel's first item.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * A wheel index plus its first value gives the calendar value, e.g. with mFirstMonth 3, index
     * 2 means month 5.
     */
    private int mFirstYear, mFirstMonth, mFirstDay, mFirstHour, mFirstMinute;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.TipDialog);
        // initView reads the Builder fields here, so changes made after the dialog is created do
        // not reach the wheels.
        dialog.setContentView(initView());
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchored to the bottom and stretched to the full screen width.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private View initView() {
        View view = View.inflate(getActivity(), R.layout.dialog_time_picker, null);
        TextView cancelText = (TextView) view.findViewById(R.id.text_cancel_dialog_time_picker);
        TextView titleText = (TextView) view.findViewById(R.id.text_title_dialog_time_picker);
        TextView sureText = (TextView) view.findViewById(R.id.text_sure_dialog_time_picker);
        // Cancel and confirm share onClick, which tells them apart by view id.
        cancelText.setOnClickListener(this);
        sureText.setOnClickListener(this);
        titleText.setText(mTitleString);
        int themeColor = mThemeColor != 0 ? mThemeColor : getResources().getColor(R.color.colorPrimary);
        cancelText.setTextColor(themeColor);
        sureText.setTextColor(themeColor);

        yearWheel = (WheelView) view.findViewById(R.id.wheel_year_dialog_time_picker);
        monthWheel = (WheelView) view.findViewById(R.id.wheel_month_dialog_time_picker);
        dayWheel = (WheelView) view.findViewById(R.id.wheel_day_dialog_time_picker);
        hourWheel = (WheelView) view.findViewById(R.id.wheel_hour_dialog_time_picker);
        minuteWheel = (WheelView) view.findViewById(R.id.wheel_minute_dialog_time_picker);
        // Converts sp to pixels with the display's scaled density, e.g. 16 sp at a scaled density
        // of 2 gives 32 px.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mWheelItemTextSize,
                getResources().getDisplayMetrics());
        int normalColor = mWheelItemTextNormalColor != 0
                ? mWheelItemTextNormalColor : getResources().getColor(R.color.textLight);
        int selectorColor = mWheelItemTextSelectorColor != 0
                ? mWheelItemTextSelectorColor : getResources().getColor(R.color.textPrimary);
        // Listeners are added before the first fill, so the selection fillWheel makes on each
        // wheel already reaches onChanged.
        for (WheelView wheel : new WheelView[]{yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel}) {
            wheel.setTextSize(textSize);
            wheel.setTextColor(normalColor, selectorColor);
            wheel.setCyclic(mCyclic);
            wheel.addChangingListener(this);
            wheel.addClickingListener(this);
        }

        // ALL takes the default branch and keeps all five wheels visible.
        switch (mType) {
            case YEAR_MONTH_DAY:
                Utils.hideViews(hourWheel, minuteWheel);
                break;
            case HOURS_MINS:
                Utils.hideViews(yearWheel, monthWheel, dayWheel);
                break;
            default:
                break;
        }

        // The bounds and starting fields must exist before updateYears, which cascades down to the
        // minute wheel.
        initCalendars();
        updateYears();
        return view;
    }

    /**
     * Without a minimum the range starts on 1 January of DEFAULT_MIN_YEAR and spans YEAR_COUNT
     * years; without a current time it is now. The current time is kept inside the range.
     */
    private void initCalendars() {
        long min = mMinMillseconds;
        if (min <= 0) {
            Calendar calendar = Calendar.getInstance();
            // clear zeroes every field, so the default minimum falls at midnight with zero seconds
            // and milliseconds.
            calendar.clear();
            calendar.set(PickerContants.DEFAULT_MIN_YEAR, Calendar.JANUARY, PickerContants.MIN_DAY);
            min = calendar.getTimeInMillis();
        }
        mMinCalendar = new WheelCalendar(min);
        long max = mMaxMillseconds;
        if (max <= 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            // The last minute of 31 December, YEAR_COUNT - 1 years after the minimum's year, so
            // the year wheel holds exactly YEAR_COUNT years.
            calendar.set(mMinCalendar.year + PickerContants.YEAR_COUNT - 1, Calendar.DECEMBER, 31,
                    PickerContants.MAX_HOUR, PickerContants.MAX_MINUTE);
            max = calendar.getTimeInMillis();
        }
        mMaxCalendar = new WheelCalendar(max);
        long current = mCurrentMillseconds > 0 ? mCurrentMillseconds : System.currentTimeMillis();
        // A current time before min selects min, and one after max selects max.
        WheelCalendar currentCalendar = new WheelCalendar(Math.max(min, Math.min(max, current)));
        mYear = currentCalendar.year;
        mMonth = currentCalendar.month;
        mDay = currentCalendar.day;
        mHour = currentCalendar.hour;
        mMinute = currentCalendar.minute;
    }

    private void updateYears() {
        mFirstYear = mMinCalendar.year;
        // The year range depends only on the years of the two bounds.
        mYear = fillWheel(yearWheel, mFirstYear, mMaxCalendar.year, mYear, R.string.text_year_dialog_time_picker);
        updateMonths();
    }

    private void updateMonths() {
        // The month range narrows to the bound's month only where Utils.isTimeEquals matches that
        // bound to the chosen year; otherwise it spans the whole year.
        mFirstMonth = Utils.isTimeEquals(mMinCalendar, mYear) ? mMinCalendar.month : PickerContants.MIN_MONTH;
        int last = Utils.isTimeEquals(mMaxCalendar, mYear) ? mMaxCalendar.month : PickerContants.MAX_MONTH;
        mMonth = fillWheel(monthWheel, mFirstMonth, last, mMonth, R.string.text_month_dialog_time_picker);
        updateDays();
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // mMonth runs from 1 to 12 but Calendar months start at 0. With day 1 set,
        // getActualMaximum gives the month's length, e.g. 29 for February 2016 and 28 for February
        // 2015.
        calendar.set(mYear, mMonth - 1, PickerContants.MIN_DAY);
        int daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mFirstDay = Utils.isTimeEquals(mMinCalendar, mYear, mMonth) ? mMinCalendar.day : PickerContants.MIN_DAY;
        int last = Utils.isTimeEquals(mMaxCalendar, mYear, mMonth) ? mMaxCalendar.day : daysOfMonth;
        // A day too large for the new month is clamped by fillWheel, e.g. 31 becomes 30 after
        // switching to April.
        mDay = fillWheel(dayWheel, mFirstDay, last, mDay, R.string.text_day_dialog_time_picker);
        updateHours();
    }

    private void updateHours() {
        mFirstHour = Utils.isTimeEquals(mMinCalendar, mYear, mMonth, mDay) ? mMinCalendar.hour : PickerContants.MIN_HOUR;
        int last = Utils.isTimeEquals(mMaxCalendar, mYear, mMonth, mDay) ? mMaxCalendar.hour : PickerContants.MAX_HOUR;
        mHour = fillWheel(hourWheel, mFirstHour, last, mHour, R.string.text_hour_dialog_time_picker);
        updateMinutes();
    }

    private void updateMinutes() {
        // The minute bounds apply only where the chosen date and hour match a bound; otherwise the
        // full hour is offered.
        boolean minHour = Utils.isTimeEquals(mMinCalendar, mYear, mMonth, mDay, mHour);
        boolean maxHour = Utils.isTimeEquals(mMaxCalendar, mYear, mMonth, mDay, mHour);
        mFirstMinute = minHour ? mMinCalendar.minute : PickerContants.MIN_MINUTE;
        int last = maxHour ? mMaxCalendar.minute : PickerContants.MAX_MINUTE;
        mMinute = fillWheel(minuteWheel, mFirstMinute, last, mMinute, R.string.text_minute_dialog_time_picker);
    }

    /**
     * Fills the wheel with the values first to last and selects value, moved into that range.
     *
     * @return the selected value
     */
    private int fillWheel(WheelView wheel, int first, int last, int value, int unitResId) {
        String unit = getString(unitResId);
        List<String> items = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            items.add(String.format(Locale.getDefault(), PickerContants.FORMAT, i) + unit);
        }
        // E.g. first 3, last 12 and value 1 give 3, which sits at index 0.
        int selected = Math.max(first, Math.min(last, value));
        wheel.setItems(items);
        // The wheel reports this change, but the value already matches, so nothing is refilled.
        setValue(wheel, selected);
        // Item 0 holds the first value, so the index is taken relative to first.
        wheel.setCurrentItem(selected - first);
        return selected;
    }

    private void setValue(WheelView wheel, int value) {
        // Wheels are told apart by identity.
        if (wheel == yearWheel) {
            mYear = value;
        } else if (wheel == monthWheel) {
            mMonth = value;
        } else if (wheel == dayWheel) {
            mDay = value;
        } else if (wheel == hourWheel) {
            mHour = value;
        } else {
            // Anything that is not one of the first four wheels is treated as the minute wheel.
            mMinute = value;
        }
    }

    /**
     * A new value on one wheel refills the wheels after it, whose ranges may depend on it.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // newValue is an item index. The equality checks skip the refill when the value has not
        // changed, which is what happens when fillWheel selects its own item.
        if (wheel == yearWheel) {
            if (mYear != mFirstYear + newValue) {
                mYear = mFirstYear + newValue;
                updateMonths();
            }
        } else if (wheel == monthWheel) {
            if (mMonth != mFirstMonth + newValue) {
                mMonth = mFirstMonth + newValue;
                updateDays();
            }
        } else if (wheel == dayWheel) {
            if (mDay != mFirstDay + newValue) {
                mDay = mFirstDay + newValue;
                updateHours();
            }
        } else if (wheel == hourWheel) {
            if (mHour != mFirstHour + newValue) {
                mHour = mFirstHour + newValue;
                updateMinutes();
            }
        } else {
            // The minute wheel has no later wheel, so its value is only stored.
            mMinute = mFirstMinute + newValue;
        }
    }

    /**
     * A tapped item scrolls to the middle.
     */
    @Override
    public void onItemClicked(WheelView wheel, int itemIndex) {
        // The scroll is animated, so the wheel passes each item on the way, and onChanged refills
        // the later wheels at each step.
        wheel.setCurrentItem(itemIndex, true);
    }

    @Override
    public void onClick(View v) {
        // Only confirm builds a time; any other click just closes the dialog.
        if (v.getId() == R.id.text_sure_dialog_time_picker) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            // clear leaves seconds and milliseconds at zero, so the result lands exactly on a
            // minute. Month goes back to the 0-based Calendar form.
            calendar.set(mYear, mMonth - 1, mDay, mHour, mMinute);
            // Kept so the picker opens on this time next time.
            mCurrentMillseconds = calendar.getTimeInMillis();
            // The callback is optional; without one, confirm only stores the time and closes.
            if (mCallBack != null) {
                mCallBack.onDateSet(this, mCurrentMillseconds);
            }
        }
        dismiss();
    }

    public static class Builder {

        /**
         * Each Builder makes one dialog and every setter writes into it. build returns that same
         * instance, so calling build twice gives the same dialog.
         */
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setType(Type type) {
            dialog.mType = type;
            return this;
        }

        public Builder setCallBack(OnDateSetListener callBack) {
            dialog.mCallBack = callBack;
            return this;
        }

        /**
         * @param cyclic true to let every wheel run on from its last item to its first
         */
        public Builder setCyclic(boolean cyclic) {
            dialog.mCyclic = cyclic;
            return this;
        }

        /**
         * Zero or negative keeps the default minimum.
         */
        public Builder setMinMillseconds(long millseconds) {
            dialog.mMinMillseconds = millseconds;
            return this;
        }

        /**
         * Zero or negative keeps the default maximum, the end of the last default year.
         */
        public Builder setMaxMillseconds(long millseconds) {
            dialog.mMaxMillseconds = millseconds;
            return this;
        }

        /**
         * @param millseconds the time selected when the picker opens
         */
        public Builder setCurrentMillseconds(long millseconds) {
            dialog.mCurrentMillseconds = millseconds;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.mTitleString = title;
            return this;
        }

        /**
         * @param color colour of the cancel and confirm buttons
         */
        public Builder setThemeColor(int color) {
            dialog.mThemeColor = color;
            return this;
        }

        /**
         * Zero means the textLight resource colour.
         */
        public Builder setWheelItemTextNormalColor(int color) {
            dialog.mWheelItemTextNormalColor = color;
            return this;
        }

        /**
         * Zero means the textPrimary resource colour.
         */
        public Builder setWheelItemTextSelectorColor(int color) {
            dialog.mWheelItemTextSelectorColor = color;
            return this;
        }

        /**
         * @param textSize item text size in sp
         */
        public Builder setWheelItemTextSize(int textSize) {
            dialog.mWheelItemTextSize = textSize;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
