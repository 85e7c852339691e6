/*
 * Shows and changes the password-free payment state of Alipay and WeChat. Each channel is drawn as
 * a pair of views: an "opening" view the user taps, and an "open" view. onCreate wires the top bar
 * and looks up all four views, then loadPayStatus asks the server for both flags and makes one
 * view of each pair visible. A tap on an opening view calls openPay, which submits the new state
 * and, on success, hides that opening view and shows its open view instead.
 */
package com.belratro.ui.user;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belratro.R;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.user.model.PayStatusBean;
import com.belratro.ui.user.model.PayStatusRequest;
import com.belratro.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * 支付设置
 */
public class PaySettingActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_setting);
        QMUIStatusBarHelper.translucent(PaySettingActivity.this);
        QMUITopBar topBar = findViewById(R.id.topbar);

        topBar.addLeftImageButton(R.mipmap.left_black_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setTitle("支付").setTextColor(ContextCompat.getColor(this, R.color.black));

        mWechatOpeningTv = findViewById(R.id.wechat_opening_tv);
        mWechatOpenTv = findViewById(R.id.wechat_open_tv);
        mAliOpeningTv = findViewById(R.id.ali_opening_tv);
        mAliOpenTv = findViewById(R.id.ali_open_tv);

        loadPayStatus();
        mWechatOpeningTv.setOnClickListener(this);
        mAliOpeningTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Alipay maps to type 1 and WeChat to type 2, the same numbering the success callback in
        // openPay uses to pick a view pair; both taps send status 1.
        switch (v.getId()) {
            case R.id.ali_opening_tv:
                openPay(1, 1);
                break;
            case R.id.wechat_opening_tv:
                openPay(1, 2);
                break;
        }
    }

    /**
     * status and type are copied into the request as given; type is also captured by the callback
     * to decide which pair to swap, and a type other than 1 or 2 changes no views.
     */
    private void openPay(int status, int type) {
        PayStatusRequest request = new PayStatusRequest();
        request.setPasswordFreeStatus(status);
        request.setPasswordFreeType(type);

        SystemApi.userApiServer()
                .submitPasswordFree(request)
                .compose(RxHelper.applySchedulers())
                .subscribe(new RxSubscribe<String>(this, R.string.submiting) {
                    @Override
                    protected void onSuccess(String s) {
                        if (type == 1) {
                            mAliOpeningTv.setVisibility(View.GONE);
                            mAliOpenTv.setVisibility(View.VISIBLE);
                        }
                        if (type == 2) {
                            mWechatOpeningTv.setVisibility(View.GONE);
                            mWechatOpenTv.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onError(String err) {
                        // On failure the views stay as they were and the error text is shown as a
                        // long toast.
                        ToastUtils.showLong(PaySettingActivity.this, err);
                    }
                });
    }

    /**
     * After a successful load, one view of each pair is made visible, chosen by whether that
     * channel's flag equals 1.
     */
    private View mWechatOpeningTv;
    private View mWechatOpenTv;
    private View mAliOpeningTv;
    private View mAliOpenTv;

    private void loadPayStatus() {
        SystemApi.userApiServer()
                .getStatusPasswordFreePay("")
                .compose(RxHelper.applySchedulers())
                .subscribe(new RxSubscribe<PayStatusBean>(this, R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(PayStatusBean payStatusBean) {
                        // A null result makes no view visible.
                        if (payStatusBean != null) {
                            // Only the value 1 counts as enabled; any other value, such as 0,
                            // shows the opening view so the user can turn it on.
                            if (payStatusBean.getAlipayPasswordFree() == 1) {
                                mAliOpenTv.setVisibility(View.VISIBLE);
                            } else {
                                mAliOpeningTv.setVisibility(View.VISIBLE);
                            }
                            if (payStatusBean.getWeChatPasswordFree() == 1) {
                                mWechatOpenTv.setVisibility(View.VISIBLE);
                            } else {
                                mWechatOpeningTv.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    protected void onError(String err) {

                    }
                });
    }

}
