package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.belratro.view.recyclerview.CustomRecyclerView;

/**
 * A view binding for the `custom_recyclerview.xml` layout file.
 * This class provides type-safe access to the views within the layout, eliminating the need for `findViewById()`.
 */
public final class CustomRecyclerviewBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The {@link CustomRecyclerView} instance from the layout.
     */
    @NonNull
    public final CustomRecyclerView myResRc;

    /**
     * Private constructor to be used by the static {@link #bind(View)} method.
     *
     * @param rootView The root view of the layout.
     * @param myResRc  The {@link CustomRecyclerView}.
     */
    private CustomRecyclerviewBinding(@NonNull LinearLayout rootView,
                                      @NonNull CustomRecyclerView myResRc) {
        // Both references are final and non-null once bind() returns.
        this.rootView = rootView;
        this.myResRc = myResRc;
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
     * @return A new instance of `CustomRecyclerviewBinding`.
     */
    @NonNull
    public static CustomRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout root's layout_ attributes are dropped until the view
        // is added with explicit parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout for this binding and optionally attaches it to the root.
     *
     * @param inflater The LayoutInflater object to use to inflate the layout.
     * @param root     The parent view to attach the inflated layout to, or null.
     * @param attachToRoot Whether to attach the inflated layout to the parent view.
     * @return A new instance of `CustomRecyclerviewBinding`.
     */
    @NonNull
    public static CustomRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // The parent supplies layout parameters only. Attachment is the manual addView below,
        // which requires a non-null root when attachToRoot is true.
        View view = inflater.inflate(R.layout.custom_recyclerview, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds to an existing view.
     *
     * @param view The root view to bind to.
     * @return A new instance of `CustomRecyclerviewBinding`.
     * @throws NullPointerException if the `CustomRecyclerView` is missing.
     */
    @NonNull
    public static CustomRecyclerviewBinding bind(@NonNull View view) {
        // The body of this 'if' structure should never be entered at runtime. However, this code
        // provides important information if a rename of a view id breaks the binding classes.
        @SuppressWarnings("ConstantConditions")
        int id;
        missingId: {
            // my_res_rc is the only required child, so the error message can name nothing else.
            id = R.id.my_res_rc;
            CustomRecyclerView myResRc = ViewBindings.findChildViewById(view, id);
            if (myResRc == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new CustomRecyclerviewBinding((LinearLayout) view, myResRc);
        }
        // getResourceName throws Resources.NotFoundException instead if the ID has no entry in the
        // view's resources.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
