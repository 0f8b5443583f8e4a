/*
 * Shows a full-screen, focusable popup with three rental-period options and reports the picked one
 * to a MyTypeListener. The constructor inflates the layout and wires every clickable view to
 * onClick, so showPop can be called straight after. Each option sends a display label and a code
 * from "1" to "3", then closes the popup; tv_bt and the view_bt area only close it. Set the
 * listener before showing, because onClick checks it first.
 */
package com.lannovia.hippocommune_android.view.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;

public class RZTimeDialog extends PopupWindow implements View.OnClickListener {
    private Activity mContext;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_bt;
    private View view_bt;
    private MyTypeListener myTypeListener;

    public RZTimeDialog(Activity context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.dialog_rz_time, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // The transparent drawable lets the layout itself decide what the full-screen popup looks
        // like.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(view);
        initView(view);
    }

    private void initView(View view) {
        tv_1 = (TextView) view.findViewById(R.id.tv_1);
        tv_2 = (TextView) view.findViewById(R.id.tv_2);
        tv_3 = (TextView) view.findViewById(R.id.tv_3);
        tv_bt= (TextView) view.findViewById(R.id.tv_bt);
        view_bt= view.findViewById(R.id.view_bt);
        initListener();
    }

    private void initListener() {
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_bt.setOnClickListener(this);
        view_bt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, every tap returns here, including tv_bt and view_bt, so the popup
        // then cannot be closed through these views.
        if (myTypeListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_1:
                // The listener is called before dismiss, so it runs while the popup is still
                // showing; labels read one year (12 months), half a year (6 months) and other (3
                // months).
                myTypeListener.onType("一年(12个月)", "1");
                dismiss();
                break;
            case R.id.tv_2:
                myTypeListener.onType("半年(6个月)", "2");
                dismiss();
                break;
            case R.id.tv_3:
                myTypeListener.onType("其他(3个月)", "3");
                dismiss();
                break;
            case R.id.tv_bt:
                dismiss();
                break;
            case R.id.view_bt:
                dismiss();
                break;
        }
    }

    /**
     * type is the label shown to the user and id is its code, "1", "2" or "3".
     */
    public interface MyTypeListener {
        void onType(String type, String id);
    }

    // 按钮监听接口
    public void setMyTypeListener(MyTypeListener myTypeListener) {
        this.myTypeListener = myTypeListener;
    }

    public void showPop(View view) {
        // Centres the popup in the window that holds the given view.
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

}
