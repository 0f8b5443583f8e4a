/*
 * Lets a logged-in user post a typed message about a chosen store and see whether earlier feedback
 * has unread replies. Every time the screen resumes, the presenter reloads the feedback home data
 * and calls initType, which refills the store list and toggles the unread dot. Picking a store
 * goes through ChoiceStoreActivity, and the chosen project id comes back through onActivityResult.
 * Submitting checks login, the store and the content in that order, then hands off to the
 * presenter. When the presenter calls commitSuccess, the form is cleared and the feedback list
 * opens.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackHomeInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.ProjectsBean;
import com.lannovia.hippocommune_android.presenter.imp.FunctionLeaveMessagePresenter;
import com.lannovia.hippocommune_android.ui.IFunctionLeaveMessageView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.ChoiceStoreActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.FeedBacklistActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.MessageTypeView;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能 留言板页
 */
public class FunctionLeaveMessageActivity extends LoadingActivity implements IFunctionLeaveMessageView {

    @BindView(R.id.top_layout_activity_function_leave_message)
    TopLayout topLayout;

    @BindView(R.id.type_activity_function_leave_message)
    MessageTypeView type;

    @BindView(R.id.tv_address)
    PFRegularTextView tv_address;

    @BindView(R.id.edit_activity_function_leave_message)
    PFRegularEditText edit;

    @BindView(R.id.iv_oval)
    ImageView iv_oval;

    private FunctionLeaveMessagePresenter presenter;
    /**
     * Store choices handed to ChoiceStoreActivity; the list is empty until the first initType call
     * fills it.
     */
    private ArrayList<ProjectsBean> address = new ArrayList<>();
    /**
     * Request code used to recognise the store chooser's result in onActivityResult.
     */
    private final int CHOICE_ADDRESS = 1001;
    /**
     * An empty string means no store is chosen, and submission is blocked while it is empty; a
     * chooser result sets it and commitSuccess clears it.
     */
    private String project_id = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_leave_message);
        ButterKnife.bind(this);
        presenter = new FunctionLeaveMessagePresenter(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the store list and unread dot are
        // refreshed after coming back from the feedback list or the chooser.
        if (presenter != null) {
            presenter.getFeedBackHome();
        }
    }

    private void initView() {
        edit.setFilters(new InputFilter[]{inputFilter});

        initTopLayout();
    }

    InputFilter inputFilter = new InputFilter() {
        // Matches any character that is not an ASCII letter, a digit, an underscore or a CJK
        // ideograph in U+4E00–U+9FA5.
        private Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");
        public CharSequence filter(CharSequence src, int start, int end, Spanned dst,
                                   int dstart, int dend) {
            // Returning null accepts the input as typed, and returning "" drops the whole
            // insertion. For example, typing "ab" is accepted, but pasting "ab c" inserts nothing
            // because the space matches.
            Matcher matcher = pattern.matcher(src);
            if (!matcher.find()) {
                return null;
            } else {
                return "";
            }
        }
    };

    private void initTopLayout() {
        // The title and hint extras are applied only when present and not blank; otherwise the
        // layout's defaults stay.
        String title = getIntent().getStringExtra("title");
        if (null != title) {
            if (title.trim().length() > 0) {
                topLayout.setTitle(title);
            }
        }

        String hint = getIntent().getStringExtra("hint");
        if (null != hint) {
            if (hint.trim().length() > 0) {
                edit.setHint(hint);
            }
        }

        topLayout.init(this);
        topLayout.setMenuText(R.string.commit,
                getResources().getColor(R.color.textDark),
                32, 19);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user who is not logged in is sent to needLogin before any field is checked.
                if (PandaApp.isLogin()) {
                    String content = edit.getText().toString();
                    if (TextUtils.isEmpty(project_id)){
                        showToast("请选择门店");
                        return;
                    }
                    if (content.trim().length() <= 0) {
                        MakeToast.create(FunctionLeaveMessageActivity.this,
                                R.string.toast_text_content_is_empty);
                        return;
                    }
                    // The presenter's result arrives later through commitSuccess.
                    presenter.addLeaveMessage(type.getTypeNumber(), project_id, content);
                } else {
                    needLogin();
                }
            }
        });
    }
    @OnClick(R.id.relative_choice)
    public void choiceStore() {
        Intent intent = new Intent(this,ChoiceStoreActivity.class);
        intent.putParcelableArrayListExtra("addressList",address);
        startActivityForResult(intent,CHOICE_ADDRESS);
    }

    @OnClick(R.id.btn_feedbackList)
    public void feedBackList(){
        startActivity(new Intent(this, FeedBacklistActivity.class));
    }

    @Override
    public void initType(@NonNull FeedBackHomeInfo.DataBean data) {
        // Clearing first keeps repeated onResume reloads from stacking duplicate stores.
        address.clear();
        address.addAll(data.getProjects());
        // Only the string "1" shows the dot; any other value, including null, hides it.
        if ("1".equals(data.getIs_read())){
            iv_oval.setVisibility(View.VISIBLE);
        }else{
            iv_oval.setVisibility(View.GONE);
        }
    }

    @Override
    public void commitSuccess() {
        MakeToast.create(this, "提交成功");
        // Resetting both the text and project_id means the next message must pick a store again.
        edit.setText("");
        project_id = "";
        tv_address.setText("");
        startActivity(new Intent(this, FeedBacklistActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the previously chosen store in place.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case CHOICE_ADDRESS:
                    ProjectsBean bean  = data.getParcelableExtra("address");
                    project_id = bean.getProjects_id();
                    tv_address.setText(bean.getProjects_title());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
