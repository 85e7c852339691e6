/*
 * Adds a loading dialog, toast helpers and a click throttle to fragments built on AbsFragment.
 */
package com.belratro.base;

import android.view.View;
import android.widget.Toast;

import com.belratro.view.LoadingDialog;

public abstract class BaseFragment extends AbsFragment {


    public void showProgressDialog(String msg) {
        // Unlike the activity version, this does not close an existing dialog first, so while one
        // exists the call does nothing and its message is not changed.
        if (mDialog == null) {
            mDialog = new LoadingDialog(getContext(), msg);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
        }
    }

    private LoadingDialog mDialog;

    public void closeDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mDialog != null) {
            mDialog = null;
        }
    }

    /**
     * index 0 shows a short toast, 1 shows a long one, and any other value shows nothing.
     * Exceptions from making the toast are caught and printed.
     */
    protected void alertToast(String msg, int index) {
        switch (index) {
            case 0:
                try {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Static and separate from BaseActivity's timestamp, so all fragments share one one-second
     * window.
     */
    private static long lastClickTime;
    private static final int INTERVAL_TIME = 1000;

    protected boolean isFastDoubleClick(View v){
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < INTERVAL_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
