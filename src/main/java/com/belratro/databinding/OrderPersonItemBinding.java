/*
 * Binds the order_person_item layout, exposing one ImageView and two TextViews under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which looks up img_qr_person,
 * name_tv and person_id_tv in that order. The first one not found ends the search with a
 * NullPointerException naming it; otherwise the private constructor stores all four references as
 * final fields.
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

public final class OrderPersonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQrPerson;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView personIdTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private OrderPersonItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgQrPerson,
      @NonNull TextView nameTv, @NonNull TextView personIdTv) {
    this.rootView = rootView;
    this.imgQrPerson = imgQrPerson;
    this.nameTv = nameTv;
    this.personIdTv = personIdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_person_item, parent, false);
    // Attaching after inflation needs a non-null parent; with the one-argument inflate the parent
    // is null and the flag false, so this branch is skipped.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPersonItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: with img_qr_person present and name_tv missing, id is R.id.name_tv at the break and
    // person_id_tv is never searched.
    missingId: {
      id = R.id.img_qr_person;
      ImageView imgQrPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgQrPerson == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.person_id_tv;
      TextView personIdTv = ViewBindings.findChildViewById(rootView, id);
      if (personIdTv == null) {
        break missingId;
      }

      return new OrderPersonItemBinding((LinearLayout) rootView, imgQrPerson, nameTv, personIdTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
