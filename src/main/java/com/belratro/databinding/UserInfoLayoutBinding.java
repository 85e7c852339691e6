/*
 * Binds user_info_layout: a LinearLayout root with three TextViews, deletTv, nameCar and
 * phoneNumber. The inflate overloads create the tree and delegate to bind. bind finds the three
 * children by id in that order and returns a binding holding all of them. If any is absent, it
 * throws a NullPointerException that names the first missing id. The root is cast only once every
 * lookup has succeeded.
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

public final class UserInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deletTv;

  @NonNull
  public final TextView nameCar;

  @NonNull
  public final TextView phoneNumber;

  private UserInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView deletTv,
      @NonNull TextView nameCar, @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.deletTv = deletTv;
    this.nameCar = nameCar;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the root is attached to it below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // Lookup order fixes which id is reported when several are missing: delet_tv first, then
      // name_car, then phone_number.
      id = R.id.delet_tv;
      TextView deletTv = ViewBindings.findChildViewById(rootView, id);
      if (deletTv == null) {
        break missingId;
      }

      id = R.id.name_car;
      TextView nameCar = ViewBindings.findChildViewById(rootView, id);
      if (nameCar == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new UserInfoLayoutBinding((LinearLayout) rootView, deletTv, nameCar, phoneNumber);
    }
    // Example: with delet_tv present and name_car missing, id holds R.id.name_car, so the message
    // names name_car and phone_number is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
