/*
 * Builds everything in the constructor, so the message is fixed once the dialog is created.
 */
package com.belratro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.belratro.R;

/**
 * Progress dialog showing loading_dialog_layout with the given message in message_tv.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message) {
        super(context);
        // Must come before setContentView, because requesting a window feature after the content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_dialog_layout);
        // Returns null if the layout lacks message_tv.
        TextView messageTv = findViewById(R.id.message_tv);
        messageTv.setText(message);
    }
}
