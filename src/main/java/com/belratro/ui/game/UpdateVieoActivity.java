/*
 * Lets the user pick one video from the device's media store, shows a frame of it as a preview,
 * and uploads it as a multipart request with the logged-in user's id and the creation id from the
 * launching intent. The pick button opens the gallery picker. onActivityResult turns the returned
 * URI into a file path and stores it in mVideoPath, and the upload button needs that path before
 * it calls updateVideo. A non-null server reply opens a confirmation dialog that closes the
 * screen; a null reply or an error shows a toast.
 */
package com.belratro.ui.game;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.util.ToastUtils;
import com.belratro.util.UriHelper;
import com.belratro.widget.CustomDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateVieoActivity extends AppCompatActivity {
    //选择视频请求码
    private int REQUEST_VIDEO_CODE = 3;
    private TextView updateTv;
    private String mCreationId = "";
    private ImageView imageView;

    private ImageView selectImg;
    private String mVideoPath;
    private CustomDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_vieo);
        QMUIStatusBarHelper.translucent(this);//全透明状态栏
        QMUITopBar topBar = findViewById(R.id.topbar);
        // The id extra is read as an int and turned into text for the form field, so a missing
        // extra becomes "0" and an id of 42 becomes "42".
        mCreationId = getIntent().getIntExtra("id", 0) + "";
        String color = getIntent().getStringExtra("color");

        // The color extra is a hex string without the leading '#', so "FF5722" becomes "#FF5722";
        // when it is absent or empty the layout's own colors stay.
        if (!TextUtils.isEmpty(color)) {
            topBar.setBackgroundColor(Color.parseColor("#" + color));  //通过颜色值设置背景颜色
            findViewById(R.id.root_layout).setBackgroundColor(Color.parseColor("#" + color));
        }
        topBar.setTitle("上传比赛视频").setTextColor(ContextCompat.getColor(this, R.color.white));
        topBar.addLeftImageButton(R.mipmap.left_white_back, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        updateTv = findViewById(R.id.select_tv);
        updateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload is refused until onActivityResult has stored a path, so tapping it on a
                // fresh screen only shows a toast.
                if (TextUtils.isEmpty(mVideoPath)) {
                    ToastUtils.showShort(UpdateVieoActivity.this, "请选择视频文件");
                    return;
                }
                updateVideo(mVideoPath);
            }
        });

        imageView = findViewById(R.id.video_img);
        selectImg = findViewById(R.id.select_img);
        selectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, REQUEST_VIDEO_CODE);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only the request code is checked, not resultCode; when the picker returns no Intent,
        // data.getData() throws and the catch below shows the failure toast, leaving mVideoPath as
        // it was.
        if (requestCode == REQUEST_VIDEO_CODE) {
            try {
                final Uri uri = data.getData();
              String path = UriHelper.getAbsolutePath(getContentResolver(), uri);
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(path);
                // getFrameAtTime with no argument picks a frame for the preview and can return
                // null, in which case the preview stays unchanged but the path is still accepted.
                Bitmap bitmap = media.getFrameAtTime();
                media.release();
                if (bitmap != null)
                    imageView.setImageBitmap(bitmap);
                // The path is stored only after setDataSource opened it without throwing, so a
                // file the retriever cannot read never reaches updateVideo.
                mVideoPath = path;
                selectImg.setVisibility(View.GONE);
                updateTv.setAlpha(1f);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(this, "获取异常");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void updateVideo(String path) {
        File videoFile = new File(path);
        // The body has three parts: the file under the form name "file" with type video/mp4 and
        // its own file name, then the user id and the creation id as string parts.
        final RequestBody fileBody = RequestBody.create(MediaType.parse("video/mp4"), videoFile);
        MultipartBody.Part videoParts = MultipartBody.Part.createFormData("file", videoFile.getName(), fileBody);
        RequestBody userId= RequestBody.create(
                MediaType.parse("multipart/form-data"), UserDao.getInstance().getLoginUser().userId);
        RequestBody creationId = RequestBody.create(
                MediaType.parse("multipart/form-data"), mCreationId);

        SystemApi.gameApiServer().registerCreation(videoParts, userId, creationId).compose(RxHelper.applySchedulers())
                .subscribe(new RxSubscribe<String>(this, R.string.update_message) {
                    @Override
                    protected void onSuccess(String s) {

                        // A null reply counts as failure; any non-null string counts as success,
                        // whatever its content.
                        if (s != null) {
                            mDialog = new CustomDialog(UpdateVieoActivity.this);
                            mDialog.setCotentView("您的参赛视频已上传，视频通过审核后，您可以在我的比赛列表里点击播放，观众可以投票。");
                           // setCancelable(false) leaves the single confirm button as the way out,
                           // and that button cancels the dialog and then finishes the activity.
                           mDialog.setCancelable(false);
                            mDialog.getConformTv().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDialog.cancel();
                                    finish();
                                }
                            });
                            mDialog.setOnlyButton();
                            mDialog.show();
                        } else
                            ToastUtils.showShort(UpdateVieoActivity.this, "上传失败");
                    }

                    @Override
                    protected void onError(String message) {
                        // A null error message falls back to the generic upload-failed text, so
                        // the toast still has something to show.
                        if (message == null)
                            message = "上传失败";
                        ToastUtils.showShort(UpdateVieoActivity.this, message);
                    }
                });

    }

}
