/*
 * Gives typed access to the views of the activity_user_info layout: six text views, four
 * RelativeLayout rows and a top bar, under a LinearLayout root. The inflate overloads build that
 * layout and pass the root to bind, which resolves all eleven children by id in a fixed order
 * before building the binding. The root is cast only when the binding is constructed, so a missing
 * child is reported before any type problem with the root. No separate field holds the root
 * besides rootView, so getRoot is the only way to reach it.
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
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView birthDateTv;

  @NonNull
  public final TextView caermaTv;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final RelativeLayout idLayout;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final RelativeLayout sexLayout;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView userCardTv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private, so instances come only from bind, which passes a lookup result for every argument
   * after checking none is null.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView birthDateTv,
      @NonNull TextView caermaTv, @NonNull TextView genderTv, @NonNull RelativeLayout idLayout,
      @NonNull RelativeLayout nameLayout, @NonNull RelativeLayout phoneLayout,
      @NonNull TextView phoneTv, @NonNull RelativeLayout sexLayout, @NonNull QMUITopBar topbar,
      @NonNull TextView userCardTv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.birthDateTv = birthDateTv;
    this.caermaTv = caermaTv;
    this.genderTv = genderTv;
    this.idLayout = idLayout;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.phoneTv = phoneTv;
    this.sexLayout = sexLayout;
    this.topbar = topbar;
    this.userCardTv = userCardTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a given parent only lends its layout params, and the add below
    // depends on the flag alone.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is written to id before its lookup, so the break leaves id pointing at the failed
    // view; with phone_tv and topbar both absent the message names phone_tv.
    missingId: {
      id = R.id.birth_date_tv;
      TextView birthDateTv = ViewBindings.findChildViewById(rootView, id);
      if (birthDateTv == null) {
        break missingId;
      }

      id = R.id.caerma_tv;
      TextView caermaTv = ViewBindings.findChildViewById(rootView, id);
      if (caermaTv == null) {
        break missingId;
      }

      id = R.id.gender_tv;
      TextView genderTv = ViewBindings.findChildViewById(rootView, id);
      if (genderTv == null) {
        break missingId;
      }

      id = R.id.id_layout;
      RelativeLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      RelativeLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.user_card_tv;
      TextView userCardTv = ViewBindings.findChildViewById(rootView, id);
      if (userCardTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast happens only here, after all eleven lookups succeeded; a root that is not a
      // LinearLayout then throws ClassCastException.
      return new ActivityUserInfoBinding((LinearLayout) rootView, birthDateTv, caermaTv, genderTv,
          idLayout, nameLayout, phoneLayout, phoneTv, sexLayout, topbar, userCardTv, userNameTv);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
