/*
 * Gives typed access to the views of the activity_pay_setting layout, so callers need not look
 * them up by id. Both inflate overloads build the view tree and pass it to bind. bind resolves
 * five child views in a fixed order and only then calls the private constructor. So an instance
 * exists only when every public field holds a view that was found.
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
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityPaySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aliOpenTv;

  @NonNull
  public final TextView aliOpeningTv;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView wechatOpenTv;

  @NonNull
  public final TextView wechatOpeningTv;

  private ActivityPaySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView aliOpenTv,
      @NonNull TextView aliOpeningTv, @NonNull QMUITopBar topbar, @NonNull TextView wechatOpenTv,
      @NonNull TextView wechatOpeningTv) {
    this.rootView = rootView;
    this.aliOpenTv = aliOpenTv;
    this.aliOpeningTv = aliOpeningTv;
    this.topbar = topbar;
    this.wechatOpenTv = wechatOpenTv;
    this.wechatOpeningTv = wechatOpeningTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root and not the parent, while parent
    // still supplies the root's layout parameters. When attachToParent is true, the root is added
    // by hand below, so parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pay_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so on the first null the break leaves id naming that
    // view and later views go unchecked. For example, if both topbar and wechat_opening_tv were
    // absent, the error would name topbar.
    missingId: {
      id = R.id.ali_open_tv;
      TextView aliOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (aliOpenTv == null) {
        break missingId;
      }

      id = R.id.ali_opening_tv;
      TextView aliOpeningTv = ViewBindings.findChildViewById(rootView, id);
      if (aliOpeningTv == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.wechat_open_tv;
      TextView wechatOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatOpenTv == null) {
        break missingId;
      }

      id = R.id.wechat_opening_tv;
      TextView wechatOpeningTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatOpeningTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityPaySettingBinding((LinearLayout) rootView, aliOpenTv, aliOpeningTv, topbar,
          wechatOpenTv, wechatOpeningTv);
    }
    // Reached only through a break. It turns the failing id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
