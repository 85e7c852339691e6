/*
 * Gives each screen a shared frame: both setContentView overloads place the caller's layout inside
 * the content_layout FrameLayout of a title layout, then initTitleView binds the QMUITopBar and
 * styles it from the subclass's showTitle, titleWords and titleColor. onCreate runs initializeData
 * and then initializeComposition after the framework's onCreate, and back presses go to onBack.
 * Helpers keep one loading dialog, throttle clicks with a static timestamp, tint or hide the
 * system bars and show toasts. Enter and exit animations are applied on create, finish and
 * destroy.
 */
package com.belratro.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belratro.R;
import com.belratro.view.LoadingDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG = BaseActivity.class.getCanonicalName();
    private LinearLayout rootView;
    private QMUITopBar topBar;
    private View rootViewMe;
    private boolean hideViews = true;
    protected Activity mContext = this;
    /**
     * Static, so one timestamp is shared by every subclass: a click in one screen can make a click
     * in another screen within a second count as a double click.
     */
    private static long lastClickTime;
    private static final int INTERVAL_TIME = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflated before super.onCreate with no parent; only the View overload of setContentView
        // uses this instance and its header_bg background.
        rootView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.llvision_base_title, null);
        rootView.setBackgroundResource(R.drawable.header_bg);
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
        super.onCreate(savedInstanceState);
        // topBar stays null until a setContentView overload has run, so showLeftButton and
        // getTitleView need that call first.
        initializeData();
        initializeComposition();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    public abstract void initializeData();

    public abstract void initializeComposition();

    @Override
    public void setContentView(View view) {
        super.setContentView(rootView);
        FrameLayout frameLayout = findViewById(R.id.content_layout);
        frameLayout.addView(view);
        initTitleView();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates a fresh copy of the title layout rather than reusing rootView, so the header_bg
        // background set in onCreate is not applied on this path.
        super.setContentView(R.layout.llvision_base_title);
        FrameLayout content_layout = findViewById(R.id.content_layout);
        ViewGroup.inflate(this, layoutResID, content_layout);
        initTitleView();
    }

    protected void showLeftButton(int res) {
        // Tapping the added button finishes the activity directly, without going through onBack.
        topBar.addLeftImageButton(res, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void initTitleView() {
        rootViewMe = findViewById(R.id.root_view);
        topBar = findViewById(R.id.topbar);
        // When no title is wanted the bar is hidden and the status bar is left unchanged, because
        // the translucent call is skipped.
        if (!showTitle()) {
            topBar.setVisibility(View.GONE);
            return;
        }
        QMUIStatusBarHelper.translucent(this);
        String titleWords = titleWords();
        int titleColor = titleColor();
        // titleColor() must return a color resource id, because it is resolved through
        // getResources().getColor.
        topBar.setTitle(titleWords).setTextColor(getResources().getColor(titleColor));
    }

    protected void setTitleViewBackgroundColor(int color) {
        if (rootViewMe != null)
            rootViewMe.setBackgroundColor(color);
    }

    protected void setTitleViewBackgroundResource(int res) {
        if (rootViewMe != null)
            rootViewMe.setBackgroundResource(res);
    }

    protected QMUITopBar getTitleView() {
        return topBar;
    }

    protected abstract boolean showTitle();

    protected abstract void onBack();

    protected abstract int titleColor();

    protected abstract String titleWords();

    /**
     * super.onBackPressed is not called, so the back key finishes the screen only if the
     * subclass's onBack does so.
     */
    @Override
    public void onBackPressed() {
        onBack();
    }


    /**
     * Returns true when fewer than INTERVAL_TIME ms have passed since the last accepted click, and
     * the timestamp moves only on accepted clicks. Example: clicks at t, t+600 and t+1200 give
     * false, true, false, because t+1200 is measured from t.
     */
    protected boolean isFastDoubleClick(View v) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < INTERVAL_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    protected void setBottomNavigationBarColor(int color){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                View decorView = window.getDecorView();
                // Replaces all existing system UI visibility flags with SYSTEM_UI_FLAG_IMMERSIVE
                // alone. color is a color resource id, and an exception from resolving it is
                // caught and printed.
                int option = View.SYSTEM_UI_FLAG_IMMERSIVE;
                decorView.setSystemUiVisibility(option);
                int bits = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
                window.addFlags(bits);
                window.setNavigationBarColor(getResources().getColor(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void setWindowStatusBarColor(int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window=getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void hideNavigationBar(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){//5.0及以上
            Window window = getWindow();
            int navigationBarBits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            window.clearFlags(navigationBarBits);
            // These flags let content draw under the status and navigation bars, which are then
            // made transparent. On KitKat only the translucent flags are set, and below KitKat
            // nothing changes.
            int stateUiVisibilityFlag = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(stateUiVisibilityFlag);
            int statusBarBits = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            window.addFlags(statusBarBits);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){//4.4及以上
            Window window = getWindow();
            int statusBits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.addFlags(statusBits);
            int navigationBits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            window.addFlags(navigationBits);
        }
    }

    public void showProgressDialog(String msg) {
        // Clearing first leaves mDialog null, so every call builds and shows a new dialog with the
        // given message.
        closeDialog();
        if (mDialog == null) {
            mDialog = new LoadingDialog(this, msg);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
        }
    }

    private LoadingDialog mDialog;

    public Dialog getProgressDialog() {
        return mDialog;
    }

    public void closeDialog() {
        // Only a showing dialog is dismissed, but the reference is dropped in every case, so a
        // hidden dialog is forgotten too.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mDialog != null) {
            mDialog = null;
        }
    }

    protected void showLongToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    protected void showToastShort(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();

    }


    protected void showLongToast(int resId) {
        Toast.makeText(mContext, resId, Toast.LENGTH_LONG).show();
    }

    protected void showToastShort(int resId) {
        Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy so that it is not left attached to the
        // finishing activity's window.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
        closeDialog();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // The transition override comes after super.finish so that it replaces the default exit
        // animation.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);

    }
}
