/*
 * Binds certificate_image_layout, a LinearLayout root holding one required ImageView, certImg.
 * Both inflate overloads call bind, which returns the binding when cert_img is found and otherwise
 * throws a NullPointerException naming that ID.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;

public final class CertificateImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView certImg;

  private CertificateImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView certImg) {
    this.rootView = rootView;
    this.certImg = certImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not the parent, is returned; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.certificate_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cert_img is the only lookup, so any failure of this bind reports this ID.
      id = R.id.cert_img;
      ImageView certImg = ViewBindings.findChildViewById(rootView, id);
      if (certImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated layout is not a LinearLayout.
      return new CertificateImageLayoutBinding((LinearLayout) rootView, certImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
