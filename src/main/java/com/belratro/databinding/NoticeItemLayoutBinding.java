/*
 * Binds the notice_item_layout tree and exposes its one TextView, noticTv, under a LinearLayout
 * root. Both inflate overloads delegate to bind. bind fails with a NullPointerException naming the
 * missing id when notic_tv is absent, so a holder always has both references set.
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

public final class NoticeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticTv;

  private NoticeItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView noticTv) {
    this.rootView = rootView;
    this.noticTv = noticTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notice_item_layout, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflating with false, gives the same result as inflating
      // straight into the parent, but only when the parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.notic_tv;
      TextView noticTv = ViewBindings.findChildViewById(rootView, id);
      if (noticTv == null) {
        break missingId;
      }

      return new NoticeItemLayoutBinding((LinearLayout) rootView, noticTv);
    }
    // The id still holds R.id.notic_tv at this point, the only lookup in the block, so the message
    // always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
