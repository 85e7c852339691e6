/*
 * Collects a user's real name, ID type and number, and sex, plus the phone number in edit mode,
 * then sends them with updateUserInfo and stores the result in the saved login. The boolean
 * "userInfo" extra turns on edit mode, which prefills the form from the stored login and hides the
 * skip link; a "type" extra of 1 replaces the tip text. Spinner listeners keep userType, idType
 * and sex in step with the selections, and next reads those fields plus the text boxes.
 */
package com.belratro.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import com.belratro.ActivityManager;
import com.belratro.MainActivity;
import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.login.model.LoginResponse;
import com.belratro.ui.login.model.UpdateUserInfoRequest;
import com.belratro.ui.user.model.UserInfo;
import com.belratro.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ConfirmUserInfoActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText mRealNameEdt;
    private EditText mIdEdt;
    private EditText mPhoneEdt;
    private Spinner sexSpinner;
    /**
     * Stays 2: the user type spinner's listener assigns 2 for every position.
     */
    private int userType = 2;
    /**
     * One-based ID type: the spinner listener sets it to position + 1, so position 0 gives 1.
     */
    private int idType = 1;
    /**
     * Equals the sex spinner position as is, and reaches the request only in edit mode.
     */
    private int sex;
    private String password;
    private String phoneNumber;
    private boolean isChange;
    private int activitytype;

    private AppCompatSpinner userTypeSpinner, idTypeSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_user_info);
        password = getIntent().getStringExtra("pwd");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        isChange = getIntent().getBooleanExtra("userInfo", false);
        activitytype = getIntent().getIntExtra("type",0);
        QMUITopBar topBar = findViewById(R.id.topbar);
        topBar.addLeftImageButton(R.mipmap.left_black_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmUserInfoActivity.this.finish();
            }
        });
        if (isChange){
            findViewById(R.id.jump_tv).setVisibility(View.GONE);
            findViewById(R.id.phone_line).setVisibility(View.VISIBLE);
            findViewById(R.id.edit_userinfo).setVisibility(View.VISIBLE);
        }
        // The status bar is made translucent over white and then set to dark mode to suit the
        // white bar.
        QMUIStatusBarHelper.translucent(this, ContextCompat.getColor(this, R.color.white));
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        findViewById(R.id.finish_btn).setOnClickListener(this);
        findViewById(R.id.jump_tv).setOnClickListener(this);
        userTypeSpinner = findViewById(R.id.user_type_sp);
        idTypeSpinner = findViewById(R.id.id_type_sp);
        mRealNameEdt = findViewById(R.id.real_name_edt);
        mIdEdt = findViewById(R.id.pwd_confirm_edt);
        mPhoneEdt = findViewById(R.id.phone_edt);
        sexSpinner = findViewById(R.id.sex_type_sp);
        TextView tipsTv = findViewById(R.id.tips_tv);
        if (activitytype==1){
            tipsTv.setText("比赛报名，必须提供您的真实姓名");
        }
        // The adapters must exist before the setSelection calls below, or those positions have
        // nothing to select. Spinners also report their first selection to the listeners, so in
        // create mode idType and sex settle at 1 and 0.
        initSpinner();
        if (isChange){
            mPhoneEdt.setVisibility(View.VISIBLE);
            // Edit mode needs a stored login whose userInfo is not null, since it is read here
            // without a check.
            UserInfo userInfo = UserDao.getInstance().getLoginUser().userInfo;
            mIdEdt.setText(userInfo.getIdNumber());
            mRealNameEdt.setText(userInfo.getUsername());
            // A null phone number leaves the field empty.
            mPhoneEdt.setText(userInfo.getPhoneNumber());
            userTypeSpinner.setSelection(0);
            // idType is one-based, the spinner position zero-based.
            idTypeSpinner.setSelection(userInfo.getIdType() - 1);
            // The stored sex is used directly as the position, the reverse of the listener's sex =
            // position. For example, sex 1 selects the second entry.
            sexSpinner.setSelection(userInfo.getSex());
        }
    }

    /**
     * Builds one ArrayAdapter per spinner from string-array resources, using bg_arrow_up for the
     * shown item and bg_arrow_down for the drop-down rows. It then attaches listeners that copy
     * each selection into its field.
     */
    private void initSpinner() {
        String[] arrUser = getResources().getStringArray(R.array.UserType);
        ArrayAdapter<String> userTypeAdapter = new ArrayAdapter<String>(this, R.layout.bg_arrow_up, arrUser);
        String[] arrId = getResources().getStringArray(R.array.IdType);
        ArrayAdapter<String> idTypeAdapter = new ArrayAdapter<String>(this, R.layout.bg_arrow_up, arrId);
        String[] arrSex = getResources().getStringArray(R.array.SexType);
        ArrayAdapter<String> sexAdapter = new ArrayAdapter<String>(this, R.layout.bg_arrow_up, arrSex);
        userTypeAdapter.setDropDownViewResource(R.layout.bg_arrow_down);
        idTypeAdapter.setDropDownViewResource(R.layout.bg_arrow_down);
        sexAdapter.setDropDownViewResource(R.layout.bg_arrow_down);
        userTypeSpinner.setAdapter(userTypeAdapter);
        idTypeSpinner.setAdapter(idTypeAdapter);
        sexSpinner.setAdapter(sexAdapter);
        userTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                userType = 2;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        idTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 gives idType 1 and position 2 gives 3, which undoes the minus one
                // used when prefilling.
                idType = position + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sexSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only finish_btn and jump_tv send their clicks here; any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.finish_btn:
                next();
                break;
            case R.id.jump_tv:
                // popAllActivitys runs before LoginActivity starts, in the same order as the
                // no-login branch after a successful update.
                ActivityManager.getInstance().popAllActivitys();
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

    private void next() {
        // Final because the success callback reads this request back to update the stored profile.
        final UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.setType(userType);
        request.setIdType(idType);
        // Text is sent as typed, with no trimming and no empty check.
        request.setUsername(mRealNameEdt.getText().toString());
        request.setIdNumber(mIdEdt.getText().toString());
        // Needs a stored login user; its userId goes into the request.
        request.setId(UserDao.getInstance().getLoginUser().userId);
        // Only edit mode sends the typed phone and the chosen sex. Otherwise the phone comes from
        // the stored login, or from the intent when no userInfo is stored, and sex is never set on
        // the request.
        if (isChange) {
            request.setPhoneNumber(mPhoneEdt.getText().toString());
            request.setSex(sex);
        }else{
            UserInfo stored = UserDao.getInstance().getLoginUser().userInfo;
            request.setPhoneNumber(stored != null ? stored.getPhoneNumber() : phoneNumber);
        }
        SystemApi.loginService().updateUserInfo(request).compose(RxHelper.<String>applySchedulers()).subscribe(new RxSubscribe<String>(this, R.string.dialog_message_loading) {
            @Override
            protected void onSuccess(String model) {
                UserInfo userInfo = UserDao.getInstance().getLoginUser().userInfo;
                // When no userInfo is stored, a new UserInfo is built, so the saved login always
                // ends up with one.
                if (userInfo==null) {
                    userInfo = new UserInfo();
                }
                // Every field is copied from the request rather than the form, so the stored
                // profile matches what was sent, including sex, which only edit mode sets.
                userInfo.setSex(request.getSex());
                userInfo.setPhoneNumber(request.getPhoneNumber());
                userInfo.setUsername(request.getUsername());
                userInfo.setIdNumber(request.getIdNumber());
                userInfo.setIdType(request.getIdType());
                userInfo.setType(request.getType());
                LoginResponse response = UserDao.getInstance().getLoginUser();
                response.userInfo = userInfo;
                response.needComplInfo = 0;
                // The stored login is replaced in two steps: deleteUser, then saveUser with the
                // response edited above.
                UserDao.getInstance().deleteUser();
                UserDao.getInstance().saveUser(response);
                // After saving, if a login user is stored, MainActivity opens and this screen
                // finishes. Otherwise popAllActivitys runs and LoginActivity starts.
                if (UserDao.getInstance().hasLoginUser()) {
                    startActivity(new Intent(ConfirmUserInfoActivity.this, MainActivity.class));
                    finish();
                }else{
                    ActivityManager.getInstance().popAllActivitys();
                    startActivity(new Intent(ConfirmUserInfoActivity.this,LoginActivity.class));
                }
            }

            @Override
            protected void onError(String msg) {
                // Errors show as a long toast and nothing stored changes, so the form stays filled
                // for another try.
                ToastUtils.showLong(ConfirmUserInfoActivity.this, msg);
            }
        });
    }
}
