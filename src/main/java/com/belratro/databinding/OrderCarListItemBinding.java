/*
 * Binds the order_car_list_item layout, exposing two TextViews and an inner LinearLayout found by
 * the id root_view. bind looks them up in a fixed order and stops at the first one that is absent,
 * so the constructor runs only when all three exist. The names cross over: the private rootView_
 * field holds the inflated top-level view that getRoot returns, while the public rootView field
 * holds the inner view found by id.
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

public final class OrderCarListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView carNumberMyTv;

  @NonNull
  public final TextView carPersonTv;

  /**
   * Public handle to the descendant with id root_view; it is not the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  private OrderCarListItemBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView carNumberMyTv, @NonNull TextView carPersonTv,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.carNumberMyTv = carNumberMyTv;
    this.carPersonTv = carPersonTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OrderCarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_car_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCarListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.car_number_my_tv;
      TextView carNumberMyTv = ViewBindings.findChildViewById(rootView, id);
      if (carNumberMyTv == null) {
        break missingId;
      }

      id = R.id.car_person_tv;
      TextView carPersonTv = ViewBindings.findChildViewById(rootView, id);
      if (carPersonTv == null) {
        break missingId;
      }

      id = R.id.root_view;
      // This local, named rootView_, is the view found by id and becomes the constructor's fourth
      // argument, the public rootView field; the cast method parameter fills the private field
      // instead.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      return new OrderCarListItemBinding((LinearLayout) rootView, carNumberMyTv, carPersonTv,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
