/*
 * Binds bg_arrow_down, a layout made of a single TextView and no children, so text2 and getRoot
 * refer to the same view. bind does no ID lookup; it only rejects a null root and casts it.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belratro.R;

public final class BgArrowDownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text2;

  private BgArrowDownBinding(@NonNull TextView rootView, @NonNull TextView text2) {
    this.rootView = rootView;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BgArrowDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgArrowDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bg_arrow_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgArrowDownBinding bind(@NonNull View rootView) {
    // Checks for null explicitly because no child lookup runs that would fail first; the message
    // is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the bound view; a root that is not a TextView throws ClassCastException
    // here.
    TextView text2 = (TextView) rootView;

    return new BgArrowDownBinding((TextView) rootView, text2);
  }
}
