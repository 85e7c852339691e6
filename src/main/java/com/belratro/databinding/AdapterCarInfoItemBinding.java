/*
 * Wraps one inflated adapter_car_info_item layout and exposes its child views as public final
 * fields, so callers do not repeat findViewById calls. Both inflate overloads pass the new view to
 * bind, and only bind calls the private constructor, so every instance holds non-null views. The
 * first required child that bind cannot find stops binding with a NullPointerException that names
 * that child's ID. getRoot hands back the outer LinearLayout for use as an item or content view.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;

public final class AdapterCarInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final CheckBox carSelect;

  @NonNull
  public final TextView deletCarTv;

  @NonNull
  public final TextView numberTv1;

  @NonNull
  public final TextView numberTv2;

  @NonNull
  public final TextView numberTv3;

  @NonNull
  public final TextView numberTv4;

  @NonNull
  public final TextView numberTv5;

  @NonNull
  public final TextView numberTv6;

  @NonNull
  public final TextView numberTv7;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Private so that bind is the only way to create an instance, and bind has already checked each
   * argument for null.
   */
  private AdapterCarInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addTv,
      @NonNull CheckBox carSelect, @NonNull TextView deletCarTv, @NonNull TextView numberTv1,
      @NonNull TextView numberTv2, @NonNull TextView numberTv3, @NonNull TextView numberTv4,
      @NonNull TextView numberTv5, @NonNull TextView numberTv6, @NonNull TextView numberTv7,
      @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.carSelect = carSelect;
    this.deletCarTv = deletCarTv;
    this.numberTv1 = numberTv1;
    this.numberTv2 = numberTv2;
    this.numberTv3 = numberTv3;
    this.numberTv4 = numberTv4;
    this.numberTv5 = numberTv5;
    this.numberTv6 = numberTv6;
    this.numberTv7 = numberTv7;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static AdapterCarInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCarInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and the
    // returned view is the layout root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.adapter_car_info_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCarInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming the first view not found. The lookup order therefore decides which ID the error
    // reports: if both car_select and user_layout are absent, only car_select is named.
    missingId: {
      id = R.id.add_tv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.car_select;
      CheckBox carSelect = ViewBindings.findChildViewById(rootView, id);
      if (carSelect == null) {
        break missingId;
      }

      id = R.id.delet_car_tv;
      TextView deletCarTv = ViewBindings.findChildViewById(rootView, id);
      if (deletCarTv == null) {
        break missingId;
      }

      id = R.id.number_tv1;
      TextView numberTv1 = ViewBindings.findChildViewById(rootView, id);
      if (numberTv1 == null) {
        break missingId;
      }

      id = R.id.number_tv2;
      TextView numberTv2 = ViewBindings.findChildViewById(rootView, id);
      if (numberTv2 == null) {
        break missingId;
      }

      id = R.id.number_tv3;
      TextView numberTv3 = ViewBindings.findChildViewById(rootView, id);
      if (numberTv3 == null) {
        break missingId;
      }

      id = R.id.number_tv4;
      TextView numberTv4 = ViewBindings.findChildViewById(rootView, id);
      if (numberTv4 == null) {
        break missingId;
      }

      id = R.id.number_tv5;
      TextView numberTv5 = ViewBindings.findChildViewById(rootView, id);
      if (numberTv5 == null) {
        break missingId;
      }

      id = R.id.number_tv6;
      TextView numberTv6 = ViewBindings.findChildViewById(rootView, id);
      if (numberTv6 == null) {
        break missingId;
      }

      id = R.id.number_tv7;
      TextView numberTv7 = ViewBindings.findChildViewById(rootView, id);
      if (numberTv7 == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new AdapterCarInfoItemBinding((LinearLayout) rootView, addTv, carSelect, deletCarTv,
          numberTv1, numberTv2, numberTv3, numberTv4, numberTv5, numberTv6, numberTv7, userLayout);
    }
    // getResourceName turns the int ID into its full resource name, for example one ending in
    // id/car_select when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
