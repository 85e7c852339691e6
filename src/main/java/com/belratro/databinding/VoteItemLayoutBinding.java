/*
 * Binds vote_item_layout, a RelativeLayout root, to five required children: three TextViews, a
 * QMUIRadiusImageView and a LinearLayout. Callers inflate, optionally attach to a parent, and
 * bind. bind searches the children in a fixed order and either builds the binding from all five or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class VoteItemLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final QMUIRadiusImageView voteImg;

    @NonNull
    public final TextView voteNameTv;

    @NonNull
    public final TextView voteTv;

    @NonNull
    public final LinearLayout voteUserLayout;

    private VoteItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameTv,
            @NonNull QMUIRadiusImageView voteImg, @NonNull TextView voteNameTv,
            @NonNull TextView voteTv, @NonNull LinearLayout voteUserLayout) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        this.voteImg = voteImg;
        this.voteNameTv = voteNameTv;
        this.voteTv = voteTv;
        this.voteUserLayout = voteUserLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoteItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params; a true attachToParent then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.vote_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoteItemLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Order of lookups: name_tv, vote_img, vote_name_tv, vote_tv, vote_user_layout. A view
        // missing from the middle, say vote_tv, stops the search there, leaving vote_user_layout
        // unchecked.
        missingId: {
            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.vote_img;
            // findChildViewById is generic, so the type comes from this assignment; a view with
            // this ID but of another class fails with ClassCastException here rather than with the
            // missing-ID message.
            QMUIRadiusImageView voteImg = ViewBindings.findChildViewById(rootView, id);
            if (voteImg == null) {
                break missingId;
            }

            id = R.id.vote_name_tv;
            TextView voteNameTv = ViewBindings.findChildViewById(rootView, id);
            if (voteNameTv == null) {
                break missingId;
            }

            id = R.id.vote_tv;
            TextView voteTv = ViewBindings.findChildViewById(rootView, id);
            if (voteTv == null) {
                break missingId;
            }

            id = R.id.vote_user_layout;
            LinearLayout voteUserLayout = ViewBindings.findChildViewById(rootView, id);
            if (voteUserLayout == null) {
                break missingId;
            }

            // Views are passed in lookup order, and the root must be a RelativeLayout for the cast
            // to succeed.
            return new VoteItemLayoutBinding((RelativeLayout) rootView, nameTv, voteImg,
                    voteNameTv, voteTv, voteUserLayout);
        }
        // Reached only through a break, so id is always the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
