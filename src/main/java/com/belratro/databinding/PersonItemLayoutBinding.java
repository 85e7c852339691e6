/*
 * Binds the person_item_layout tree and exposes three TextViews, deletTv, userNameTv and
 * userNumberTv, under a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * searches for the views in that order and either builds the holder with all of them or throws a
 * NullPointerException naming the first id it could not find.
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

public final class PersonItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deletTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView userNumberTv;

  /**
   * Private, so the only way to get an instance is through bind or inflate, both of which check
   * every view before construction.
   */
  private PersonItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView deletTv,
      @NonNull TextView userNameTv, @NonNull TextView userNumberTv) {
    this.rootView = rootView;
    this.deletTv = deletTv;
    this.userNameTv = userNameTv;
    this.userNumberTv = userNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the parent supplies layout params without the view being added twice;
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.person_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If delet_tv and user_name_tv are found but user_number_tv is not, id equals
    // R.id.user_number_tv at the break and the message names it.
    missingId: {
      id = R.id.delet_tv;
      TextView deletTv = ViewBindings.findChildViewById(rootView, id);
      if (deletTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.user_number_tv;
      TextView userNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (userNumberTv == null) {
        break missingId;
      }

      return new PersonItemLayoutBinding((LinearLayout) rootView, deletTv, userNameTv,
          userNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
