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
 * A view binding for the `fragment_game.xml` layout file.
 * This class provides type-safe access to the views within the layout, eliminating the need for `findViewById()`.
 */
public final class FragmentGameBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The {@link CustomRecyclerView} instance from the layout.
     */
    @NonNull
    public final CustomRecyclerView gameRc;

    /**
     * A `TextView` used as the header for the layout.
     */
    @NonNull
    public final TextView headerTv;

    /**
     * Private constructor to be used by the static {@link #bind(View)} method.
     *
     * @param rootView The root view of the layout.
     * @param gameRc   The {@link CustomRecyclerView}.
     * @param headerTv The header TextView.
     */
    private FragmentGameBinding(@NonNull LinearLayout rootView,
                                @NonNull CustomRecyclerView gameRc,
                                @NonNull TextView headerTv) {
        // Set once from the non-null views that bind() found.
        this.rootView = rootView;
        this.gameRc = gameRc;
        this.headerTv = headerTv;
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
     * @return A new instance of `FragmentGameBinding`.
     */
    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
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
     * @return A new instance of `FragmentGameBinding`.
     */
    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // root lends layout parameters only. Attaching happens in the step below, which needs a
        // non-null root when attachToRoot is true.
        View view = inflater.inflate(R.layout.fragment_game, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds to an existing view.
     *
     * @param view The root view to bind to.
     * @return A new instance of `FragmentGameBinding`.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static FragmentGameBinding bind(@NonNull View view) {
        // Holds the ID under lookup. After a break it names the first missing of game_rc, then
        // header_tv.
        int id;
        missingId: {
            id = R.id.game_rc;
            // The found view is cast to CustomRecyclerView, so a view of another type with this ID
            // throws ClassCastException.
            CustomRecyclerView gameRc = ViewBindings.findChildViewById(view, id);
            if (gameRc == null) {
                break missingId;
            }

            id = R.id.header_tv;
            TextView headerTv = ViewBindings.findChildViewById(view, id);
            if (headerTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new FragmentGameBinding((LinearLayout) view, gameRc, headerTv);
        }
        // Reached only by a break. The resolved name shows which ID the inflated tree lacked.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
