/*
 * Binds the test layout: a ConstraintLayout root with one ShadowLinearLayout child,
 * gameApplyItem1. The inflate overloads create the tree and delegate to bind. bind resolves that
 * child by id and returns the binding, or throws a NullPointerException carrying the id's resource
 * name when it is absent.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.belratro.view.shadow.ShadowLinearLayout;

public final class TestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLinearLayout gameApplyItem1;

  private TestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLinearLayout gameApplyItem1) {
    this.rootView = rootView;
    this.gameApplyItem1 = gameApplyItem1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.game_apply_item1;
      // The generic result is cast to ShadowLinearLayout on assignment, so a view with this id but
      // of another type throws ClassCastException.
      ShadowLinearLayout gameApplyItem1 = ViewBindings.findChildViewById(rootView, id);
      if (gameApplyItem1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new TestBinding((ConstraintLayout) rootView, gameApplyItem1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
