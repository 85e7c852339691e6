/*
 * Holds typed references to the site_date_item layout: a LinearLayout root with a RelativeLayout
 * and a TextView for price and another pair for time. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id in a fixed order and returns a binding only
 * when all four are found; otherwise it throws, naming the first absent id. Callers reach the
 * children through the public final fields and the root through getRoot.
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

public final class SiteDateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout priceRl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RelativeLayout timeRl;

  @NonNull
  public final TextView timeTv;

  private SiteDateItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout priceRl,
      @NonNull TextView priceTv, @NonNull RelativeLayout timeRl, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.priceRl = priceRl;
    this.priceTv = priceTv;
    this.timeRl = timeRl;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.site_date_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteDateItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.price_rl;
      RelativeLayout priceRl = ViewBindings.findChildViewById(rootView, id);
      if (priceRl == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.time_rl;
      RelativeLayout timeRl = ViewBindings.findChildViewById(rootView, id);
      if (timeRl == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new SiteDateItemBinding((LinearLayout) rootView, priceRl, priceTv, timeRl, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
