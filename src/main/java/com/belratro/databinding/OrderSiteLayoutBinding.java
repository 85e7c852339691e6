/*
 * Binds the order_site_layout tree, whose root is a ShadowLinearLayout holding three TextViews.
 * inflate creates the tree and passes it to bind, which finds res_address_tv, res_site_time_tv and
 * res_site_tv in that order. If all are found the private constructor stores them with the root;
 * otherwise the first missing id is reported in a NullPointerException.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.belratro.view.shadow.ShadowLinearLayout;

public final class OrderSiteLayoutBinding implements ViewBinding {
  /**
   * Typed as ShadowLinearLayout, so getRoot returns that type and bind casts the root view to it;
   * a layout with a different root class fails the cast.
   */
  @NonNull
  private final ShadowLinearLayout rootView;

  @NonNull
  public final TextView resAddressTv;

  @NonNull
  public final TextView resSiteTimeTv;

  @NonNull
  public final TextView resSiteTv;

  private OrderSiteLayoutBinding(@NonNull ShadowLinearLayout rootView,
      @NonNull TextView resAddressTv, @NonNull TextView resSiteTimeTv, @NonNull TextView resSiteTv) {
    this.rootView = rootView;
    this.resAddressTv = resAddressTv;
    this.resSiteTimeTv = resSiteTimeTv;
    this.resSiteTv = resSiteTv;
  }

  @Override
  @NonNull
  public ShadowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSiteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_site_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSiteLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so after a break id names the first missing view in this order,
      // for example R.id.res_site_time_tv when only the address TextView is present.
      id = R.id.res_address_tv;
      TextView resAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (resAddressTv == null) {
        break missingId;
      }

      id = R.id.res_site_time_tv;
      TextView resSiteTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (resSiteTimeTv == null) {
        break missingId;
      }

      id = R.id.res_site_tv;
      TextView resSiteTv = ViewBindings.findChildViewById(rootView, id);
      if (resSiteTv == null) {
        break missingId;
      }

      return new OrderSiteLayoutBinding((ShadowLinearLayout) rootView, resAddressTv, resSiteTimeTv,
          resSiteTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
