/*
 * Binds the fragment_venue_date layout. inflate builds the tree, and bind finds five children in
 * order: two LinearLayouts, two MyHorizontalScrollView instances and a RecyclerView. It then wraps
 * them with the LinearLayout root. The first child that cannot be found stops the binding, and
 * bind throws with that child's resource name.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.belratro.widget.MyHorizontalScrollView;

public final class FragmentVenueDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * scrollView and siteScroll share the same custom type and are told apart only by their IDs,
   * scroll_view and site_scroll. If those IDs were swapped in the XML, the fields would bind
   * swapped without any error.
   */
  @NonNull
  public final MyHorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout siteItemLayout;

  @NonNull
  public final MyHorizontalScrollView siteScroll;

  /**
   * The binding only stores the RecyclerView. It sets no adapter and no layout manager, so the
   * caller has to supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView timeRc;

  private FragmentVenueDateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listLayout,
      @NonNull MyHorizontalScrollView scrollView, @NonNull LinearLayout siteItemLayout,
      @NonNull MyHorizontalScrollView siteScroll, @NonNull RecyclerView timeRc) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.scrollView = scrollView;
    this.siteItemLayout = siteItemLayout;
    this.siteScroll = siteScroll;
    this.timeRc = timeRc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVenueDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVenueDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params. When attachToParent is true,
    // the root is added by hand, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_venue_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVenueDateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups below run in order, and each null breaks to the error path with id still set to
    // the ID that failed.
    missingId: {
      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MyHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.site_item_layout;
      LinearLayout siteItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (siteItemLayout == null) {
        break missingId;
      }

      id = R.id.site_scroll;
      MyHorizontalScrollView siteScroll = ViewBindings.findChildViewById(rootView, id);
      if (siteScroll == null) {
        break missingId;
      }

      id = R.id.time_rc;
      RecyclerView timeRc = ViewBindings.findChildViewById(rootView, id);
      if (timeRc == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A layout whose root element is any other type throws
      // ClassCastException once all five children are found.
      return new FragmentVenueDateBinding((LinearLayout) rootView, listLayout, scrollView,
          siteItemLayout, siteScroll, timeRc);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
