/*
 * Binds the activity_car_bind layout: a LinearLayout root holding five EditText fields, a save
 * Button and a QMUITopBar. inflate creates the tree from the layout and passes it to bind. bind
 * resolves all seven children by id and only then builds the instance, so a constructed binding
 * has every field set. Any absent child ends the lookup with a NullPointerException carrying that
 * child's resource name.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityCarBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText carIdEdt;

  @NonNull
  public final EditText carNumberEdt;

  @NonNull
  public final EditText drivingLicenseEdt;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final EditText userIdEdt;

  @NonNull
  public final EditText userNameEdt;

  private ActivityCarBindBinding(@NonNull LinearLayout rootView, @NonNull EditText carIdEdt,
      @NonNull EditText carNumberEdt, @NonNull EditText drivingLicenseEdt, @NonNull Button saveBtn,
      @NonNull QMUITopBar topbar, @NonNull EditText userIdEdt, @NonNull EditText userNameEdt) {
    this.rootView = rootView;
    this.carIdEdt = carIdEdt;
    this.carNumberEdt = carNumberEdt;
    this.drivingLicenseEdt = drivingLicenseEdt;
    this.saveBtn = saveBtn;
    this.topbar = topbar;
    this.userIdEdt = userIdEdt;
    this.userNameEdt = userNameEdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can lend layout params. The view is added
    // separately and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_car_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarBindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.car_id_edt;
      // findChildViewById searches only below the root. If the root is not a ViewGroup it returns
      // null, so car_id_edt, the first id checked, is the one reported.
      EditText carIdEdt = ViewBindings.findChildViewById(rootView, id);
      if (carIdEdt == null) {
        break missingId;
      }

      id = R.id.car_number_edt;
      EditText carNumberEdt = ViewBindings.findChildViewById(rootView, id);
      if (carNumberEdt == null) {
        break missingId;
      }

      id = R.id.driving_license_edt;
      EditText drivingLicenseEdt = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenseEdt == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.user_id_edt;
      EditText userIdEdt = ViewBindings.findChildViewById(rootView, id);
      if (userIdEdt == null) {
        break missingId;
      }

      id = R.id.user_name_edt;
      EditText userNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException. Arguments follow constructor order, and swapping two of the EditTexts
      // would compile yet bind the wrong fields.
      return new ActivityCarBindBinding((LinearLayout) rootView, carIdEdt, carNumberEdt,
          drivingLicenseEdt, saveBtn, topbar, userIdEdt, userNameEdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means callers never receive a binding with a null field,
    // since the constructor is reached only after every lookup succeeds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
