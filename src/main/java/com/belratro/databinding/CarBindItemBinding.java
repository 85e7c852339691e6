/*
 * Binds car_bind_item, a LinearLayout root with three required TextViews: carIdTv, unbindTv and
 * userCountTv. Both inflate overloads create the view and pass it to bind, which looks up the
 * three IDs in that order and stops at the first miss with a NullPointerException naming it. Only
 * bind calls the private constructor.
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

public final class CarBindItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carIdTv;

  @NonNull
  public final TextView unbindTv;

  @NonNull
  public final TextView userCountTv;

  private CarBindItemBinding(@NonNull LinearLayout rootView, @NonNull TextView carIdTv,
      @NonNull TextView unbindTv, @NonNull TextView userCountTv) {
    this.rootView = rootView;
    this.carIdTv = carIdTv;
    this.unbindTv = unbindTv;
    this.userCountTv = userCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarBindItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarBindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root; a true attachToParent
    // then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.car_bind_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarBindItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared error exit: every failed lookup breaks to it with id
    // already set to the ID that was searched for.
    missingId: {
      id = R.id.car_id_tv;
      TextView carIdTv = ViewBindings.findChildViewById(rootView, id);
      if (carIdTv == null) {
        break missingId;
      }

      id = R.id.unbind_tv;
      TextView unbindTv = ViewBindings.findChildViewById(rootView, id);
      if (unbindTv == null) {
        break missingId;
      }

      id = R.id.user_count_tv;
      TextView userCountTv = ViewBindings.findChildViewById(rootView, id);
      if (userCountTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CarBindItemBinding((LinearLayout) rootView, carIdTv, unbindTv, userCountTv);
    }
    // For example, if unbind_tv is absent, carIdTv was found, id was then set to unbind_tv, and
    // that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
