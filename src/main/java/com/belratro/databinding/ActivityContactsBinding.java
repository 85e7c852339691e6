/*
 * Gives typed access to the contacts screen's add text, custom list, inner layout and top bar,
 * built either by inflating the layout or by binding an existing tree. Both inflate overloads end
 * in bind, which checks the four children in order and throws on the first missing one. The
 * binding holds two different LinearLayouts: the tree's root, returned by getRoot, and a child
 * found by the root_view id, exposed as the public rootView field.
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
import com.belratro.view.recyclerview.CustomRecyclerView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityContactsBinding implements ViewBinding {
  /**
   * Outer root of the tree. The trailing underscore keeps it apart from the public rootView field,
   * which holds a child view and not this one.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final CustomRecyclerView recycelerview;

  /**
   * Child with id root_view, found below the root. Callers that want the top of the tree must use
   * getRoot instead.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityContactsBinding(@NonNull LinearLayout rootView_, @NonNull TextView addTv,
      @NonNull CustomRecyclerView recycelerview, @NonNull LinearLayout rootView,
      @NonNull QMUITopBar topbar) {
    this.rootView_ = rootView_;
    this.addTv = addTv;
    this.recycelerview = recycelerview;
    this.rootView = rootView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add_tv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.recycelerview;
      CustomRecyclerView recycelerview = ViewBindings.findChildViewById(rootView, id);
      if (recycelerview == null) {
        break missingId;
      }

      id = R.id.root_view;
      // This local rootView_ holds the root_view child, while the parameter rootView is the whole
      // tree. The two swap places relative to the field names when passed to the constructor.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast root fills the private rootView_ field, and the found child fills the public
      // rootView field.
      return new ActivityContactsBinding((LinearLayout) rootView, addTv, recycelerview, rootView_,
          topbar);
    }
    // The message names whichever of add_tv, recycelerview, root_view or topbar was the last id
    // set before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
