/*
 * Binds add_car_user_pop_layout, whose RelativeLayout root contains TextViews, a LinearLayout, a
 * Button and a RecyclerView. Either inflate overload ends in bind, which checks five child IDs in
 * turn and throws a NullPointerException for the first absent one. addLayout is not looked up like
 * the other children: it is the root view itself, so the addLayout field and getRoot return the
 * same object.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;

public final class AddCarUserPopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addLayout;

  @NonNull
  public final TextView addUserTv;

  @NonNull
  public final TextView carNumberTv;

  @NonNull
  public final LinearLayout personLayout;

  @NonNull
  public final Button resBtn;

  @NonNull
  public final RecyclerView userRs;

  private AddCarUserPopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addLayout, @NonNull TextView addUserTv,
      @NonNull TextView carNumberTv, @NonNull LinearLayout personLayout, @NonNull Button resBtn,
      @NonNull RecyclerView userRs) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.addUserTv = addUserTv;
    this.carNumberTv = carNumberTv;
    this.personLayout = personLayout;
    this.resBtn = resBtn;
    this.userRs = userRs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCarUserPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCarUserPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.add_car_user_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCarUserPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly instead of searched, so addLayout can never be missing; a root
      // that is not a RelativeLayout fails here with ClassCastException before any lookup.
      RelativeLayout addLayout = (RelativeLayout) rootView;

      // From here on, id is set before each search, so the error path below can name the view that
      // broke out of the block.
      id = R.id.add_user_tv;
      TextView addUserTv = ViewBindings.findChildViewById(rootView, id);
      if (addUserTv == null) {
        break missingId;
      }

      id = R.id.car_number_tv;
      TextView carNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (carNumberTv == null) {
        break missingId;
      }

      id = R.id.person_layout;
      LinearLayout personLayout = ViewBindings.findChildViewById(rootView, id);
      if (personLayout == null) {
        break missingId;
      }

      id = R.id.res_btn;
      Button resBtn = ViewBindings.findChildViewById(rootView, id);
      if (resBtn == null) {
        break missingId;
      }

      id = R.id.user_rs;
      RecyclerView userRs = ViewBindings.findChildViewById(rootView, id);
      if (userRs == null) {
        break missingId;
      }

      // The root object is passed twice, once as rootView and once as addLayout.
      return new AddCarUserPopLayoutBinding((RelativeLayout) rootView, addLayout, addUserTv,
          carNumberTv, personLayout, resBtn, userRs);
    }
    // Reached only through a break, with id holding the resource ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
