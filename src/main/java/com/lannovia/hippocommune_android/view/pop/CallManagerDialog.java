package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

/**
 * 拨打电话弹窗
 * Shows a title, a phone number and the service hours; the call button hands the number to the
 * CallPhone callback, which places the call and closes the dialog.
 */
public class CallManagerDialog extends Dialog {

    @BindView(R.id.text_phone_number_dialog_call_manager)
    TextView tvPhoneNumber;
    @BindView(R.id.text_phone_title_dialog_call_manager)
    PFRegularTextView textPhoneTitle;
    @BindView(R.id.text_service_time)
    PFRegularTextView textServiceTime;

    private CallPhone callPhone;

    public interface CallPhone {
        void call(String phoneNumber);
    }

    public CallManagerDialog(Context context, CallPhone callPhone) {
        super(context, R.style.TipDialog);
        this.callPhone = callPhone;
        // The content is set and bound here, so the setters work before the first show.
        setContentView(R.layout.dialog_call_manager);
        ButterKnife.bind(this);
    }

    public void setPhoneNumber(String phoneNumber) {
        tvPhoneNumber.setText(phoneNumber);
    }

    public void setPhoneTitle(String title) {
        textPhoneTitle.setText(title);
    }

    /**
     * An empty time hides the service hours line.
     */
    public void setServiceTime(String serviceTime) {
        textServiceTime.setText(serviceTime);
        textServiceTime.setVisibility(TextUtils.isEmpty(serviceTime) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.text_cancel_dialog_call_manager)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.text_call_dialog_call_manager)
    public void onCallClick() {
        if (callPhone != null) {
            callPhone.call(tvPhoneNumber.getText().toString());
        }
    }
}
