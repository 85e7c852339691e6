package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belratro.R;
import com.belratro.view.recyclerview.CustomRecyclerView;
import com.youth.banner.Banner;

/**
 * A view binding for the `fragment_home.xml` layout file.
 * This class provides type-safe access to the views within the layout, eliminating the need for `findViewById()`.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The root view of the layout, which is a {@link CoordinatorLayout}.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The RecyclerView for the header icons.
     */
    @NonNull
    public final RecyclerView headerIconRc;

    /**
     * The LinearLayout containing header information.
     */
    @NonNull
    public final LinearLayout headerInfoLayout;

    /**
     * The RelativeLayout for the header.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * The TextView for the header.
     */
    @NonNull
    public final TextView headerTv;

    /**
     * The {@link Banner} for the header view pager.
     */
    @NonNull
    public final Banner headerVp;

    /**
     * The {@link CustomRecyclerView} for displaying information.
     */
    @NonNull
    public final CustomRecyclerView infoRc;

    /**
     * The ImageView for the left image.
     */
    @NonNull
    public final ImageView leftImg;

    /**
     * The TextView for the Olympic text.
     */
    @NonNull
    public final TextView olympicTv;

    /**
     * The ImageView for the right image.
     */
    @NonNull
    public final ImageView rightImg;

    /**
     * The {@link AppBarLayout} for the top layout.
     */
    @NonNull
    public final AppBarLayout topLayout;

    /**
     * The {@link ViewFlipper} from the layout.
     */
    @NonNull
    public final ViewFlipper viewflipper;

    /**
     * Private constructor to be used by the static {@link #bind(View)} method.
     *
     * @param rootView The root view of the layout.
     * @param headerIconRc The RecyclerView for header icons.
     * @param headerInfoLayout The LinearLayout containing header information.
     * @param headerLayout The RelativeLayout for the header.
     * @param headerTv The TextView for the header.
     * @param headerVp The Banner for the header view pager.
     * @param infoRc The CustomRecyclerView for displaying information.
     * @param leftImg The left ImageView.
     * @param olympicTv The Olympic TextView.
     * @param rightImg The right ImageView.
     * @param topLayout The AppBarLayout for the top.
     * @param viewflipper The ViewFlipper.
     */
    private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
                                @NonNull RecyclerView headerIconRc,
                                @NonNull LinearLayout headerInfoLayout,
                                @NonNull RelativeLayout headerLayout,
                                @NonNull TextView headerTv,
                                @NonNull Banner headerVp,
                                @NonNull CustomRecyclerView infoRc,
                                @NonNull ImageView leftImg,
                                @NonNull TextView olympicTv,
                                @NonNull ImageView rightImg,
                                @NonNull AppBarLayout topLayout,
                                @NonNull ViewFlipper viewflipper) {
        // All twelve references are final and set once, and bind() passes none of them as null.
        this.rootView = rootView;
        this.headerIconRc = headerIconRc;
        this.headerInfoLayout = headerInfoLayout;
        this.headerLayout = headerLayout;
        this.headerTv = headerTv;
        this.headerVp = headerVp;
        this.infoRc = infoRc;
        this.leftImg = leftImg;
        this.olympicTv = olympicTv;
        this.rightImg = rightImg;
        this.topLayout = topLayout;
        this.viewflipper = viewflipper;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Typed as CoordinatorLayout because bind() casts the root to it.
        return rootView;
    }

    /**
     * Inflates the layout for this binding.
     *
     * @param inflater The LayoutInflater object to use to inflate the layout.
     * @return A new instance of `FragmentHomeBinding`.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the layout root's layout_ attributes unapplied, so supply layout
        // parameters when adding the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout for this binding and optionally attaches it to the root.
     *
     * @param inflater The LayoutInflater object to use to inflate the layout.
     * @param root     The parent view to attach the inflated layout to, or null.
     * @param attachToRoot Whether to attach the inflated layout to the parent view.
     * @return A new instance of `FragmentHomeBinding`.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // root serves only to build layout parameters for the CoordinatorLayout root. Attaching is
        // the separate step below.
        View view = inflater.inflate(R.layout.fragment_home, root, false);
        // attachToRoot true needs a non-null root, else addView throws NullPointerException.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds to an existing view.
     *
     * @param view The root view to bind to.
     * @return A new instance of `FragmentHomeBinding`.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        // The body of this 'if' structure should never be entered at runtime. However, this code
        // provides important information if a rename of a view id breaks the binding classes.
        @SuppressWarnings("ConstantConditions")
        int id;
        // Every lookup sits inside this labeled block so that one shared error path follows it.
        // Only a break reaches that path.
        missingId: {
            // Lookups run in field order, which is alphabetical, and stop at the first miss. With
            // both left_img and top_layout absent, the message names left_img only.
            id = R.id.header_icon_rc;
            // headerIconRc is a plain RecyclerView while info_rc below must be a
            // CustomRecyclerView. Each result is cast to its declared type, so a view of the wrong
            // type throws ClassCastException rather than reporting a missing ID.
            RecyclerView headerIconRc = ViewBindings.findChildViewById(view, id);
            if (headerIconRc == null) {
                break missingId;
            }

            id = R.id.header_info_layout;
            LinearLayout headerInfoLayout = ViewBindings.findChildViewById(view, id);
            if (headerInfoLayout == null) {
                break missingId;
            }

            id = R.id.header_layout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.header_tv;
            TextView headerTv = ViewBindings.findChildViewById(view, id);
            if (headerTv == null) {
                break missingId;
            }

            id = R.id.header_vp;
            // Banner comes from the com.youth.banner library, and the view under header_vp must be
            // that class or a subclass.
            Banner headerVp = ViewBindings.findChildViewById(view, id);
            if (headerVp == null) {
                break missingId;
            }

            id = R.id.info_rc;
            CustomRecyclerView infoRc = ViewBindings.findChildViewById(view, id);
            if (infoRc == null) {
                break missingId;
            }

            id = R.id.left_img;
            ImageView leftImg = ViewBindings.findChildViewById(view, id);
            if (leftImg == null) {
                break missingId;
            }

            id = R.id.olympic_tv;
            TextView olympicTv = ViewBindings.findChildViewById(view, id);
            if (olympicTv == null) {
                break missingId;
            }

            id = R.id.right_img;
            ImageView rightImg = ViewBindings.findChildViewById(view, id);
            if (rightImg == null) {
                break missingId;
            }

            id = R.id.top_layout;
            AppBarLayout topLayout = ViewBindings.findChildViewById(view, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.viewflipper;
            // viewflipper is the last check, so reaching the constructor proves all eleven
            // children were found.
            ViewFlipper viewflipper = ViewBindings.findChildViewById(view, id);
            if (viewflipper == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a CoordinatorLayout.
            return new FragmentHomeBinding((CoordinatorLayout) view, headerIconRc, headerInfoLayout, headerLayout,
                    headerTv, headerVp, infoRc, leftImg, olympicTv, rightImg, topLayout, viewflipper);
        }
        // Reached only through a break, with id still set to the ID that failed. getResourceName
        // throws Resources.NotFoundException if that ID is unknown to the view's resources.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
