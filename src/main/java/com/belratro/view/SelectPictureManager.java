package com.belratro.view;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picks a picture from the album or takes one with the camera (startActivityForResult on the
 * given activity), fits it to the output size, saves it as a JPEG in the app's cache folder and
 * hands that file's path to the listener. The activity must pass its onActivityResult calls on
 * to onActivityResult here.
 */
public class SelectPictureManager {
    private static final int REQUEST_ALBUM = 0x51;
    private static final int REQUEST_CAMERA = 0x52;
    private static final int REQUEST_PERMISSION = 0x53;

    private final Activity mActivity;
    private PictureSelectListner mListener;
    private boolean mNeedCrop;
    private boolean mContinuous;
    private int mOutWidth;
    private int mOutHeight;

    public SelectPictureManager(Activity activity) {
        mActivity = activity;
    }

    public void setPictureSelectListner(PictureSelectListner listener) {
        mListener = listener;
    }

    /**
     * true: the picture is cut to the output's proportions around its centre and scaled to
     * exactly the output size. false: it is only scaled down, keeping its proportions, until it
     * fits inside the output size.
     */
    public void setNeedCrop(boolean needCrop) {
        mNeedCrop = needCrop;
    }

    public void setOutPutSize(int width, int height) {
        mOutWidth = width;
        mOutHeight = height;
    }

    /**
     * false drops the listener after the first picture, so later picks reach no one.
     */
    public void setContinuous(boolean continuous) {
        mContinuous = continuous;
    }

    /**
     * Whether the camera permission is granted; if not, it is asked for. The answer is also
     * given to the listener's onPermission when one is set. The album needs no permission.
     */
    public boolean checkPermission() {
        boolean granted = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION);
        }
        if (mListener != null) {
            mListener.onPermission(granted);
        }
        return granted;
    }

    public void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, REQUEST_ALBUM);
    }

    /**
     * The camera app returns its picture in the result's "data" extra.
     */
    public void takePhoto() {
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    private void start(Intent intent, int requestCode) {
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            if (mListener != null) {
                mListener.throwError(e);
            }
        }
    }

    /**
     * Handles only the results of choosePhoto and takePhoto; a cancelled pick does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_ALBUM && requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || mListener == null) {
            return;
        }
        String path;
        try {
            Bitmap bitmap = requestCode == REQUEST_ALBUM ? readAlbum(data) : readCamera(data);
            path = save(fit(bitmap));
        } catch (Exception e) {
            mListener.throwError(e);
            return;
        }
        PictureSelectListner listener = mListener;
        if (!mContinuous) {
            mListener = null;
        }
        listener.onPictureSelect(path);
    }

    private Bitmap readAlbum(Intent data) throws IOException {
        if (data == null || data.getData() == null) {
            throw new IOException("No picture was picked");
        }
        InputStream in = mActivity.getContentResolver().openInputStream(data.getData());
        if (in == null) {
            throw new IOException("Cannot open " + data.getData());
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not a picture: " + data.getData());
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    private Bitmap readCamera(Intent data) throws IOException {
        Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
        if (bitmap == null) {
            throw new IOException("The camera returned no picture");
        }
        return bitmap;
    }

    private Bitmap fit(Bitmap src) {
        if (mOutWidth <= 0 || mOutHeight <= 0) {
            return src;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        if (mNeedCrop) {
            float scale = Math.max(mOutWidth / (float) width, mOutHeight / (float) height);
            int cutWidth = Math.min(width, Math.round(mOutWidth / scale));
            int cutHeight = Math.min(height, Math.round(mOutHeight / scale));
            Bitmap cut = Bitmap.createBitmap(src, (width - cutWidth) / 2, (height - cutHeight) / 2, cutWidth, cutHeight);
            return Bitmap.createScaledBitmap(cut, mOutWidth, mOutHeight, true);
        }
        float scale = Math.min(mOutWidth / (float) width, mOutHeight / (float) height);
        if (scale >= 1) {
            return src;
        }
        return Bitmap.createScaledBitmap(src, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
    }

    private String save(Bitmap bitmap) throws IOException {
        File file = new File(mActivity.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    public interface PictureSelectListner {
        /**
         * The answer of checkPermission.
         */
        void onPermission(boolean hasPermission);

        /**
         * path: the saved JPEG file.
         */
        void onPictureSelect(String path);

        void throwError(Exception e);
    }
}
