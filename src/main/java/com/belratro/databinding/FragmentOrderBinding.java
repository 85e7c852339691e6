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
import com.belratro.view.recyclerview.CustomRecyclerView;

/**
 * A view binding for the `fragment_order.xml` layout file.
 * This class provides type-safe access to the views within the layout, eliminating the need for `findViewById()`.
 */
public final class FragmentOrderBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The TextView for the header.
     */
    @NonNull
    public final TextView headerTv;

    /**
     * The {@link CustomRecyclerView} for displaying orders.
     */
    @NonNull
    public final CustomRecyclerView orderRc;

    /**
     * Private constructor to be used by the static {@link #bind(View)} method.
     *
     * @param rootView The root view of the layout.
     * @param headerTv The header TextView.
     * @param orderRc  The {@link CustomRecyclerView}.
     */
    private FragmentOrderBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView headerTv,
                                 @NonNull CustomRecyclerView orderRc) {
        // Set once from the non-null views that bind() found.
        this.rootView = rootView;
        this.headerTv = headerTv;
        this.orderRc = orderRc;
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
     * @return A new instance of `FragmentOrderBinding`.
     */
    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the layout root's layout_ attributes are not applied until the view is
        // added with parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout for this binding and optionally attaches it to the root.
     *
     * @param inflater The LayoutInflater object to use to inflate the layout.
     * @param root     The parent view to attach the inflated layout to, or null.
     * @param attachToRoot Whether to attach the inflated layout to the parent view.
     * @return A new instance of `FragmentOrderBinding`.
     */
    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // root is used only for layout parameters. Attachment happens below and needs a non-null
        // root when attachToRoot is true.
        View view = inflater.inflate(R.layout.fragment_order, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds to an existing view.
     *
     * @param view The root view to bind to.
     * @return A new instance of `FragmentOrderBinding`.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static FragmentOrderBinding bind(@NonNull View view) {
        // Holds the ID under lookup. After a break it names the first missing of header_tv, then
        // order_rc.
        int id;
        missingId: {
            id = R.id.header_tv;
            TextView headerTv = ViewBindings.findChildViewById(view, id);
            if (headerTv == null) {
                break missingId;
            }

            id = R.id.order_rc;
            // The found view is cast to CustomRecyclerView, so a view of another type with this ID
            // throws ClassCastException.
            CustomRecyclerView orderRc = ViewBindings.findChildViewById(view, id);
            if (orderRc == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new FragmentOrderBinding((LinearLayout) view, headerTv, orderRc);
        }
        // Reached only by a break. The resolved name shows which ID the inflated tree lacked.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
