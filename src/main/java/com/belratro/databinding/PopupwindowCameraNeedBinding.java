/*
 * Binds the popupwindow_camera_need layout, exposing its three Buttons under a RelativeLayout
 * root. inflate creates the tree and passes it to bind, which finds btn_pop_album, btn_pop_camera
 * and btn_pop_cancel in that order. All three must exist; the first one missing stops the search
 * and is named in a NullPointerException, so a returned holder always has every button set.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;

public final class PopupwindowCameraNeedBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind casts the root to that class and getRoot returns it without a
   * further cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPopAlbum;

  @NonNull
  public final Button btnPopCamera;

  @NonNull
  public final Button btnPopCancel;

  private PopupwindowCameraNeedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPopAlbum, @NonNull Button btnPopCamera, @NonNull Button btnPopCancel) {
    this.rootView = rootView;
    this.btnPopAlbum = btnPopAlbum;
    this.btnPopCamera = btnPopCamera;
    this.btnPopCancel = btnPopCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowCameraNeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowCameraNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params even when attachToParent is false; when it is true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.popupwindow_camera_need, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowCameraNeedBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: if btn_pop_album is missing, the block breaks at the first check with id set to
    // R.id.btn_pop_album, and the camera and cancel buttons are never looked up.
    missingId: {
      id = R.id.btn_pop_album;
      Button btnPopAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnPopAlbum == null) {
        break missingId;
      }

      id = R.id.btn_pop_camera;
      Button btnPopCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnPopCamera == null) {
        break missingId;
      }

      id = R.id.btn_pop_cancel;
      Button btnPopCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPopCancel == null) {
        break missingId;
      }

      return new PopupwindowCameraNeedBinding((RelativeLayout) rootView, btnPopAlbum, btnPopCamera,
          btnPopCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
