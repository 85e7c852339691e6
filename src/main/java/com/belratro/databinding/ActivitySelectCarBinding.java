/*
 * Gives typed access to the views of the activity_select_car layout: a RecyclerView, a button, a
 * QMUITopBar and the root LinearLayout itself. The inflate overloads create the tree and call
 * bind. bind finds the child views by id and constructs the binding once all are present. It
 * throws naming the first missing id otherwise.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivitySelectCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView carListRc;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final QMUITopBar topbar;

  private ActivitySelectCarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView carListRc, @NonNull LinearLayout contentLayout,
      @NonNull Button saveBtn, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.carListRc = carListRc;
    this.contentLayout = contentLayout;
    this.saveBtn = saveBtn;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so it returns the root. The manual addView below then requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order car_list_rc, save_btn, topbar. The first null breaks out with id naming
    // that view.
    missingId: {
      id = R.id.car_list_rc;
      RecyclerView carListRc = ViewBindings.findChildViewById(rootView, id);
      if (carListRc == null) {
        break missingId;
      }

      // contentLayout is the root view itself, so it needs no lookup and can never be the missing
      // view. It also leaves id unchanged. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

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

      // rootView and contentLayout refer to the same view, so getRoot and contentLayout return one
      // object.
      return new ActivitySelectCarBinding((LinearLayout) rootView, carListRc, contentLayout,
          saveBtn, topbar);
    }
    // Only a break reaches here. id holds the last lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
