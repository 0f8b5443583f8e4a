/*
 * Collects a six-digit code and opens a room's lock in two server steps. The confirm menu acts
 * only once the input holds six characters. It then sets isPwd, shows the touch-blocking overlay
 * and sends the code through passwordUnlock. The first success callback clears isPwd and chains
 * remoteUnlock for the same room. The second success hides the overlay and shows a dialog whose
 * button returns to FunctionOpenDoorActivity. Any error only hides the overlay.
 */
package com.lannovia.hippocommune_android.ui.imp.lock;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.presenter.imp.lock.LockPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOpenDoorActivity;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.editView.PayPsdInputView;
import com.lannovia.hippocommune_android.view.pop.SuccessDialog;

public class UnLockActivity extends BaseActivity implements IDetailsView<BaseResponse>{

    @BindView(R.id.top_layout_activity_unlock)
    TopLayout topLayout;
    @BindView(R.id.view_bg)
    LinearLayout view_bg;
    @BindView(R.id.edit_pwd)
    PayPsdInputView inputView;
    private String room_id;
    /**
     * True while the pending response belongs to the password step; getHomeData reads it to choose
     * between chaining remoteUnlock and finishing.
     */
    private boolean isPwd;
    private LockPresenter lockPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock);
        ButterKnife.bind(this);
        initView();
        // initView runs first, but its listeners touch lockPresenter only on a click, which cannot
        // happen before onCreate returns.
        initPresenter();
    }

    private void initPresenter() {
        lockPresenter = new LockPresenter(this);
    }

    private void initView() {
        // The same room_id from the launching intent is passed unchanged to both passwordUnlock
        // and remoteUnlock.
        room_id = getIntent().getStringExtra("room_id");
        topLayout.init(this);
        topLayout.setMenuText(R.string.text_menu_confirm, getResources().getColor(R.color.textHint), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anything shorter is ignored: with five digits entered, a click sends no request
                // and shows nothing.
                if (inputView.getPasswordString().length() == 6) {
                    isPwd = true;
                    // The overlay appears before the request goes out, so the views it covers
                    // cannot be touched again until a response or error hides it.
                    view_bg.setVisibility(View.VISIBLE);
                    lockPresenter.passwordUnlock(room_id, inputView.getPasswordString());
                }
            }
        });
        inputView.setTextChangedListener(new PayPsdInputView.onTextChangedListener() {
            @Override
            public void onTextChanged(int length, String str) {
                // The menu colour follows the same exactly-six rule the click handler checks:
                // primary at 6, hint at any other length.
                if (length == 6) {
                    topLayout.getTvMenuTV().setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    topLayout.getTvMenuTV().setTextColor(getResources().getColor(R.color.textHint));
                }
            }
        });
        view_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on the overlay, so the views beneath it
                // receive none while it is visible.
                return true;
            }
        });
    }

    @Override
    public void getHomeData(BaseResponse home) {
        // The first success is the password check; the overlay stays visible while the remote
        // unlock runs.
        if (isPwd) {
            isPwd = false;
            lockPresenter.remoteUnlock(room_id);
        } else {
            view_bg.setVisibility(View.GONE);
            // The second success hides the overlay and shows the server's success message.
            new SuccessDialog(this).show(home.getSussmsg(), "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UnLockActivity.this, FunctionOpenDoorActivity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onError() {
        // Hides the overlay for a failure in either step.
        view_bg.setVisibility(View.GONE);
    }
}
