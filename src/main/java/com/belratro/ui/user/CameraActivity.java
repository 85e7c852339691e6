/*
 * Lets the user set an account photo: a portrait sent to addFace or an avatar sent to update,
 * chosen by the Intent's "type" extra. onCreate builds the bar and buttons and registers a
 * one-shot layout listener; onGlobalLayout squares the preview, requests camera and storage
 * permissions and, once all are granted, initCamera starts Camera2Helper, whose onCameraOpened
 * resizes the view to the preview's aspect ratio. onPause, onResume and onDestroy stop, restart
 * and release that helper. The uploaded file always comes from SelectPictureManager: the take
 * button opens it, results reach it through onActivityResult, and onPictureSelect shows and
 * uploads the image.
 */
package com.belratro.ui.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.camera2.CameraDevice;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.login.model.LoginResponse;
import com.belratro.ui.user.model.HeaderRequest;
import com.belratro.util.ToastUtils;
import com.belratro.view.SelectPictureManager;
import com.belratro.widget.camera.camera2.Camera2Helper;
import com.belratro.widget.camera.camera2.Camera2Listener;
import com.belratro.widget.camera.widget.RoundBorderView;
import com.belratro.widget.camera.widget.RoundTextureView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CameraActivity extends AppCompatActivity implements ViewTreeObserver.OnGlobalLayoutListener, Camera2Listener {

    private static final String TAG = "CameraActivity";
    /**
     * Request code shared by requestPermissions and onRequestPermissionResult; results under any
     * other code are ignored.
     */
    private static final int ACTION_REQUEST_PERMISSIONS = 0x001;
    /**
     * Requested together, and the camera starts only when every one is granted, so refusing
     * storage alone also leaves the preview off.
     */
    private static final String[] NEEDED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Camera id in camera2 string form, passed to Camera2Helper as the one camera to open.
     */
    private static final String CAMERA_ID = "1";

    private RoundTextureView textureView;
    private RoundBorderView roundBorderView;
    private Button takeBtn;
    private Camera2Helper camera2Helper;
    private boolean takePic;
    private File imageFile;
    private ImageView mImgPerson;
    private Button mTakePic;
    private View mCameraLayout;
    private View updatePic;
    private SelectPictureManager mSelectPicture;
    /**
     * Read from the "type" extra, default 0. A value of 1 selects the portrait title and the
     * addFace upload; any other value selects the avatar upload through update.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        QMUIStatusBarHelper.translucent(this);

        QMUITopBar topBar = findViewById(R.id.topbar);
        topBar.addLeftImageButton(R.mipmap.left_white_back, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        type = getIntent().getIntExtra("type",0);
        String title = "头像上传";
        if (type == 1){
            title = "人像照片";
        }
        topBar.setTitle(title).setTextColor(ContextCompat.getColor(this,R.color.white));

        initView();

        mTakePic = findViewById(R.id.take_pic_btn);
        mTakePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture manager is created on the first click and reused after that; every
                // click, the first included, opens the chooser.
                // choosePhoto runs only while checkPermission() is true.
                if (mSelectPicture != null){
                    if(mSelectPicture .checkPermission())
                        mSelectPicture.choosePhoto();
                } else {
                    mSelectPicture = new SelectPictureManager(CameraActivity.this);
                    mSelectPicture.setPictureSelectListner(new SelectPictureManager.PictureSelectListner() {
                        @Override
                        public void onPermission(boolean hasPermission) {

                        }

                        @Override
                        public void onPictureSelect(String srcPath) {
                            // A null path is ignored, leaving imageFile and the shown image as
                            // they were.
                            if (srcPath != null){
                                imageFile = new File(srcPath);
                                // BitmapFactory.decodeFile returns null for a file it cannot
                                // decode; the view is then cleared, but the upload still runs.
                                final Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                                // Runs the view update and the upload on the UI thread, whichever
                                // thread the listener is called on.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mImgPerson.setImageBitmap(bitmap);
                                        // Uploads as the update button does: type 1 as a
                                        // portrait, any other type as the avatar.
                                        if (type == 1){
                                            uploadPerson(imageFile);
                                        } else {
                                            uploadImg(imageFile);
                                        }

                                    }
                                });
                            }
                        }

                        @Override
                        public void throwError(Exception e) {
                            // Errors from the picture manager are only shown as a toast with the
                            // exception text.
                            ToastUtils.showShort(CameraActivity.this,e.toString());
                        }
                    });
                    // Cropping, the 400 by 400 output and continuous mode are set once, when the
                    // manager is first built; later clicks reuse these settings.
                    mSelectPicture.setNeedCrop(true);
                    mSelectPicture.setOutPutSize(400,400);
                    mSelectPicture.setContinuous(true);
                    if(mSelectPicture.checkPermission())
                        mSelectPicture.choosePhoto();
                }
            }
        });
        updatePic = findViewById(R.id.update_pic_btn);
        updatePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imageFile is set only in onPictureSelect, so this button uploads only after a
                // picture has been chosen; before that it just shows a toast.
                if (imageFile == null){
                    ToastUtils.showShort(CameraActivity.this,"请拍照后上传");
                } else {
                    if (type == 1){
                        uploadPerson(imageFile);
                    } else {
                        uploadImg(imageFile);
                    }

                }

            }
        });
        // Looked up after the listeners are attached, which works because clicks and picture
        // results arrive only after onCreate returns.
        mImgPerson = findViewById(R.id.img_person);
        mCameraLayout = findViewById(R.id.camera_layout);
    }


    private void initView() {
        textureView = findViewById(R.id.camera_view);
        // Sizing and camera start wait for this layout callback because the view's width and
        // height are 0 before the first layout pass.
        textureView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Starts the camera only when the combined result says every permission was granted; a refusal
     * just shows a toast, and the preview stays empty.
     */
    protected void onRequestPermissionResult(int requestCode, boolean granted) {
        if (requestCode == ACTION_REQUEST_PERMISSIONS) {
            if (granted) {
                initCamera();
            } else {
                Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so this one-time setup does not run again when setLayoutParams below
        // triggers another layout pass.
        textureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // 宽高设置一样
        ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();
        // The side is three quarters of the smaller dimension, in integer math: a 1080 by 1920
        // view gives 1080 * 3 / 4 = 810, so the preview becomes 810 by 810.
        layoutParams.width = Math.min(textureView.getWidth(), textureView.getHeight()) * 3 / 4;
        layoutParams.height = layoutParams.width;
        textureView.setLayoutParams(layoutParams);
        textureView.turnRound();
        // When permissions are missing, the camera is started later from
        // onRequestPermissionsResult instead of here.
        if (!checkPermissions(NEEDED_PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, NEEDED_PERMISSIONS, ACTION_REQUEST_PERMISSIONS);
        } else {
            initCamera();
        }
    }

    /**
     * 检查权限
     *
     * @param neededPermissions 需要的权限
     * @return 是否全部已授权
     */
    protected boolean checkPermissions(String[] neededPermissions) {
        // A null or empty list counts as fully granted.
        if (neededPermissions == null || neededPermissions.length == 0) {
            return true;
        }
        boolean allGranted = true;
        for (String neededPermission : neededPermissions) {
            // &= does not short-circuit, so every permission is checked even after one fails; the
            // result is true only if all are granted.
            allGranted &= ContextCompat.checkSelfPermission(this, neededPermission) == PackageManager.PERMISSION_GRANTED;
        }
        return allGranted;
    }

    @Override
    protected void onPause() {
        // The helper is null until initCamera has run, which needs the layout pass and all
        // permissions; the check covers a pause before that.
        if (camera2Helper != null) {
            camera2Helper.stop();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the helper after onPause stopped it; on the first resume it is still null,
        // since initCamera runs later from onGlobalLayout.
        if (camera2Helper != null) {
            camera2Helper.start();
        }
    }

    /**
     * Must run after onGlobalLayout has set the square layout params, because their width and
     * height become the preview view size; the display rotation is read at this moment.
     */
    void initCamera() {
        camera2Helper = new Camera2Helper.Builder()
                .cameraListener(this)
                .specificCameraId(CAMERA_ID)
                .context(getApplicationContext())
                .previewOn(textureView)
                .previewViewSize(new Point(textureView.getLayoutParams().width, textureView.getLayoutParams().height))
                .rotation(getWindowManager().getDefaultDisplay().getRotation())
                .build();
        // The first start happens here; later starts come from onResume.
        camera2Helper.start();
    }

    @Override
    public void onCameraOpened(CameraDevice cameraDevice, String cameraId, final Size previewSize, final int displayOrientation, boolean isMirror) {
        Log.i(TAG, "onCameraOpened:  previewSize = " + previewSize.getWidth() + "x" + previewSize.getHeight());
        // Layout changes go through runOnUiThread so they work whichever thread Camera2Helper
        // calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();
                // At 0 or 180 degrees the preview keeps its width-to-height ratio; otherwise the
                // ratio is swapped. Only the height changes. With width 810 and a 1280x720
                // preview, 90 degrees gives 810 * 1280 / 720 = 1440, and 0 degrees gives 810 * 720
                // / 1280 = 455 after integer truncation.
                if (displayOrientation % 180 == 0) {
                    layoutParams.height = layoutParams.width * previewSize.getHeight() / previewSize.getWidth();
                } else {
                    layoutParams.height = layoutParams.width * previewSize.getWidth() / previewSize.getHeight();
                }
                textureView.setLayoutParams(layoutParams);

            }
        });

    }

    @Override
    public void onPreview(byte[] y, byte[] u, byte[] v, Size previewSize, int stride, int rotation, int r) {
        if (takePic) {
            takePic = false;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isAllGranted = grantResults.length > 0;

        // Combines every grant result. Any single denial, or no result at all (an interrupted
        // request), makes the whole request count as denied.
        for (int grantResult : grantResults) {
            isAllGranted &= (grantResult == PackageManager.PERMISSION_GRANTED);
        }
        // Passes the combined result on; the request code is checked there.
        onRequestPermissionResult(requestCode, isAllGranted);
    }

    @Override
    public void onCameraClosed() {
        Log.i(TAG, "onCameraClosed: ");
    }

    @Override
    public void onCameraError(Exception e) {
        e.printStackTrace();
    }

    @Override
    public void takePicure(File file) {
    }

    public void uploadPerson(File file){
        // The image goes as a multipart part named "file", with the file's own name and an
        // image/jpg content type.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);
        // The logged-in user id travels as a separate form part beside the image; the login user
        // is used without a null check.
        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), UserDao.getInstance().getLoginUser().userId);
        SystemApi.userApiServer().addFace(photo,userId).compose(RxHelper.applySchedulers())
                .subscribe(new RxSubscribe<Object>(this,R.string.dialog_message_loading) {
                    // On success a toast is shown and the screen closes; on error it stays open
                    // with the message, so the user can try again.
                    @Override
                    protected void onSuccess(Object object) {
                        ToastUtils.showShort(CameraActivity.this,"上传成功");
                        finish();
                    }

                    @Override
                    protected void onError(String message) {
                        ToastUtils.showShort(CameraActivity.this,message);
                    }
                });
    }


    public void uploadImg(File file){
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);
        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), UserDao.getInstance().getLoginUser().userId);
        // Same request shape as uploadPerson, but sent to update, which answers with the new
        // avatar path.
        SystemApi.userApiServer().update(photo,userId).compose(RxHelper.applySchedulers())
                .subscribe(new RxSubscribe<HeaderRequest>(this,R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(HeaderRequest headerRequest) {
                        // Writes the new avatar path into the cached login user and saves it, so
                        // later reads of the stored user see the new avatar once the screen
                        // closes.
                        LoginResponse loginResponse = UserDao.getInstance().getLoginUser();
                        loginResponse.userInfo.setAvatarPath(headerRequest.getAvatarPath());
                        UserDao.getInstance().saveUser(loginResponse);
                        finish();
                    }

                    @Override
                    protected void onError(String message) {
                        ToastUtils.showShort(CameraActivity.this,message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the picture manager so it can finish the pick or crop
        // it started; before the first take-button click there is no manager, and results are
        // dropped.
        if (mSelectPicture != null){
            mSelectPicture.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the helper on destroy; the stop in onPause leaves it reusable for onResume.
        if (camera2Helper != null) {
            camera2Helper.release();
        }
        super.onDestroy();
    }
}
