/*
 * Settings screen opened from the mine tab with the last loaded profile as the Parcelable extra
 * "userInfo". It shows the profile, reloads it through SettingsPresenter, edits the nickname
 * (SingleEditPresenter), sets the industry (IndustryListActivity saving the choice), opens the
 * real-name certification and the message settings, and logs out. Back returns RESULT_OK with
 * the profile it holds under "userInfo", which the mine tab shows again. Logging out clears the
 * cached token (so PandaApp.isLogin() turns false) and brings MainActivity back to the front with
 * "logoutSuccess" true; MainActivity then switches to the first tab and empties the mine tab.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.imp.SettingsPresenter;
import com.lannovia.hippocommune_android.presenter.imp.SingleEditPresenter;
import com.lannovia.hippocommune_android.ui.ISettingsView;
import com.lannovia.hippocommune_android.ui.ISingleEditView;
import com.lannovia.hippocommune_android.util.GlideCutTool;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * 设置
 */
public class SettingsActivity extends LoadingActivity implements ISettingsView, ISingleEditView {
    /**
     * Request code that onActivityResult checks to pick out the answer from the industry list
     * started by the industry row.
     */
    private static final int REQUEST_INDUSTRY = 1;

    private TopLayout topLayout;
    private ImageView ivAvatar;
    private TextView tvNickname;
    private TextView tvPhone;
    private TextView tvIndustry;

    /**
     * Both presenters are built with this activity as their view in onCreate, and both are
     * detached from it in onDestroy.
     */
    private SettingsPresenter presenter;
    private SingleEditPresenter singleEditPresenter;
    /**
     * Null until a profile arrives, either from the launch intent or from the presenter.
     */
    private UserInfo userInfo;

    /**
     * Views are looked up first because initView fills them and sets their listeners. The
     * presenters are built before initView because the click listeners call them. The reload is
     * started last, so the profile from the intent is on screen until a fresh one replaces it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        topLayout = (TopLayout) findViewById(R.id.top_layout_activity_settings);
        ivAvatar = (ImageView) findViewById(R.id.image_avatar_activity_settings);
        tvNickname = (TextView) findViewById(R.id.text_nickname_activity_settings);
        tvPhone = (TextView) findViewById(R.id.text_phone_activity_settings);
        tvIndustry = (TextView) findViewById(R.id.text_industry_activity_settings);

        presenter = new SettingsPresenter(this);
        singleEditPresenter = new SingleEditPresenter(this);
        initView();
        presenter.getUserInfo();
    }

    private void initView() {
        topLayout.init(this);
        topLayout.setTitle("设置");

        // The profile handed over by the mine tab is shown at once, without waiting for the
        // reload. If it is missing, the fields stay blank and userInfo stays null until the
        // presenter delivers one.
        UserInfo info = getIntent().getParcelableExtra("userInfo");
        if (info != null) {
            initUserInfo(info);
        }

        tvNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's field starts with the nickname now on screen. On confirm the
                // trimmed text goes to the presenter, and the screen changes only once
                // updateSuccess reports the new value.
                final EditText edit = new EditText(SettingsActivity.this);
                edit.setText(tvNickname.getText());
                new AlertDialog.Builder(SettingsActivity.this)
                        .setTitle("修改昵称")
                        .setView(edit)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                singleEditPresenter.updateNickname(edit.getText().toString().trim());
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        });
        tvIndustry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With "isNeedCommit" set, the list saves the choice itself. This screen only
                // copies the returned name and code in onActivityResult.
                Intent intent = new Intent(SettingsActivity.this, IndustryListActivity.class);
                intent.putExtra("isNeedCommit", true);
                startActivityForResult(intent, REQUEST_INDUSTRY);
            }
        });
        findViewById(R.id.text_certification_activity_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsActivity.this, CertificationActivity.class));
            }
        });
        findViewById(R.id.text_message_settings_activity_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsActivity.this, MessageSettingsActivity.class));
            }
        });
        // Logging out asks for confirmation first, and only the positive button calls logout.
        findViewById(R.id.button_logout_activity_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(SettingsActivity.this)
                        .setMessage("确定退出登录？")
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                logout();
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        });
    }

    private void logout() {
        // An empty token counts as logged out everywhere (PandaApp.isLogin).
        AppCacheModel.updateValue("token", "");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("logoutSuccess", true);
        // Returns to the running MainActivity, which reads the flag in onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Closing here sets no result, so the mine tab gets RESULT_CANCELED from this screen
        // instead of a profile.
        finish();
    }

    @Override
    public void onBackPressed() {
        // The profile handed back includes any nickname, industry or avatar change made on this
        // screen, because those edits change this same object. With no profile, the default back
        // leaves the caller with RESULT_CANCELED.
        if (userInfo != null) {
            Intent data = new Intent();
            data.putExtra("userInfo", userInfo);
            finishWithOK(data);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The profile is stored first so that later edits change this same object. An empty or null
     * avatar URL sets the default head directly without calling Glide, and a failed load falls
     * back to the same image.
     */
    @Override
    public void initUserInfo(@NonNull UserInfo info) {
        this.userInfo = info;
        String avatar = info.getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this)
                    .load(avatar)
                    .transform(new GlideCutTool(this))
                    .placeholder(R.mipmap.personal_head_default)
                    .error(R.mipmap.personal_head_default)
                    .into(ivAvatar);
        } else {
            ivAvatar.setImageResource(R.mipmap.personal_head_default);
        }
        tvNickname.setText(info.getNickname());
        tvPhone.setText(info.getMobile());
        tvIndustry.setText(info.getIndustry_desc());
    }

    /**
     * The stored profile is updated in place when there is one, so back returns the new nickname.
     * The view is updated even when no profile has arrived yet.
     */
    @Override
    public void updateSuccess(String value) {
        if (userInfo != null) {
            userInfo.setNickname(value);
        }
        tvNickname.setText(value);
    }

    /**
     * Only an OK answer with data from the industry list counts, so a cancelled pick leaves the
     * industry as it was. Both the code and the description are copied, so the profile handed back
     * matches what the list saved.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_INDUSTRY && resultCode == RESULT_OK && data != null) {
            String industryName = data.getStringExtra("industryName");
            if (userInfo != null) {
                userInfo.setIndustry_id(data.getStringExtra("industryCode"));
                userInfo.setIndustry_desc(industryName);
            }
            tvIndustry.setText(industryName);
        }
    }

    /**
     * All views are rebuilt from the profile so the new URL is loaded through Glide. When no
     * profile is held, the URL is not kept.
     */
    @Override
    public void updateAvatarSuccess(@NonNull String url) {
        if (userInfo != null) {
            userInfo.setAvatar(url);
            initUserInfo(userInfo);
        }
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
        singleEditPresenter.detachView(this);
    }
}
