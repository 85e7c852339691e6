/*
 * Binds user_qr_item_layout: a LinearLayout root holding two TextViews, carUserIdTv and
 * carUserNameTv, and an ImageView, qrCodeImg. The inflate overloads create the tree and pass it to
 * bind. bind looks up the three children by id in that order and returns the binding only when all
 * are present. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class UserQrItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carUserIdTv;

  @NonNull
  public final TextView carUserNameTv;

  @NonNull
  public final ImageView qrCodeImg;

  private UserQrItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView carUserIdTv,
      @NonNull TextView carUserNameTv, @NonNull ImageView qrCodeImg) {
    this.rootView = rootView;
    this.carUserIdTv = carUserIdTv;
    this.carUserNameTv = carUserNameTv;
    this.qrCodeImg = qrCodeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserQrItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserQrItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides the root's layout params here; the root is added to it below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.user_qr_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserQrItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.car_user_id_tv;
      TextView carUserIdTv = ViewBindings.findChildViewById(rootView, id);
      if (carUserIdTv == null) {
        break missingId;
      }

      id = R.id.car_user_name_tv;
      TextView carUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (carUserNameTv == null) {
        break missingId;
      }

      // Checked last, so if both text views and this image are missing, the error names
      // car_user_id_tv instead.
      id = R.id.qr_code_img;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after the three
      // lookups succeed.
      return new UserQrItemLayoutBinding((LinearLayout) rootView, carUserIdTv, carUserNameTv,
          qrCodeImg);
    }
    // Example: if only car_user_name_tv is absent, id holds R.id.car_user_name_tv, so the message
    // ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
