/*
 * Profile detail screen. onCreate looks up the fields, wires the top bar and fills the views once
 * from the user saved in UserDao. The right-hand 修改 button opens ConfirmUserInfoActivity, and
 * tapping the camera label opens the camera activity.
 */
package com.belratro.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belratro.ActivityManager;
import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.ui.login.ConfirmUserInfoActivity;
import com.belratro.ui.login.model.LoginResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class UserInfoActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView userNameTv;
    private TextView userCardTv;
    private TextView genderTv;
    private TextView birthDateTv;
    private TextView phoneTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        QMUIStatusBarHelper.translucent(UserInfoActivity.this);

        userNameTv = findViewById(R.id.user_name_tv);
        userCardTv = findViewById(R.id.user_card_tv);
        genderTv = findViewById(R.id.gender_tv);
        birthDateTv = findViewById(R.id.birth_date_tv);
        phoneTv = findViewById(R.id.phone_tv);
        // These four rows and the camera label all route to onClick, which tells them apart by
        // view id.
        findViewById(R.id.phone_layout).setOnClickListener(this::onClick);
        findViewById(R.id.name_layout).setOnClickListener(this::onClick);
        findViewById(R.id.sex_layout).setOnClickListener(this::onClick);
        findViewById(R.id.id_layout).setOnClickListener(this::onClick);


        findViewById(R.id.caerma_tv).setOnClickListener(this);
        QMUITopBar topBar = findViewById(R.id.topbar);

        topBar.addLeftImageButton(R.mipmap.left_white_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button newRightButton = topBar.addRightTextButton("修改", QMUIViewHelper.generateViewId());
        newRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(UserInfoActivity.this, ConfirmUserInfoActivity.class);
                // Passes the boolean extra userInfo as true to the confirm screen.
                intent.putExtra("userInfo", true);
                startActivity(intent);
            }
        });
        newRightButton.setTextColor(ContextCompat.getColor(this, R.color.white));
        topBar.setTitle(getResources().getString(R.string.my_info)).setTextColor(ContextCompat.getColor(this, R.color.white));
        // The views are filled only here, so they keep the values read at creation until the
        // activity is created again.
        LoginResponse loginUser = UserDao.getInstance().getLoginUser();
        // A null stored user or info stops filling at the failing call; fields set before it keep
        // their text, and later ones stay as laid out.
        try {
            userNameTv.setText(loginUser.userInfo.getUsername());
            String phoneNumber = String.valueOf(loginUser.userInfo.getPhoneNumber());
            // Same masking as UserFragment: 12345678901 shows as 123****8901, and shorter strings
            // are shown as they are.
            if (phoneNumber != null && phoneNumber.length() >= 11) {
                // 前3位显示真实号码，中间4位显示为 *,后4位显示真实号码
                phoneNumber = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11);
            }
            phoneTv.setText(phoneNumber);
            birthDateTv.setText(loginUser.userInfo.getBirth());
            // Sex 0 shows 男 and 1 shows 女; any other value leaves the gender text as laid out.
            if (loginUser.userInfo.getSex() == 0) {
                genderTv.setText("男");
            } else if (loginUser.userInfo.getSex() == 1) {
                genderTv.setText("女");
            }

        } catch (NullPointerException ex) {
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.caerma_tv:
                // Passes 1, the same argument SettingActivity's universal row uses.
                ActivityManager.startCameraActivity(this, 1);
                break;
            default:
                break;
        }
    }
    private void nameDialog() {
    }


}
