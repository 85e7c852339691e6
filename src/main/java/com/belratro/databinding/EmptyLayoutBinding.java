package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belratro.R;

import java.util.Objects;

/**
 * A view binding for the `empty_layout.xml` layout file.
 * This class provides type-safe access to the views within the layout, eliminating the need for `findViewById()`.
 */
public final class EmptyLayoutBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private constructor to be used by the static {@link #bind(View)} method.
     *
     * @param rootView The root view of the layout.
     */
    private EmptyLayoutBinding(@NonNull LinearLayout rootView) {
        // Only the root is held, and no child views are bound.
        this.rootView = rootView;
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
     * @return A new instance of `EmptyLayoutBinding`.
     */
    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout for this binding and optionally attaches it to the root.
     *
     * @param inflater The LayoutInflater object to use to inflate the layout.
     * @param root     The parent view to attach the inflated layout to, or null.
     * @param attachToRoot Whether to attach the inflated layout to the parent view.
     * @return A new instance of `EmptyLayoutBinding`.
     */
    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        // The parent supplies layout parameters only. A true attachToRoot with a null root throws
        // NullPointerException at addView.
        View view = inflater.inflate(R.layout.empty_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds to an existing view.
     *
     * @param view The root view to bind to.
     * @return A new instance of `EmptyLayoutBinding`.
     * @throws NullPointerException if the root view is null.
     */
    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View view) {
        // Fails fast with the message "rootView" before the cast. There are no child lookups, so
        // any LinearLayout passes.
        Objects.requireNonNull(view, "rootView");

        // A root of another type throws ClassCastException here.
        return new EmptyLayoutBinding((LinearLayout) view);
    }
}
