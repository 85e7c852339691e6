/*
 * Binds the activity_car_info_edite layout, whose LinearLayout root also serves as contentLayout.
 * inflate builds the tree and hands it to bind. bind looks up five children by id, takes
 * contentLayout straight from the root, and constructs the binding only once every lookup
 * succeeds. The first missing child stops the process with a NullPointerException naming its id.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityCarInfoEditeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCarTv;

  @NonNull
  public final RecyclerView carListRc;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityCarInfoEditeBinding(@NonNull LinearLayout rootView, @NonNull TextView addCarTv,
      @NonNull RecyclerView carListRc, @NonNull LinearLayout contentLayout,
      @NonNull Button saveBtn, @NonNull LinearLayout titleLayout, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.addCarTv = addCarTv;
    this.carListRc = carListRc;
    this.contentLayout = contentLayout;
    this.saveBtn = saveBtn;
    this.titleLayout = titleLayout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarInfoEditeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarInfoEditeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; otherwise the parent only informs the layout
    // params the inflater assigns.
    View root = inflater.inflate(R.layout.activity_car_info_edite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarInfoEditeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If add_car_tv and title_layout are both absent, the break happens at add_car_tv first, so
      // only that name appears in the message.
      id = R.id.add_car_tv;
      TextView addCarTv = ViewBindings.findChildViewById(rootView, id);
      if (addCarTv == null) {
        break missingId;
      }

      id = R.id.car_list_rc;
      RecyclerView carListRc = ViewBindings.findChildViewById(rootView, id);
      if (carListRc == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a child lookup, so it cannot be missing, and
      // getRoot() and contentLayout return the same object. findChildViewById would not find the
      // root anyway, since it searches only below it.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast twice, once for contentLayout and once here for rootView; both casts
      // require the layout root to be a LinearLayout.
      return new ActivityCarInfoEditeBinding((LinearLayout) rootView, addCarTv, carListRc,
          contentLayout, saveBtn, titleLayout, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
