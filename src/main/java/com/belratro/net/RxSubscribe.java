/*
 * Base RxJava 2 Observer that can show a blocking progress dialog from subscription until
 * termination and turns failures into user-facing strings. Subclasses implement onSuccess and
 * onError(String). onNext routes an exception thrown by onSuccess into onError(Throwable), which
 * maps the message to a resource string. The dialog is created in onSubscribe, and the dismiss
 * calls in onComplete and onError depend on that call order. Cancelling the dialog disposes the
 * subscription.
 */
package com.belratro.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.belratro.R;
import com.belratro.util.NetworkUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * rxjava 订阅
 *
 */
public abstract class RxSubscribe<T> implements Observer<T> {
    private Context mContext;
    private String msg;  //显示的内容
    private ProgressDialog dialog;
    /**
     * Stays false with the Context-only constructor, so no dialog is built and msg remains null.
     */
    private boolean isShow = false;


    public RxSubscribe(Context context) {
        this.mContext = context;
    }

    public RxSubscribe(Context context, int resId) {
        this.mContext = context;
        this.isShow = true;
        // The resId form always shows the dialog, with that string as its message.
        this.msg = context.getString(resId);
    }

    public RxSubscribe(Context context, boolean isShow) {
        this.mContext = context;
        this.isShow = isShow;
        this.msg = context.getString(R.string.dialog_message_loading);
    }

    protected abstract void onSuccess(T t);

    protected abstract void onError(String e);

    @Override
    public void onComplete() {
        if (isShow && dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onNext(T t) {
        try {
            onSuccess(t);
        } catch (Exception e) {
            // Resolves to the Throwable overload, so a failure inside subclass code gets the same
            // message mapping and dialog dismissal as a stream error.
            onError(e);
        }

    }

    @Override
    public void onError(Throwable e) {
        Logger.i("onError", e.toString());
        String error;
        // Mapped by substring: "Failed to connect to host" gives error_connect_server if the
        // device is connected, else error_bad_network. "timeout" gives the timeout string, and any
        // message containing "500" gives error_connect_server. Other text passes through verbatim.
        // A null or empty message gives error_unknown.
        if (e.getMessage() != null && !e.getMessage().isEmpty()) {
            if (e.getMessage().contains("Failed to connect to") || e.getMessage().contains("failed to connect to")) {
                if (NetworkUtils.isConnected(mContext)) {
                    error = mContext.getString(R.string.error_connect_server);
                } else {
                    error = mContext.getString(R.string.error_bad_network);
                }
                onError(error);
            } else if (e.getMessage().contains("timed out") || e.getMessage().contains("timeout")) {
                error = mContext.getString(R.string.error_connect_server_timeout);
                onError(error);
            } else if(e.getMessage().contains("500")){
                error = mContext.getString(R.string.error_connect_server);
                onError(error);
            } else{
                onError(e.getMessage());
            }
        }else{
            onError(mContext.getString(R.string.error_unknown));
        }
        if (isShow && dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSubscribe(final Disposable d) {
        if (isShow) {
            dialog = new ProgressDialog(mContext);
            dialog.setMessage(msg);
            dialog.setIndeterminate(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_update_dialog);
            // Cancelling by back press, with outside touches disabled above, disposes the
            // upstream, after which no onComplete or onError arrives.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (!d.isDisposed()) {
                        d.dispose();
                    }
                }
            });
            dialog.show();
        }
    }
}
