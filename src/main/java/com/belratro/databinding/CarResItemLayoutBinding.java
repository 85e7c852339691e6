/*
 * Binds car_res_item_layout, a LinearLayout root holding three TextViews and a nested
 * LinearLayout, topLayout. Both inflate overloads pass the new view to bind, which looks up
 * car_date_tv, car_res_tv, car_time_tv and top_layout in that order. The first one it cannot find
 * ends binding with a NullPointerException that carries that ID's resource name.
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

public final class CarResItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carDateTv;

  @NonNull
  public final TextView carResTv;

  @NonNull
  public final TextView carTimeTv;

  @NonNull
  public final LinearLayout topLayout;

  private CarResItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView carDateTv,
      @NonNull TextView carResTv, @NonNull TextView carTimeTv, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.carDateTv = carDateTv;
    this.carResTv = carResTv;
    this.carTimeTv = carTimeTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarResItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarResItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent with a null parent would throw
    // at addView.
    View root = inflater.inflate(R.layout.car_res_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarResItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the return to the error code, with id left at the failed
    // lookup's ID.
    missingId: {
      id = R.id.car_date_tv;
      TextView carDateTv = ViewBindings.findChildViewById(rootView, id);
      if (carDateTv == null) {
        break missingId;
      }

      id = R.id.car_res_tv;
      TextView carResTv = ViewBindings.findChildViewById(rootView, id);
      if (carResTv == null) {
        break missingId;
      }

      id = R.id.car_time_tv;
      TextView carTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (carTimeTv == null) {
        break missingId;
      }

      // top_layout is searched last, so it is reported only when all three TextViews were found.
      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException here.
      return new CarResItemLayoutBinding((LinearLayout) rootView, carDateTv, carResTv, carTimeTv,
          topLayout);
    }
    // Turns the numeric ID into its resource name so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
