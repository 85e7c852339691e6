/*
 * Profile tab: shows the stored user's avatar, name and masked phone number, opens the
 * profile-related screens, and logs out. The login user saved in UserDao is the shared state.
 * onResume fills the views from it; when its info is missing, initView fetches the info, writes it
 * back and then calls onResume again. Tapping the avatar, which is enabled only once info exists,
 * opens a bottom popup that dims the window and offers the album or the camera through a lazily
 * created SelectPictureManager. The chosen file is uploaded as the new avatar, and on success the
 * returned path is saved into the stored user and displayed.
 */
package com.belratro.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belratro.ActivityManager;
import com.belratro.R;
import com.belratro.base.BaseFragment;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.login.LoginActivity;
import com.belratro.ui.login.model.LoginResponse;
import com.belratro.ui.reservation.model.SportTypeRequest;
import com.belratro.ui.user.model.HeaderRequest;
import com.belratro.ui.user.model.UserInfo;
import com.belratro.util.ToastUtils;
import com.belratro.view.SelectPictureManager;
import com.orhanobut.logger.Logger;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout mHeader;
    private TextView mTitle;
    private ImageView mUserImg;
    private TextView mUsernameTv;
    private TextView mPhoneTv;
    private LinearLayout mCenterView;
    private LinearLayout mReservationView;
    private LinearLayout mPayView;
    private LinearLayout mSettingView;
    private LinearLayout mSathleteView;
    private TextView versionTv;
    private Button mLogoutBtn;
    /**
     * Reread from UserDao in initView and on every onResume, so it holds whatever the last save
     * stored.
     */
    private LoginResponse loginUser;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onViewLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on each resume so values saved elsewhere, such as the avatar path written by
        // uploadImg, appear when the tab returns.
        loginUser = UserDao.getInstance().getLoginUser();
        // 用户信息可能仍在异步加载中
        if (loginUser.userInfo == null) {
            return;
        }
        // If the avatar path fails to load, Glide shows the select_color colour instead.
        Glide.with(getContext()).load(loginUser.userInfo.getAvatarPath()).error(R.color.select_color).into(mUserImg);
        mUsernameTv.setText(loginUser.userInfo.getUsername());
        String phoneNumber = String.valueOf(loginUser.userInfo.getPhoneNumber());
        // Example: 12345678901 becomes 123****8901; a string shorter than 11 characters is shown
        // unmasked, and any characters after the eleventh are dropped.
        if (phoneNumber != null && phoneNumber.length() >= 11) {
            // 前3位显示真实号码，中间4位显示为 *,后4位显示真实号码
            phoneNumber = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11);
        }
        mPhoneTv.setText(phoneNumber);
    }

    @Override
    public void onDataLoad(Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated() {

        // mView is inherited from BaseFragment; all view lookups, listener wiring and the
        // user-info check start here.
        initView(mView);
    }

    private void initView(View view) {
        mHeader = view.findViewById(R.id.header);
        mTitle = view.findViewById(R.id.title);
        mUserImg = view.findViewById(R.id.user_img);
        mUsernameTv = view.findViewById(R.id.username_tv);
        mPhoneTv = view.findViewById(R.id.phone_tv);
        mCenterView = view.findViewById(R.id.center_view);
        mReservationView = view.findViewById(R.id.reservation_view);
        mPayView = view.findViewById(R.id.pay_view);
        mSettingView = view.findViewById(R.id.setting_view);
        mSathleteView = view.findViewById(R.id.sathlete_view);
        mLogoutBtn = view.findViewById(R.id.logout_btn);
        versionTv = view.findViewById(R.id.version_tv);//当前版本号
        versionTv.setText("当前版本号:1.0.24");

        mReservationView.setOnClickListener(this);
        mPayView.setOnClickListener(this);
        mSettingView.setOnClickListener(this);
        mSathleteView.setOnClickListener(this);
        mLogoutBtn.setOnClickListener(this);
        view.findViewById(R.id.trophy_view).setOnClickListener(this);

        // The check below decides between fetching the info and enabling the avatar tap at once.
        loginUser = UserDao.getInstance().getLoginUser();

        // Without cached info, the fetched info is stored into the saved login user and only then
        // are the views filled and the avatar tap enabled. A failed fetch is only logged, so the
        // avatar stays untappable until the next creation.
        if (loginUser.userInfo == null) {
            // The request carries only the stored user's id.
            SportTypeRequest typeRequest = new SportTypeRequest();

            typeRequest.userId = UserDao.getInstance().getLoginUser().userId;

            SystemApi.userApiServer()
                    .getUserInfo(typeRequest)
                    .compose(RxHelper.applySchedulers())
                    .subscribe(new RxSubscribe<UserInfo>(getContext()) {
                        @Override
                        protected void onSuccess(UserInfo userInfo) {
                            if (userInfo != null) {
                                // The user is reread from UserDao, given the new info and saved,
                                // so later onResume calls and uploadImg find the info in place.
                                LoginResponse user = UserDao.getInstance().getLoginUser();
                                user.userInfo = userInfo;
                                UserDao.getInstance().saveUser(user);
                                setUserInfoUi(userInfo);
                                // onResume may have run without the info; it fills the views now.
                                onResume();
                            }
                        }

                        @Override
                        protected void onError(String err) {
                            Logger.e(err);
                        }
                    });
        } else {
            // Info is already cached, so the avatar tap is enabled immediately and no request is
            // made.
            setUserInfoUi(loginUser.userInfo);
        }
    }

    private SelectPictureManager mSelectPicture;


    /**
     * Only attaches the avatar tap handler; both callers reach it only with non-null info, so any
     * upload started from the avatar finds userInfo set.
     */
    private void setUserInfoUi(UserInfo userInfo) {
        mUserImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopueWindow();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public void onClick(View v) {
        //快速点击判断
        if (isFastDoubleClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.reservation_view:
                ActivityManager.startMyReservationActivity(getContext());
                break;
            case R.id.pay_view:
                ActivityManager.startPayActivity(getContext());
                break;
            case R.id.setting_view:
                ActivityManager.startSettingActivity(getContext());
                break;
            case R.id.sathlete_view:
                //联系人
                startActivity(new Intent(getContext(), ContactsActivity.class));
                break;
            case R.id.logout_btn:
                // Logout removes the stored user first, then asks ActivityManager to pop all its
                // activities, then starts the login screen from this fragment's context.
                UserDao.getInstance().deleteUser();
                ActivityManager.getInstance().popAllActivitys();
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.trophy_view:
                //我的奖杯
                startActivity(new Intent(getContext(), MyTrophyActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mSelectPicture exists only after the album or camera button has been used once; before
        // that, results are not forwarded, and afterwards each result reaching this fragment is
        // passed on.
        if (mSelectPicture != null) {
            mSelectPicture.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the multipart upload: the file goes in a part named file under its own file name as
     * image/jpg, and the user id goes in the userId text part named by the interface.
     */
    public void uploadImg(String path) {
        File file = new File(path);
        RequestBody image = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), image);

        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), UserDao.getInstance().getLoginUser().userId);

        SystemApi.userApiServer()
                .update(body, userId)
                .compose(RxHelper.applySchedulers())
                .subscribe(new RxSubscribe<HeaderRequest>(getContext(), R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(HeaderRequest headerRequest) {
                        // userInfo is non-null here, because an upload starts only from the avatar
                        // tap, which is enabled after info exists; the new path is saved before
                        // the image reloads, so the next onResume shows the same picture.
                        LoginResponse user = UserDao.getInstance().getLoginUser();
                        user.userInfo.setAvatarPath(headerRequest.getAvatarPath());
                        UserDao.getInstance().saveUser(user);

                        Glide.with(getContext()).load(headerRequest.getAvatarPath()).error(R.color.select_color).into(mUserImg);
                    }

                    @Override
                    protected void onError(String err) {

                    }
                });
    }

    private void showPopueWindow() {
        //1.布局文件---》View 2.指定宽高
        View contentView = View.inflate(getContext(), R.layout.popupwindow_camera_need, null);

        //3.处理popueWindow的子控件
        Button btn_pop_album = contentView.findViewById(R.id.btn_pop_album);
        Button btn_pop_camera = contentView.findViewById(R.id.btn_pop_camera);
        Button btn_pop_cancel = contentView.findViewById(R.id.btn_pop_cancel);

        //4、指定pop的宽高
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The popup spans the full screen width and one third of the height, using integer
        // division: on a 1080 by 2340 screen it is 1080 by 780 pixels.
        int width = metrics.widthPixels;//宽度的像素
        int height = metrics.heightPixels * 1 / 3;//高度的像素

        final PopupWindow popupWindow = new PopupWindow(contentView, width, height);

        //5.设置进出动画
        //设置此弹窗时背景色（直白点就是：设置后点击屏幕），弹窗会消失 ，如果不设置，弹窗不会消失
        popupWindow.setAnimationStyle(R.style.QMUI_Animation_PopDownMenu);
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it, which also
        // runs the dismiss listener that undoes the dimming.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //6、处理pop的具体点击事件
        btn_pop_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开相册，获取需要上传到服务器的图片
                initTakePicture();
                // initTakePicture has just ensured mSelectPicture is set, so this call cannot meet
                // a null manager; the popup closes after the picker is launched.
                mSelectPicture.choosePhoto();
                popupWindow.dismiss();
            }
        });
        btn_pop_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开相机，获取到需要上传到服务器上的图片
                initTakePicture();
                // Same order as the album button: initTakePicture first, then the camera, then
                // dismiss.
                mSelectPicture.takePhoto();
                popupWindow.dismiss();
            }
        });
        btn_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //7、设置pop消失监听
        //8、处理窗口透明
        popupWindow.setOnDismissListener(new postDismissListener());
        // The activity window is dimmed to half opacity while the popup shows; the listener set
        // just above restores it on every dismissal, whichever button or outside tap caused it.
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getActivity().getWindow().setAttributes(layoutParams);
        //9、显示pop
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 50);
    }


    /**
     * Sets the window alpha back to 1, undoing the 0.5 applied just before the popup is shown.
     */
    class postDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
            layoutParams.alpha = 1;
            getActivity().getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Creates the picture manager only once. It is set up to crop, produce 400 by 400 output and
     * run in continuous mode, and each selected local path is handed to uploadImg. Later calls
     * only check permission again and keep the same manager and listener.
     */
    private void initTakePicture() {
        if (mSelectPicture != null) {
            mSelectPicture.checkPermission();
            return;
        }
        mSelectPicture = new SelectPictureManager(getActivity());
        mSelectPicture.checkPermission();
        mSelectPicture.setPictureSelectListner(new SelectPictureManager.PictureSelectListner() {
            @Override
            public void onPictureSelect(String localPath) {
                uploadImg(localPath);
            }

            @Override
            public void onPermission(boolean hasPermission) {

            }

            @Override
            public void throwError(Exception e) {
                // Picker errors are shown as a short toast containing the exception's text.
                ToastUtils.showShort(getContext(), e.toString());
            }
        });
        mSelectPicture.setNeedCrop(true);
        mSelectPicture.setOutPutSize(400, 400);
        mSelectPicture.setContinuous(true);
    }

}
