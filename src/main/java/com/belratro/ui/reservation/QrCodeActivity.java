/*
 * Renders the string passed as the "url" extra as a QR code image under a fixed top bar titled for
 * scanning on entry. onCreate encodes the string through qrcode(). When encoding fails it shows a
 * dimmed placeholder image instead. An empty or missing extra leaves the image view as the layout
 * defines it.
 */
package com.belratro.ui.reservation;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.belratro.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.HashMap;
import java.util.Map;

public class QrCodeActivity extends AppCompatActivity {
    private ImageView mQrImag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation);

        QMUIStatusBarHelper.translucent(this);
        QMUITopBar topBar = findViewById(R.id.topbar);
        String qrCode = getIntent().getStringExtra("url");

        topBar.addLeftImageButton(R.mipmap.left_white_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topBar.setTitle("扫码入场").setTextColor(ContextCompat.getColor(this, R.color.white));

        mQrImag = findViewById(R.id.qr_code_img);

        if(!TextUtils.isEmpty(qrCode)){
            final Bitmap bitmap = qrcode(qrCode);
            if(null != bitmap){
                mQrImag.setImageBitmap(bitmap);
            } else {
                mQrImag.setImageResource(R.mipmap.test_qr);
                mQrImag.setAlpha(0.6f);
            }
        }
    }


    /**
     * Encodes content as a 600 by 600 pixel QR bitmap with medium error correction and UTF-8 text,
     * so non-ASCII content survives, plus a one-module quiet zone. It returns null when ZXing
     * throws WriterException, and onCreate treats null as failure.
     */
    public Bitmap qrcode(String content) {
        Map<EncodeHintType, Object> zxingHints = new HashMap<>();
        // 配置参数
        zxingHints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        zxingHints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //设置外边距
        zxingHints.put(EncodeHintType.MARGIN, 1);
        Bitmap bitmap = null;
        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        try {
            bitmap = barcodeEncoder.encodeBitmap(content, BarcodeFormat.QR_CODE, 600, 600, zxingHints);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
