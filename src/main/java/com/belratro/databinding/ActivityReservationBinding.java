/*
 * Gives typed access to the three views of the activity_reservation layout: an ImageView, a
 * QMUITopBar and a ShadowRelativeLayout. Unlike most of these layouts, its root is a
 * RelativeLayout. The inflate overloads create the tree and call bind. bind resolves qr_code_img,
 * topbar and user_item in that order, then constructs the binding. If any of them is missing, it
 * throws with the first absent name.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.belratro.view.shadow.ShadowRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityReservationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final ShadowRelativeLayout userItem;

  private ActivityReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView qrCodeImg, @NonNull QMUITopBar topbar,
      @NonNull ShadowRelativeLayout userItem) {
    this.rootView = rootView;
    this.qrCodeImg = qrCodeImg;
    this.topbar = topbar;
    this.userItem = userItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the root is unattached and has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root instead of parent. Manual attachment
    // follows, so parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first missing view the break carries id out of the block. For example, if user_item
    // alone is absent, the exception names user_item after both earlier lookups succeed.
    missingId: {
      id = R.id.qr_code_img;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.user_item;
      ShadowRelativeLayout userItem = ViewBindings.findChildViewById(rootView, id);
      if (userItem == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the inflated root has some other
      // type.
      return new ActivityReservationBinding((RelativeLayout) rootView, qrCodeImg, topbar, userItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
