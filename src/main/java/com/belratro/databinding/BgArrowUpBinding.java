/*
 * Binds bg_arrow_up, whose whole layout is one TextView, so the text1 field and getRoot return the
 * same object. With no child IDs to search, bind only guards against a null root before casting
 * it.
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

public final class BgArrowUpBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private BgArrowUpBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BgArrowUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgArrowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bg_arrow_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgArrowUpBinding bind(@NonNull View rootView) {
    // Without this check a null root would only surface as a less specific failure later; here it
    // throws at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root cast to TextView, not a looked-up child, so it cannot be missing but can
    // throw ClassCastException.
    TextView text1 = (TextView) rootView;

    return new BgArrowUpBinding((TextView) rootView, text1);
  }
}
