/*
 * Binds the site_item_layout view tree: a LinearLayout root that holds one TextView, siteNameTv.
 * The inflate overloads build the tree and hand it to bind. bind looks up that single child by id
 * and returns the binding, or throws a NullPointerException with the id's resource name when the
 * child is absent.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;

public final class SiteItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView siteNameTv;

  private SiteItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView siteNameTv) {
    this.rootView = rootView;
    this.siteNameTv = siteNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; it is added to the parent below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.site_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.site_name_tv;
      TextView siteNameTv = ViewBindings.findChildViewById(rootView, id);
      if (siteNameTv == null) {
        break missingId;
      }

      // Reached only when siteNameTv was found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new SiteItemLayoutBinding((LinearLayout) rootView, siteNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
