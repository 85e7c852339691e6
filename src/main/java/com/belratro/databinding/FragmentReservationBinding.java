package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.belratro.view.shadow.ShadowRelativeLayout;

/**
 * A view binding for the `fragment_reservation.xml` layout file.
 * This class provides type-safe access to the views within the layout, eliminating the need for `findViewById()`.
 */
public final class FragmentReservationBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The TextView for bar reservations.
     */
    @NonNull
    public final TextView barRes;

    /**
     * The ShadowRelativeLayout for car reservations.
     */
    @NonNull
    public final ShadowRelativeLayout carLayout;

    /**
     * The TextView for car reservations.
     */
    @NonNull
    public final TextView carRes;

    /**
     * The TextView for the card header.
     */
    @NonNull
    public final TextView cardHeader;

    /**
     * The TextView for the first card item.
     */
    @NonNull
    public final TextView cardItem1;

    /**
     * The TextView for the second card item.
     */
    @NonNull
    public final TextView cardItem2;

    /**
     * The TextView for the header.
     */
    @NonNull
    public final TextView headerTv;

    /**
     * A line view used as a divider.
     */
    @NonNull
    public final View line1;

    /**
     * The RecyclerView for notifications.
     */
    @NonNull
    public final RecyclerView noticListview;

    /**
     * The RecyclerView for venue notifications.
     */
    @NonNull
    public final RecyclerView noticVenueListview;

    /**
     * The TextView for the reservation header.
     */
    @NonNull
    public final TextView reservationHeader;

    /**
     * The ShadowRelativeLayout for user reservations.
     */
    @NonNull
    public final ShadowRelativeLayout userLayout;

    /**
     * The TextView for user reservations.
     */
    @NonNull
    public final TextView userRes;

    /**
     * The TextView for the venue header.
     */
    @NonNull
    public final TextView venueHeader;

    /**
     * The {@link ViewFlipper} from the layout.
     */
    @NonNull
    public final ViewFlipper viewflipper;

    /**
     * Private constructor to be used by the static {@link #bind(View)} method.
     *
     * @param rootView The root view of the layout.
     * @param barRes The bar reservation TextView.
     * @param carLayout The car reservation layout.
     * @param carRes The car reservation TextView.
     * @param cardHeader The card header TextView.
     * @param cardItem1 The first card item TextView.
     * @param cardItem2 The second card item TextView.
     * @param headerTv The header TextView.
     * @param line1 The line view.
     * @param noticListview The notification RecyclerView.
     * @param noticVenueListview The venue notification RecyclerView.
     * @param reservationHeader The reservation header TextView.
     * @param userLayout The user reservation layout.
     * @param userRes The user reservation TextView.
     * @param venueHeader The venue header TextView.
     * @param viewflipper The ViewFlipper.
     */
    private FragmentReservationBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextView barRes,
                                       @NonNull ShadowRelativeLayout carLayout,
                                       @NonNull TextView carRes,
                                       @NonNull TextView cardHeader,
                                       @NonNull TextView cardItem1,
                                       @NonNull TextView cardItem2,
                                       @NonNull TextView headerTv,
                                       @NonNull View line1,
                                       @NonNull RecyclerView noticListview,
                                       @NonNull RecyclerView noticVenueListview,
                                       @NonNull TextView reservationHeader,
                                       @NonNull ShadowRelativeLayout userLayout,
                                       @NonNull TextView userRes,
                                       @NonNull TextView venueHeader,
                                       @NonNull ViewFlipper viewflipper) {
        // Sixteen final references are set once, and bind() supplies each only after a non-null
        // lookup.
        this.rootView = rootView;
        this.barRes = barRes;
        this.carLayout = carLayout;
        this.carRes = carRes;
        this.cardHeader = cardHeader;
        this.cardItem1 = cardItem1;
        this.cardItem2 = cardItem2;
        this.headerTv = headerTv;
        this.line1 = line1;
        this.noticListview = noticListview;
        this.noticVenueListview = noticVenueListview;
        this.reservationHeader = reservationHeader;
        this.userLayout = userLayout;
        this.userRes = userRes;
        this.venueHeader = venueHeader;
        this.viewflipper = viewflipper;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same LinearLayout that bind() received.
        return rootView;
    }

    /**
     * Inflates the layout for this binding.
     *
     * @param inflater The LayoutInflater object to use to inflate the layout.
     * @return A new instance of `FragmentReservationBinding`.
     */
    @NonNull
    public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout root's layout_ attributes are not applied, so add the view
        // with explicit layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout for this binding and optionally attaches it to the root.
     *
     * @param inflater The LayoutInflater object to use to inflate the layout.
     * @param root     The parent view to attach the inflated layout to, or null.
     * @param attachToRoot Whether to attach the inflated layout to the parent view.
     * @return A new instance of `FragmentReservationBinding`.
     */
    @NonNull
    public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // root is passed only for layout parameters. Attaching is the manual addView below, done
        // at most once.
        View view = inflater.inflate(R.layout.fragment_reservation, root, false);
        // Needs a non-null root whenever attachToRoot is true, or this throws
        // NullPointerException.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds to an existing view.
     *
     * @param view The root view to bind to.
     * @return A new instance of `FragmentReservationBinding`.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static FragmentReservationBinding bind(@NonNull View view) {
        // Holds the ID being looked up, so after a break the error names it. Earlier IDs were
        // found, and later ones were not checked.
        int id;
        missingId: {
            // Lookups follow field order, alphabetical by ID, so with both car_res and
            // venue_header absent only car_res is reported.
            id = R.id.bar_res;
            TextView barRes = ViewBindings.findChildViewById(view, id);
            if (barRes == null) {
                break missingId;
            }

            id = R.id.car_layout;
            // car_layout and user_layout must each be a ShadowRelativeLayout. The found view is
            // cast to the declared type, and a mismatch throws ClassCastException rather than a
            // missing-ID error.
            ShadowRelativeLayout carLayout = ViewBindings.findChildViewById(view, id);
            if (carLayout == null) {
                break missingId;
            }

            id = R.id.car_res;
            TextView carRes = ViewBindings.findChildViewById(view, id);
            if (carRes == null) {
                break missingId;
            }

            id = R.id.card_header;
            TextView cardHeader = ViewBindings.findChildViewById(view, id);
            if (cardHeader == null) {
                break missingId;
            }

            id = R.id.card_item1;
            TextView cardItem1 = ViewBindings.findChildViewById(view, id);
            if (cardItem1 == null) {
                break missingId;
            }

            id = R.id.card_item2;
            TextView cardItem2 = ViewBindings.findChildViewById(view, id);
            if (cardItem2 == null) {
                break missingId;
            }

            id = R.id.header_tv;
            // R.id constants are app-wide, so header_tv here is the same integer the other
            // bindings use. The search covers only this view's children, so other inflated screens
            // cannot satisfy it.
            TextView headerTv = ViewBindings.findChildViewById(view, id);
            if (headerTv == null) {
                break missingId;
            }

            id = R.id.line1;
            // line1 is typed as plain View, so any widget carrying that ID passes.
            View line1 = ViewBindings.findChildViewById(view, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.notic_listview;
            // Both notice lists are plain RecyclerViews, so any RecyclerView subclass under these
            // IDs also passes the cast.
            RecyclerView noticListview = ViewBindings.findChildViewById(view, id);
            if (noticListview == null) {
                break missingId;
            }

            id = R.id.notic_venue_listview;
            RecyclerView noticVenueListview = ViewBindings.findChildViewById(view, id);
            if (noticVenueListview == null) {
                break missingId;
            }

            id = R.id.reservation_header;
            TextView reservationHeader = ViewBindings.findChildViewById(view, id);
            if (reservationHeader == null) {
                break missingId;
            }

            id = R.id.user_layout;
            ShadowRelativeLayout userLayout = ViewBindings.findChildViewById(view, id);
            if (userLayout == null) {
                break missingId;
            }

            id = R.id.user_res;
            TextView userRes = ViewBindings.findChildViewById(view, id);
            if (userRes == null) {
                break missingId;
            }

            id = R.id.venue_header;
            TextView venueHeader = ViewBindings.findChildViewById(view, id);
            if (venueHeader == null) {
                break missingId;
            }

            id = R.id.viewflipper;
            // viewflipper is the last of fifteen child checks, so reaching the constructor means
            // every child was found.
            ViewFlipper viewflipper = ViewBindings.findChildViewById(view, id);
            if (viewflipper == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new FragmentReservationBinding((LinearLayout) view, barRes, carLayout, carRes, cardHeader,
                    cardItem1, cardItem2, headerTv, line1, noticListview, noticVenueListview, reservationHeader,
                    userLayout, userRes, venueHeader, viewflipper);
        }
        // Reached only by a break. getResourceName gives a readable name, and it throws
        // Resources.NotFoundException if the ID is unknown.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
