/*
 * Wraps the venue_item_select_layout layout, whose only bound view is its LinearLayout root, so
 * bind does no child lookups. inflate inflates without attaching, optionally adds the root to
 * parent, then wraps it.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belratro.R;

public final class VenueItemSelectLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private VenueItemSelectLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VenueItemSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VenueItemSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.venue_item_select_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VenueItemSelectLayoutBinding bind(@NonNull View rootView) {
        // With no child lookup to touch the view, a null root would otherwise pass the cast and be
        // stored, so the check throws with the parameter name instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the inflated root to be a LinearLayout.
        return new VenueItemSelectLayoutBinding((LinearLayout) rootView);
    }
}
