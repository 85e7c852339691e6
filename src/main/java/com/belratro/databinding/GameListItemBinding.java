/*
 * Binds the game_list_item layout. The LinearLayout root holds an image, five TextViews and a
 * ShadowLinearLayout. inflate creates the tree and optionally adds it to a parent, then bind looks
 * up the seven children by ID and builds the binding. A missing child aborts with a
 * NullPointerException naming that child's resource name, and no binding is returned.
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
import com.belratro.view.shadow.ShadowLinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class GameListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The QMUI rounded image view. The layout element with this ID must be that class for the typed
   * lookup in bind to succeed.
   */
  @NonNull
  public final QMUIRadiusImageView gameItemImg;

  @NonNull
  public final TextView gameItemTimeTv;

  @NonNull
  public final TextView gameItemTitleGroup;

  @NonNull
  public final TextView gameItemTitleTv;

  @NonNull
  public final TextView gameStatusTv;

  /**
   * A ShadowLinearLayout nested inside the root, not the root itself; getRoot returns the plain
   * LinearLayout. The same ID list_layout is a plain LinearLayout in FragmentVenueDateBinding.
   * Each binding searches only its own tree, so one ID can carry a different type in each layout.
   */
  @NonNull
  public final ShadowLinearLayout listLayout;

  @NonNull
  public final TextView statusMsgTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private GameListItemBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView gameItemImg, @NonNull TextView gameItemTimeTv,
      @NonNull TextView gameItemTitleGroup, @NonNull TextView gameItemTitleTv,
      @NonNull TextView gameStatusTv, @NonNull ShadowLinearLayout listLayout,
      @NonNull TextView statusMsgTv) {
    this.rootView = rootView;
    this.gameItemImg = gameItemImg;
    this.gameItemTimeTv = gameItemTimeTv;
    this.gameItemTitleGroup = gameItemTitleGroup;
    this.gameItemTitleTv = gameItemTitleTv;
    this.gameStatusTv = gameStatusTv;
    this.listLayout = listLayout;
    this.statusMsgTv = statusMsgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML stay unapplied until
    // a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent
    // without adding it. The manual addView below runs only when attaching is asked for.
    View root = inflater.inflate(R.layout.game_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID gets reported when more than one child is missing. Here
      // game_item_img is checked first.
      id = R.id.game_item_img;
      QMUIRadiusImageView gameItemImg = ViewBindings.findChildViewById(rootView, id);
      if (gameItemImg == null) {
        break missingId;
      }

      id = R.id.game_item_time_tv;
      TextView gameItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (gameItemTimeTv == null) {
        break missingId;
      }

      id = R.id.game_item_title_group;
      TextView gameItemTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (gameItemTitleGroup == null) {
        break missingId;
      }

      id = R.id.game_item_title_tv;
      TextView gameItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameItemTitleTv == null) {
        break missingId;
      }

      id = R.id.game_status_tv;
      TextView gameStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (gameStatusTv == null) {
        break missingId;
      }

      id = R.id.list_layout;
      ShadowLinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.status_msg_tv;
      TextView statusMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (statusMsgTv == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all seven lookups succeed. A root of another type
      // throws ClassCastException at this point.
      return new GameListItemBinding((LinearLayout) rootView, gameItemImg, gameItemTimeTv,
          gameItemTitleGroup, gameItemTitleTv, gameStatusTv, listLayout, statusMsgTv);
    }
    // Converts the ID that failed into its resource name, so the message points at the XML entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
