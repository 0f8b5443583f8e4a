/*
 * Shows four message-setting switches and keeps each one in step with a string entry in
 * AppCacheModel. On create it binds the views and sets up the top bar. Then, for each switch, it
 * restores the stored value if there is one and attaches a listener that writes every later change
 * back under the same key.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.suke.widget.SwitchButton;

public class MessageSettingsActivity extends AppCompatActivity{

    @BindView(R.id.top_layout_activity_message_settings)
    TopLayout topLayout;

    @BindView(R.id.switch_accept)
    SwitchButton acceptSwitch;
    @BindView(R.id.switch_message_details)
    SwitchButton detailsSwitch;
    @BindView(R.id.switch_sounds)
    SwitchButton soundsSwitch;
    @BindView(R.id.switch_vibration)
    SwitchButton vibrationSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_settings);
        // Must come before initView, which reads the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTopLayout();
        initSwitch();
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initSwitch() {


        // A null value means nothing was stored yet, so the switch keeps its layout state.
        // Boolean.valueOf is true only for "true", ignoring case, so any other stored text
        // unchecks the switch.
        String value = AppCacheModel.getValue("switch_accept");
        if (value!=null){
            acceptSwitch.setChecked(Boolean.valueOf(value));
        }
        // The listener is attached after the restore, so the setChecked call above does not write
        // the same value back.
        acceptSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                AppCacheModel.updateValue("switch_accept", String.valueOf(isChecked));
            }
        });



        // The cache key is "switch_details" while the view id is switch_message_details. The read
        // and the write here must keep using the same key.
        String details = AppCacheModel.getValue("switch_details");
        if (details!=null){
            detailsSwitch.setChecked(Boolean.valueOf(details));
        }
        detailsSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                AppCacheModel.updateValue("switch_details", String.valueOf(isChecked));
            }
        });


        String sounds = AppCacheModel.getValue("switch_sounds");
        if (sounds!=null){
            soundsSwitch.setChecked(Boolean.valueOf(sounds));
        }
        soundsSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                AppCacheModel.updateValue("switch_sounds", String.valueOf(isChecked));
            }
        });


        // Follows the same restore-then-listen pattern as the other switches, with String.valueOf
        // storing "true" or "false".
        String vibration = AppCacheModel.getValue("switch_vibration");
        if (vibration!=null){
            vibrationSwitch.setChecked(Boolean.valueOf(vibration));
        }
        vibrationSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                AppCacheModel.updateValue("switch_vibration", String.valueOf(isChecked));
            }
        });
    }
}
