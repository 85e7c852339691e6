/*
 * Settings screen with a top bar, whose back button finishes the activity, and five rows that each
 * open another screen when tapped.
 */
package com.belratro.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belratro.ActivityManager;
import com.belratro.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

//设置界面
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        QMUIStatusBarHelper.translucent(SettingActivity.this);
        QMUITopBar topBar = findViewById(R.id.topbar);

        topBar.addLeftImageButton(R.mipmap.left_black_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setTitle(getString(R.string.setting)).setTextColor(ContextCompat.getColor(this, R.color.black));
        // All five rows share this activity as their listener, and onClick tells them apart by
        // view id; a click from any other id falls through the switch and does nothing.
        findViewById(R.id.user_info_item).setOnClickListener(this);
        findViewById(R.id.account_item).setOnClickListener(this);
        findViewById(R.id.car_bind_item).setOnClickListener(this);
        findViewById(R.id.universal_item).setOnClickListener(this);
        findViewById(R.id.about_as).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_info_item:
                //个人信息
                ActivityManager.startUserInfoActivity(this);
                break;
            case R.id.account_item:
                // The account row starts BalancePayActivity directly, while the other four rows go
                // through ActivityManager helpers.
                startActivity(new Intent(this, BalancePayActivity.class));
                break;
            case R.id.car_bind_item:
                ActivityManager.startCarStatusActivity(this);
                break;
            case R.id.universal_item:
                //通用设置
                ActivityManager.startCameraActivity(this,1);
                break;
            case R.id.about_as:
                // Opens the notice screen with the title 关于我们 and the further arguments 7 and
                // null, passed as they stand.
                ActivityManager.startNoticeActivity(this,"关于我们",7,null);
                break;
        }
    }
}
