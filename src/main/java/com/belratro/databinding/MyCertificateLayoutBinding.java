/*
 * Wraps the my_certificate_layout view tree so callers reach its CustomRecyclerView directly
 * instead of searching by id. Both inflate overloads end in bind, which checks that the recycler
 * exists under the root and throws if it does not. The holder keeps the root LinearLayout and the
 * recycler as final references for its whole lifetime.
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

public final class MyCertificateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView certificateRc;

  private MyCertificateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRecyclerView certificateRc) {
    this.rootView = rootView;
    this.certificateRc = certificateRc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCertificateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCertificateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_certificate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCertificateLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.certificate_rc;
      // The search runs over the views under the root; a null result falls through to the
      // exception that names certificate_rc.
      CustomRecyclerView certificateRc = ViewBindings.findChildViewById(rootView, id);
      if (certificateRc == null) {
        break missingId;
      }

      return new MyCertificateLayoutBinding((LinearLayout) rootView, certificateRc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
