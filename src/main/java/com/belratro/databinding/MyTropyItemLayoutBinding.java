/*
 * Binds the my_tropy_item_layout tree, exposing its single CustomRecyclerView under a LinearLayout
 * root. inflate creates the tree and passes it to bind. bind either returns a holder whose fields
 * are all non-null or throws, so callers never see a partly filled instance.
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

public final class MyTropyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView tropyRc;

  private MyTropyItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRecyclerView tropyRc) {
    this.rootView = rootView;
    this.tropyRc = tropyRc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTropyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTropyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the root's layout params are resolved
    // against it; attaching is a separate addView call.
    View root = inflater.inflate(R.layout.my_tropy_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTropyItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tropy_rc;
      CustomRecyclerView tropyRc = ViewBindings.findChildViewById(rootView, id);
      if (tropyRc == null) {
        break missingId;
      }

      return new MyTropyItemLayoutBinding((LinearLayout) rootView, tropyRc);
    }
    // Only reached after a break; getResourceName turns the numeric id into its resource name, so
    // the message reads as tropy_rc rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
