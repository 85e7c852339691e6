/*
 * Binds the adapter_item_reservation_time layout, whose LinearLayout root holds a single required
 * TextView, timeTv. Both inflate overloads funnel into bind, which either builds the binding or
 * throws a NullPointerException naming the missing ID.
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

public final class AdapterItemReservationTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeTv;

  private AdapterItemReservationTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemReservationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemReservationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attachToParent is true
    // the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_reservation_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemReservationTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // time_tv is the only lookup, so any failure of this bind reports this ID.
      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new AdapterItemReservationTimeBinding((LinearLayout) rootView, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
