/*
 * Lists time slots from data on a wheel in a bottom dialog and hands the confirmed slot to
 * SelectTimeClick. show() builds label strings in the same order as a parallel list of beans, so a
 * wheel index maps straight to its bean. Slots whose isSelected() is false get a suffix on their
 * label and cannot be confirmed. The pick is kept in one local bean that the wheel listener
 * overwrites, and the confirm button falls back to the first slot when the wheel never reported a
 * pick. Cancel, confirming an available slot, or a touch outside close the dialog.
 */
package com.lannovia.hippocommune_android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.function.TimeInfo;
import com.lannovia.hippocommune_android.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeDialogV2 {

    private Context context;
    private Dialog mDialog;

    /**
     * Held by reference and read on each show(), so changes to the list appear when the dialog is
     * next rebuilt.
     */
    private List<TimeInfo.DataBean> data;

    public SelectTimeDialogV2(Context context, List<TimeInfo.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public Dialog show() {

        if (mDialog != null && mDialog.isShowing()) {
            return mDialog;
        }

        mDialog = new Dialog(context, R.style.TipDialog);

        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.PopupAnimation);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_selector_v2, null);

        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView sure = (TextView) view.findViewById(R.id.tv_sure);
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel);


        // timeInfos and time grow in lockstep; for example, if entry 2 has isSelected() false,
        // wheel index 2 shows its time plus the suffix and maps back to that same bean.
        final List<TimeInfo.DataBean> timeInfos = new ArrayList<>();
        List<String> time = new ArrayList<>();
        for (int i = 0; i < data.size(); i ++) {
            TimeInfo.DataBean refer = data.get(i);
            String label = refer.getTime();
            if (!refer.isSelected()) {
                label = label + " 不可预约";
            }
            timeInfos.add(refer);
            time.add(label);
        }

        // A separate bean whose fields are copied from the pick, so selecting never changes the
        // beans in data; its time starts unset.
        final TimeInfo.DataBean selectedTime = new TimeInfo.DataBean();
        wheelView.setAdapter(new ArrayWheelAdapter(time));
        wheelView.setCyclic(false);
        wheelView.setLineSpacingMultiplier(1.7f);
        wheelView.setDividerColor(Color.WHITE);
        wheelView.setCurrentItem(0);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                TimeInfo.DataBean bean = timeInfos.get(index);
                selectedTime.setTime(bean.getTime());
                selectedTime.setSelected(bean.isSelected());
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the wheel never fired, the time is still empty and the first slot is taken,
                // matching the item the wheel opened on; this needs data to hold at least one
                // entry.
                if (TextUtils.isEmpty(selectedTime.getTime())) {
                    TimeInfo.DataBean bean = timeInfos.get(0);
                    selectedTime.setTime(bean.getTime());
                    selectedTime.setSelected(bean.isSelected());
                }

                // An unavailable slot only shows a toast and leaves the dialog open for another
                // pick.
                if (!selectedTime.isSelected()) {
                    Toast.makeText(context, "不可预约", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Called without a null check, so the listener must be set before the user can
                // confirm.
                selectTimeClick.onSelectTime(selectedTime);
                mDialog.dismiss();
            }
        });

        WindowManager.LayoutParams layoutParams =
                new WindowManager.LayoutParams();
        layoutParams.width = DisplayUtils.getScreenWidth(context);

        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(view, layoutParams);
        mDialog.show();
        return mDialog;
    }


    private SelectTimeClick selectTimeClick;

    public void setOnSelectTimeClickListener(SelectTimeClick selectTimeClick) {
        this.selectTimeClick = selectTimeClick;
    }

    public interface SelectTimeClick {
        void onSelectTime(TimeInfo.DataBean time);
    }
}
