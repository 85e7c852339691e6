package com.belratro.widget;

import android.content.Context;
import android.webkit.WebSettings;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;

/**
 * The notice page's WebView, with JavaScript and DOM storage on for the notice pages.
 */
public class QDWebView extends QMUIWebView {

    public QDWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
