/*
 * Binds the activity_car_status layout: a LinearLayout root containing a ShadowLinearLayout, a
 * RecyclerView, a TextView and a QMUITopBar. inflate creates the tree and passes it to bind, which
 * resolves the four children by id and only then calls the private constructor. A missing child
 * aborts binding with a NullPointerException that names its id.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.belratro.view.shadow.ShadowLinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityCarStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLinearLayout carLayout;

  @NonNull
  public final RecyclerView listRc;

  @NonNull
  public final TextView newCarTv;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityCarStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLinearLayout carLayout, @NonNull RecyclerView listRc,
      @NonNull TextView newCarTv, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.carLayout = carLayout;
    this.listRc = listRc;
    this.newCarTv = newCarTv;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed only when attachToParent is true; otherwise it just shapes the
    // layout params the inflater assigns.
    View root = inflater.inflate(R.layout.activity_car_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run car_layout, list_rc, new_car_tv, then topbar. If list_rc and topbar are both
      // gone, the break leaves id at list_rc, and that is the name reported.
      id = R.id.car_layout;
      ShadowLinearLayout carLayout = ViewBindings.findChildViewById(rootView, id);
      if (carLayout == null) {
        break missingId;
      }

      id = R.id.list_rc;
      RecyclerView listRc = ViewBindings.findChildViewById(rootView, id);
      if (listRc == null) {
        break missingId;
      }

      id = R.id.new_car_tv;
      TextView newCarTv = ViewBindings.findChildViewById(rootView, id);
      if (newCarTv == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, before any
      // binding is returned.
      return new ActivityCarStatusBinding((LinearLayout) rootView, carLayout, listRc, newCarTv,
          topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No partly bound instance is ever created, because the constructor is reached only after all
    // four lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
