/*
 * Shows a web page full screen under a top bar. It loads the URL passed in the launching intent
 * or, when none is passed, the first notice URL fetched from the reservation notice endpoint for
 * the intent's type and venue id. onCreate builds the top bar, adds a QDWebView to the QMUI
 * container, configures it, then starts loading. The back button and onDestroy both work on the
 * same mWebView field. The optional "title" and "color" extras set the bar's title and its
 * background tint.
 */
package com.belratro.ui.reservation;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ZoomButtonsController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belratro.R;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.reservation.model.NoticRequest;
import com.belratro.ui.reservation.model.ReservationInfo;
import com.belratro.widget.QDWebView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

import java.lang.reflect.Field;
import java.util.List;

public class NoticeActivity extends AppCompatActivity {
    /**
     * Created in onCreate rather than inflated from the layout, so it is null until that point.
     */
    private QDWebView mWebView;
    private QMUIWebViewContainer webContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);

        QMUIStatusBarHelper.translucent(this);
        webContainer = findViewById(R.id.web_container);

        // All extras are optional: a missing string extra is null and a missing int is 0, so type
        // and VenueId default to 0 in the notice request.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        int type = getIntent().getIntExtra("type", 0);

        String color = getIntent().getStringExtra("color");
        int venueId = getIntent().getIntExtra("VenueId",0);

        QMUITopBar topBar = findViewById(R.id.topbar);
        topBar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back in the WebView while it has history, else closes the screen. mWebView
                // is assigned further down in onCreate, before any click can arrive.
                if(!mWebView.canGoBack()){
                    finish();
                }else{
                    mWebView.goBack();
                }
            }
        });

        // color must be hex digits without the leading '#': "1E88E5" becomes "#1E88E5", and
        // Color.parseColor throws IllegalArgumentException on any other form. The bar and the root
        // layout get the same color.
        if(!TextUtils.isEmpty(color)){
            topBar.setBackgroundColor(Color.parseColor("#" + color));
            findViewById(R.id.root_layout).setBackgroundColor(Color.parseColor("#" + color));
        }

        topBar.setTitle(title).setTextColor(ContextCompat.getColor(this, R.color.white));

        // The inflated site_item view is added as a right-side bar item. Tapping it closes the
        // screen at once, whereas the left button first walks back through the WebView history.
        View view = LayoutInflater.from(this).inflate(R.layout.site_item,null);
        topBar.addRightView(view,R.id.right_img, topBar.generateTopBarImageButtonLayoutParams());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = new QDWebView(this);
        webContainer.addWebView(mWebView, true);
        webContainer.setCustomOnScrollChangeListener(new QMUIWebView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(WebView webView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });

        // The container's params are cast to LinearLayout.LayoutParams, so its parent in
        // activity_notice has to be a LinearLayout. The top margin is zeroed while
        // fitsSystemWindows lets the container apply the system window insets under the
        // translucent status bar.
        LinearLayout.LayoutParams webParam = (LinearLayout.LayoutParams) webContainer.getLayoutParams();
        webContainer.setFitsSystemWindows(true);
        webParam.topMargin = 0;
        webContainer.setLayoutParams(webParam);

        mWebView.requestFocus(View.FOCUS_DOWN);
        mWebView.setWebViewClient(getWebViewClient());
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Passing true also drops the disk cache, so each opening fetches the page again rather
        // than showing a stored copy.
        mWebView.clearCache(true);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        setZoomControlGone(mWebView);

        // Without a URL the notice is fetched. Only the first ReservationInfo's newsDetailsUrl is
        // loaded, and its title replaces the bar title only when no title extra was passed. A null
        // or empty list, or an error, leaves the WebView blank.
        if(TextUtils.isEmpty(url)){
            NoticRequest request = new NoticRequest();
            request.setReservationType(type);
            request.setVenueId(venueId);
            SystemApi.reservationApiServer().getNoticeReservation(request)
                    .compose(RxHelper.applySchedulers())
                    .subscribe(new RxSubscribe<List<ReservationInfo>>(this,R.string.dialog_message_loading) {
                        @Override
                        protected void onSuccess(List<ReservationInfo> detail) {
                            if (detail != null && detail.size()>0) {
                                mWebView.loadUrl(detail.get(0).getNewsDetailsUrl());

                                if(TextUtils.isEmpty(title)){
                                    topBar.setTitle(detail.get(0).getTitle());
                                }
                            }
                        }

                        @Override
                        protected void onError(String message) {

                        }
                    });
        } else {
            mWebView.loadUrl(url);
        }

    }

    /**
     * Protected so a subclass can return another client; onCreate sets it before the first
     * loadUrl.
     */
    protected QMUIWebViewClient getWebViewClient() {
        return new ExplorerWebViewClient(true);
    }


    /**
     * 把WebView的缩放控件去掉
     */
    public static void setZoomControlGone(WebView webView) {
        webView.getSettings().setDisplayZoomControls(false);
        Field mZoomButtonsController;
        try {
            mZoomButtonsController = WebView.class.getDeclaredField("mZoomButtonsController");
            mZoomButtonsController.setAccessible(true);
            ZoomButtonsController zoomButtonsController = new ZoomButtonsController(webView);
            zoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                mZoomButtonsController.set(webView, zoomButtonsController);
            } catch (IllegalArgumentException | IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes its flag and true to the QMUIWebViewClient constructor; both page callbacks only
     * defer to the superclass.
     */
    protected class ExplorerWebViewClient extends QMUIWebViewClient {

        public ExplorerWebViewClient(boolean shouldStartLoadingIfInit) {
            super(shouldStartLoadingIfInit, true);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);



        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers an onCreate that threw before mWebView was created, for example
        // when parseColor rejected the color extra.
        if( null != mWebView){
            mWebView.destroy();
        }
    }
}
