package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.TabSelectButton;

import java.util.HashMap;
import java.util.Map;

/**
 * 房间状态设置
 * The tab switches the room between open (first tab) and do-not-disturb (second tab); the checks
 * allow cleaning, repair and delivery. The host reads the choice through getStatus when the
 * dialog closes.
 */
public class StatusDialog extends Dialog {

    private static final int POSITION_OPEN = 0;
    private static final int POSITION_NOT_DISTURB = 1;

    @BindView(R.id.tab_status_pop)
    TabSelectButton tab;
    @BindView(R.id.check_clean_status_dialog)
    SimpleCheck checkClean;
    @BindView(R.id.check_fix_status_pop)
    SimpleCheck checkFix;
    @BindView(R.id.check_express_status_dialog)
    SimpleCheck checkExpress;

    public StatusDialog(Context context) {
        super(context, R.style.TipDialog);
        setContentView(R.layout.dialog_status);
        ButterKnife.bind(this);
        tab.setTexts(new String[]{context.getString(R.string.text_tab_open_dialog_status),
                context.getString(R.string.text_tab_not_disturb_dialog_status)});
    }

    public void initStatus(boolean roomOpen, boolean allowClean, boolean allowFix, boolean allowExpress) {
        tab.setSelectPosition(roomOpen ? POSITION_OPEN : POSITION_NOT_DISTURB);
        checkClean.setChecked(allowClean);
        checkFix.setChecked(allowFix);
        checkExpress.setChecked(allowExpress);
    }

    /**
     * @return "1" or "0" for each switch, under the keys roomStatus, allowClean, allowFix and
     * allowExpress
     */
    public Map<String, String> getStatus() {
        Map<String, String> status = new HashMap<>();
        status.put("roomStatus", toFlag(tab.getSelectPosition() == POSITION_OPEN));
        status.put("allowClean", toFlag(checkClean.isChecked()));
        status.put("allowFix", toFlag(checkFix.isChecked()));
        status.put("allowExpress", toFlag(checkExpress.isChecked()));
        return status;
    }

    private static String toFlag(boolean on) {
        return on ? "1" : "0";
    }
}
