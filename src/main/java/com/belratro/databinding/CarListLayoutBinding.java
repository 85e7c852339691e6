/*
 * Binds car_list_layout, a LinearLayout root that holds two nested LinearLayouts and four
 * TextViews, all required. Each inflate overload passes the new view to bind, which looks up six
 * IDs in declared order. If one is absent, bind throws a NullPointerException naming it, so no
 * binding is built with a null field. getRoot returns the outer LinearLayout.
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

public final class CarListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carLayout;

  @NonNull
  public final TextView carNumberTv;

  @NonNull
  public final LinearLayout carPersonLayout;

  @NonNull
  public final TextView deletCarTv;

  @NonNull
  public final TextView personChangeTv;

  @NonNull
  public final TextView userCountTv;

  private CarListLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout carLayout,
      @NonNull TextView carNumberTv, @NonNull LinearLayout carPersonLayout,
      @NonNull TextView deletCarTv, @NonNull TextView personChangeTv,
      @NonNull TextView userCountTv) {
    this.rootView = rootView;
    this.carLayout = carLayout;
    this.carNumberTv = carNumberTv;
    this.carPersonLayout = carPersonLayout;
    this.deletCarTv = deletCarTv;
    this.personChangeTv = personChangeTv;
    this.userCountTv = userCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout root; attachToParent true then calls
    // addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.car_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its search, so the exit after this block knows which view
    // was missing; lookups stop at the first miss.
    missingId: {
      id = R.id.car_layout;
      LinearLayout carLayout = ViewBindings.findChildViewById(rootView, id);
      if (carLayout == null) {
        break missingId;
      }

      // The search covers each child's subtree, so views nested inside carLayout or
      // carPersonLayout are still found from the root.
      id = R.id.car_number_tv;
      TextView carNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (carNumberTv == null) {
        break missingId;
      }

      id = R.id.car_person_layout;
      LinearLayout carPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (carPersonLayout == null) {
        break missingId;
      }

      id = R.id.delet_car_tv;
      TextView deletCarTv = ViewBindings.findChildViewById(rootView, id);
      if (deletCarTv == null) {
        break missingId;
      }

      id = R.id.person_change_tv;
      TextView personChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (personChangeTv == null) {
        break missingId;
      }

      id = R.id.user_count_tv;
      TextView userCountTv = ViewBindings.findChildViewById(rootView, id);
      if (userCountTv == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new CarListLayoutBinding((LinearLayout) rootView, carLayout, carNumberTv,
          carPersonLayout, deletCarTv, personChangeTv, userCountTv);
    }
    // Only the first missing ID is reported, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
