/*
 * Binds the llvision_base_title layout: a LinearLayout root with a FrameLayout content area and a
 * QMUITopBar. inflate builds the tree and passes it to bind, which looks up the two children by
 * ID. The root is not looked up; it is cast directly. The public rootView field and getRoot
 * therefore refer to the same LinearLayout object.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class LlvisionBaseTitleBinding implements ViewBinding {
  /**
   * The underscore keeps this private root distinct from the public field named rootView. Both end
   * up holding the same view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Not a child found by ID but the root itself, the same object getRoot returns. bind sets it
   * from a cast of its argument.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Takes the root twice, as rootView_ and rootView. bind passes the same object for both.
   */
  private LlvisionBaseTitleBinding(@NonNull LinearLayout rootView_,
      @NonNull FrameLayout contentLayout, @NonNull LinearLayout rootView,
      @NonNull QMUITopBar topbar) {
    this.rootView_ = rootView_;
    this.contentLayout = contentLayout;
    this.rootView = rootView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LlvisionBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlvisionBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, with the parent used only for layout params. addView attaches
    // afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.llvision_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlvisionBaseTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast, not searched for, so there is no missing-view check for it. A root that
      // is not a LinearLayout throws ClassCastException here, before the topbar lookup runs.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Passes the root twice, once cast again and once as rootView1. Both constructor slots
      // therefore get the same LinearLayout.
      return new LlvisionBaseTitleBinding((LinearLayout) rootView, contentLayout, rootView1,
          topbar);
    }
    // The failing ID here is content_layout or topbar, since these are the only two lookups. It is
    // resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
