/*
 * Binds the fragment_user layout to typed fields. inflate builds the view tree from the layout
 * resource and hands the root to bind. bind looks up thirteen child views by ID and passes them,
 * with the root, to the private constructor. Every field is final and set once, so a binding
 * always points at the tree it was built from. If any lookup finds nothing, no binding is created
 * and bind throws, naming the first missing ID. The root must be a LinearLayout, because bind
 * casts it to one.
 */
package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class FragmentUserBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which hands it back already typed
   * as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final LinearLayout payView;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final LinearLayout reservationView;

  @NonNull
  public final LinearLayout sathleteView;

  @NonNull
  public final LinearLayout settingView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout trophyView;

  /**
   * Typed as the QMUI rounded image view. The element with ID user_img must be that class or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView userImg;

  @NonNull
  public final TextView usernameTv;

  @NonNull
  public final TextView versionTv;

  /**
   * Private, so instances come only from bind. It stores the references without checking them,
   * because bind has already rejected every null lookup before getting here.
   */
  private FragmentUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout centerView,
      @NonNull RelativeLayout header, @NonNull Button logoutBtn, @NonNull LinearLayout payView,
      @NonNull TextView phoneTv, @NonNull LinearLayout reservationView,
      @NonNull LinearLayout sathleteView, @NonNull LinearLayout settingView, @NonNull TextView title,
      @NonNull LinearLayout trophyView, @NonNull QMUIRadiusImageView userImg,
      @NonNull TextView usernameTv, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.header = header;
    this.logoutBtn = logoutBtn;
    this.payView = payView;
    this.phoneTv = phoneTv;
    this.reservationView = reservationView;
    this.sathleteView = sathleteView;
    this.settingView = settingView;
    this.title = title;
    this.trophyView = trophyView;
    this.userImg = userImg;
    this.usernameTv = usernameTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent the inflater cannot build layout params for the
   * root, so the root's layout_ attributes from the XML are not applied until a container adds it.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller wants to attach. The parent is
    // used only to build the root's layout params, and the addView below attaches it by hand.
    // Passing attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a child view is missing, the root is already inside the parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the lookup that
    // failed.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, and only a run with
    // every view found reaches the return.
    missingId: {
      id = R.id.center_view;
      // Searches the descendants of rootView for the ID. The lookups run in a fixed order, so when
      // several views are missing, only the first one in this order is reported.
      LinearLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.pay_view;
      LinearLayout payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.reservation_view;
      LinearLayout reservationView = ViewBindings.findChildViewById(rootView, id);
      if (reservationView == null) {
        break missingId;
      }

      id = R.id.sathlete_view;
      LinearLayout sathleteView = ViewBindings.findChildViewById(rootView, id);
      if (sathleteView == null) {
        break missingId;
      }

      id = R.id.setting_view;
      LinearLayout settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trophy_view;
      LinearLayout trophyView = ViewBindings.findChildViewById(rootView, id);
      if (trophyView == null) {
        break missingId;
      }

      id = R.id.user_img;
      QMUIRadiusImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other type throws
      // ClassCastException here, after all the child lookups have succeeded.
      return new FragmentUserBinding((LinearLayout) rootView, centerView, header, logoutBtn,
          payView, phoneTv, reservationView, sathleteView, settingView, title, trophyView, userImg,
          usernameTv, versionTv);
    }
    // Turns the numeric ID into a readable name of the form package:id/entry, so the message shows
    // the XML ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException whose message carries the resource name,
    // for example "Missing required view with ID: " followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
