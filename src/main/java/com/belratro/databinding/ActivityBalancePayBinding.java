/*
 * Gives typed access to the CustomRecyclerView and QMUITopBar of the activity_balance_pay layout
 * under its LinearLayout root. The one-argument inflate delegates to the three-argument one, which
 * builds the tree and hands it to bind; bind can also be called on a tree obtained elsewhere. bind
 * resolves both children by id and keeps them in final fields. If either child is absent, it
 * throws a NullPointerException naming that id.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.belratro.view.recyclerview.CustomRecyclerView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityBalancePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView recycelerview;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityBalancePayBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRecyclerView recycelerview, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.recycelerview = recycelerview;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalancePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalancePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it derive layout params from that
    // parent without attaching the view. Attachment happens only on request below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_balance_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalancePayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recycelerview;
      CustomRecyclerView recycelerview = ViewBindings.findChildViewById(rootView, id);
      if (recycelerview == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityBalancePayBinding((LinearLayout) rootView, recycelerview, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
