/*
 * Holds typed references to the six required views of the activity_camera layout, under a
 * LinearLayout root. Both inflate overloads build the tree from that layout and pass it to bind,
 * which is also the entry point for a tree that is already inflated. bind fetches each view by id
 * in a fixed sequence and calls the private constructor only after all six are found. The first
 * absent view aborts binding with an exception naming its id.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.belratro.widget.camera.widget.RoundTextureView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cameraLayout;

  @NonNull
  public final RoundTextureView cameraView;

  @NonNull
  public final ImageView imgPerson;

  @NonNull
  public final Button takePicBtn;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final Button updatePicBtn;

  private ActivityCameraBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cameraLayout, @NonNull RoundTextureView cameraView,
      @NonNull ImageView imgPerson, @NonNull Button takePicBtn, @NonNull QMUITopBar topbar,
      @NonNull Button updatePicBtn) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.cameraView = cameraView;
    this.imgPerson = imgPerson;
    this.takePicBtn = takePicBtn;
    this.topbar = topbar;
    this.updatePicBtn = updatePicBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; with false, the parent, if any, only
    // supplies layout params to the inflater.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field-name order and the first null ends the block. If both camera_view and
      // update_pic_btn are missing, id still holds camera_view at the break, so that is the only
      // name reported.
      id = R.id.camera_layout;
      FrameLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.camera_view;
      RoundTextureView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.img_person;
      ImageView imgPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgPerson == null) {
        break missingId;
      }

      id = R.id.take_pic_btn;
      Button takePicBtn = ViewBindings.findChildViewById(rootView, id);
      if (takePicBtn == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.update_pic_btn;
      Button updatePicBtn = ViewBindings.findChildViewById(rootView, id);
      if (updatePicBtn == null) {
        break missingId;
      }

      return new ActivityCameraBinding((LinearLayout) rootView, cameraLayout, cameraView, imgPerson,
          takePicBtn, topbar, updatePicBtn);
    }
    // getResourceName expands the int id into its package:type/entry form, so the message carries
    // a readable name such as one ending in id/take_pic_btn rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
