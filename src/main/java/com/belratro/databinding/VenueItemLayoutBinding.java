/*
 * Binds the venue_item_layout layout to four required children under a LinearLayout root: a
 * background ImageView, a RelativeLayout container and two name TextViews. Both inflate overloads
 * inflate the layout and hand the root to bind. bind resolves each child by ID in a fixed order
 * and constructs the binding only when all four are found. Fields are final and set once, so an
 * instance always points into a single inflated tree.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;

public final class VenueItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bgImg;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final TextView venueNameEnTv;

    @NonNull
    public final TextView venueNameTv;

    private VenueItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgImg,
            @NonNull RelativeLayout itemLayout, @NonNull TextView venueNameEnTv,
            @NonNull TextView venueNameTv) {
        this.rootView = rootView;
        this.bgImg = bgImg;
        this.itemLayout = itemLayout;
        this.venueNameEnTv = venueNameEnTv;
        this.venueNameTv = venueNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VenueItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VenueItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView, not by the inflater, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.venue_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VenueItemLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run bg_img, item_layout, venue_name_en_tv, then venue_name_tv. The first
            // miss breaks out with id still set to it. For example, if item_layout is missing, the
            // two text views are never searched and the error names item_layout.
            id = R.id.bg_img;
            ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
            if (bgImg == null) {
                break missingId;
            }

            id = R.id.item_layout;
            RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.venue_name_en_tv;
            TextView venueNameEnTv = ViewBindings.findChildViewById(rootView, id);
            if (venueNameEnTv == null) {
                break missingId;
            }

            id = R.id.venue_name_tv;
            TextView venueNameTv = ViewBindings.findChildViewById(rootView, id);
            if (venueNameTv == null) {
                break missingId;
            }

            return new VenueItemLayoutBinding((LinearLayout) rootView, bgImg, itemLayout,
                    venueNameEnTv, venueNameTv);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
