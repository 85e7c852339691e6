/*
 * Holds typed references to the seven child views of the order_item layout, five TextViews and two
 * ImageViews, under a LinearLayout root. Callers either inflate, which creates the tree and passes
 * it to bind, or call bind on a tree they already have. bind resolves each view by id in
 * declaration order and either returns a fully populated holder or throws, so no partly filled
 * instance exists.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  /**
   * Two separate ImageViews with the ids img_order_type and order_type_img; bind requires both to
   * be present.
   */
  @NonNull
  public final ImageView imgOrderType;

  @NonNull
  public final ImageView orderTypeImg;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final TextView rightStatusTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView timeTv;

  private OrderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
      @NonNull ImageView imgOrderType, @NonNull ImageView orderTypeImg,
      @NonNull TextView orderTypeTv, @NonNull TextView rightStatusTv, @NonNull TextView sizeTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.imgOrderType = imgOrderType;
    this.orderTypeImg = orderTypeImg;
    this.orderTypeTv = orderTypeTv;
    this.rightStatusTv = rightStatusTv;
    this.sizeTv = sizeTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps layout params from the parent while
    // leaving attachment to the flag; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: if date_tv is found but img_order_type is not, id still holds R.id.img_order_type
    // when the block breaks, so the message names that id even if later views such as size_tv are
    // also absent.
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.img_order_type;
      ImageView imgOrderType = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderType == null) {
        break missingId;
      }

      id = R.id.order_type_img;
      ImageView orderTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeImg == null) {
        break missingId;
      }

      id = R.id.order_type_tv;
      TextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.right_status_tv;
      TextView rightStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (rightStatusTv == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new OrderItemBinding((LinearLayout) rootView, dateTv, imgOrderType, orderTypeImg,
          orderTypeTv, rightStatusTv, sizeTv, timeTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
