package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;

/**
 * A view binding for the `dialog_layout.xml` layout file.
 * This class provides type-safe access to the views within the layout, eliminating the need for `findViewById()`.
 */
public final class DialogLayoutBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The TextView for the cancel button.
     */
    @NonNull
    public final TextView cancleTv;

    /**
     * The TextView for confirming the action.
     */
    @NonNull
    public final TextView confirmTv;

    /**
     * The TextView for displaying the content text.
     */
    @NonNull
    public final TextView contentTv;

    /**
     * A line view used as a divider in the dialog.
     */
    @NonNull
    public final View dialogLine;

    /**
     * Private constructor to be used by the static {@link #bind(View)} method.
     *
     * @param rootView The root view of the layout.
     * @param cancleTv The cancel TextView.
     * @param confirmTv The confirm TextView.
     * @param contentTv The content TextView.
     * @param dialogLine The dialog line view.
     */
    private DialogLayoutBinding(@NonNull LinearLayout rootView,
                                @NonNull TextView cancleTv,
                                @NonNull TextView confirmTv,
                                @NonNull TextView contentTv,
                                @NonNull View dialogLine) {
        // The root and all four children are set once and never change.
        this.rootView = rootView;
        this.cancleTv = cancleTv;
        this.confirmTv = confirmTv;
        this.contentTv = contentTv;
        this.dialogLine = dialogLine;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout for this binding.
     *
     * @param inflater The LayoutInflater object to use to inflate the layout.
     * @return A new instance of `DialogLayoutBinding`.
     */
    @NonNull
    public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the layout root's layout_ attributes are not applied, so set layout
        // parameters when adding the view elsewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout for this binding and optionally attaches it to the root.
     *
     * @param inflater The LayoutInflater object to use to inflate the layout.
     * @param root     The parent view to attach the inflated layout to, or null.
     * @param attachToRoot Whether to attach the inflated layout to the parent view.
     * @return A new instance of `DialogLayoutBinding`.
     */
    @NonNull
    public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // root only provides layout parameters here. Attaching is done by the addView step, so a
        // true attachToRoot needs a non-null root.
        View view = inflater.inflate(R.layout.dialog_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds to an existing view.
     *
     * @param view The root view to bind to.
     * @return A new instance of `DialogLayoutBinding`.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static DialogLayoutBinding bind(@NonNull View view) {
        // Tracks the ID being looked up. On a break it names the first missing one of cancle_tv,
        // confirm_tv, content_tv, dialog_line.
        int id;
        missingId: {
            id = R.id.cancle_tv;
            TextView cancleTv = ViewBindings.findChildViewById(view, id);
            if (cancleTv == null) {
                break missingId;
            }

            id = R.id.confirm_tv;
            TextView confirmTv = ViewBindings.findChildViewById(view, id);
            if (confirmTv == null) {
                break missingId;
            }

            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(view, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.dialog_line;
            // dialog_line is typed as plain View, so any widget with that ID satisfies the lookup.
            View dialogLine = ViewBindings.findChildViewById(view, id);
            if (dialogLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new DialogLayoutBinding((LinearLayout) view, cancleTv, confirmTv, contentTv, dialogLine);
        }
        // Reached only through a break. The resource name gives the message a readable ID instead
        // of an integer.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
