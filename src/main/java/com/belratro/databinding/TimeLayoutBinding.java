/*
 * Binds time_layout: a RelativeLayout root holding two TextViews, formtimeTv and totimeTv. The
 * inflate overloads build the tree and call bind. bind looks up formtime_tv and then totime_tv by
 * id and returns the binding only when both are present. When one is missing it throws a
 * NullPointerException with that id's resource name.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;

public final class TimeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView formtimeTv;

  @NonNull
  public final TextView totimeTv;

  private TimeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView formtimeTv,
      @NonNull TextView totimeTv) {
    this.rootView = rootView;
    this.formtimeTv = formtimeTv;
    this.totimeTv = totimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; attachment happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.formtime_tv;
      TextView formtimeTv = ViewBindings.findChildViewById(rootView, id);
      if (formtimeTv == null) {
        break missingId;
      }

      // Reached only after formtime_tv was found; if both views are absent, the error therefore
      // names formtime_tv.
      id = R.id.totime_tv;
      TextView totimeTv = ViewBindings.findChildViewById(rootView, id);
      if (totimeTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException after both
      // lookups succeed.
      return new TimeLayoutBinding((RelativeLayout) rootView, formtimeTv, totimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
