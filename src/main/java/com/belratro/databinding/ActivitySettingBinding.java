/*
 * Gives typed access to the views of the activity_setting layout: five text views and a QMUITopBar
 * under a LinearLayout root. Both inflate overloads finish by calling bind. bind looks up six ids
 * in declaration order and passes the results to the private constructor only when all are found.
 * The first missing one ends binding with a NullPointerException that names its resource.
 */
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
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutAs;

  @NonNull
  public final TextView accountItem;

  @NonNull
  public final TextView carBindItem;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView universalItem;

  @NonNull
  public final TextView userInfoItem;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutAs,
      @NonNull TextView accountItem, @NonNull TextView carBindItem, @NonNull QMUITopBar topbar,
      @NonNull TextView universalItem, @NonNull TextView userInfoItem) {
    this.rootView = rootView;
    this.aboutAs = aboutAs;
    this.accountItem = accountItem;
    this.carBindItem = carBindItem;
    this.topbar = topbar;
    this.universalItem = universalItem;
    this.userInfoItem = userInfoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the call returns the layout root.
    // The real attach is the addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // The view is added to parent before bind checks it, so a missing view still leaves the root
      // attached when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so the break that follows a null lookup carries the
    // exact missing id out of the block.
    missingId: {
      id = R.id.about_as;
      // The lookup yields null if no view under rootView has this id. A view with this id but
      // another type makes the assignment throw ClassCastException.
      TextView aboutAs = ViewBindings.findChildViewById(rootView, id);
      if (aboutAs == null) {
        break missingId;
      }

      id = R.id.account_item;
      TextView accountItem = ViewBindings.findChildViewById(rootView, id);
      if (accountItem == null) {
        break missingId;
      }

      id = R.id.car_bind_item;
      TextView carBindItem = ViewBindings.findChildViewById(rootView, id);
      if (carBindItem == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.universal_item;
      TextView universalItem = ViewBindings.findChildViewById(rootView, id);
      if (universalItem == null) {
        break missingId;
      }

      // Worked case: if user_info_item is missing but about_as is also missing, the search stops
      // at about_as. The message names about_as, and user_info_item is never checked.
      id = R.id.user_info_item;
      TextView userInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (userInfoItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a differently typed root throws
      // ClassCastException here.
      return new ActivitySettingBinding((LinearLayout) rootView, aboutAs, accountItem, carBindItem,
          topbar, universalItem, userInfoItem);
    }
    // Reached only via break. getResourceName maps the stored id to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
