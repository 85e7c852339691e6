package com.belratro.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belratro.R;

/**
 * Message dialog showing dialog_layout: a content text with a cancel and a confirm button. The
 * buttons do nothing until the caller sets their click listeners.
 */
public class CustomDialog extends Dialog {
    private TextView mContentTv;
    private TextView mCancleTv;
    private TextView mConformTv;
    private View mLine;

    public CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout);
        mContentTv = findViewById(R.id.content_tv);
        mCancleTv = findViewById(R.id.cancle_tv);
        mConformTv = findViewById(R.id.confirm_tv);
        mLine = findViewById(R.id.dialog_line);
    }

    public TextView getCancleTv() {
        return mCancleTv;
    }

    public TextView getConformTv() {
        return mConformTv;
    }

    public void setCotentView(String content) {
        mContentTv.setText(content);
    }

    /**
     * Hides the cancel button and the line beside it, so only the confirm button is left.
     */
    public void setOnlyButton() {
        mCancleTv.setVisibility(View.GONE);
        mLine.setVisibility(View.GONE);
    }
}
