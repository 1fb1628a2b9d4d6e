/*
 * Binds the profile layout to typed fields. inflate builds the tree and hands it to bind. bind
 * checks each required child id in turn and stops at the first missing one with a
 * NullPointerException naming it; otherwise it passes the found views and the root to the
 * constructor. The constructor stores them and then fills a second set of fields by findViewById
 * on the root, which bind never checks. Several fields are bound to ids with different names, so
 * the id used in bind, not the field name, decides which layout view a field refers to.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.innerrefresh.AvatarView;
import com.noober.background.view.BLLinearLayout;

import resource.R;

public final class ProfileBinding implements ViewBinding {
  /**
   * From here to tvPunishTime, fields come from findViewById in the constructor. A missing id
   * leaves the field null, because nothing checks these results.
   */
  @NonNull
  public final TextView tvPending;
  @NonNull
  public final TextView btnSetMic;
  @NonNull
  public final TextView btnSetSpeker;
  @NonNull
  public final AvatarView ivHead;
  @NonNull
  public final TextView tvUserName;
  @NonNull
  public final BLLinearLayout bllWaitTime;
  @NonNull
  public final TextView tvWaitTime;
  @NonNull
  public final ConstraintLayout clInsertOrder;
  @NonNull
  public final ImageView ivCallImg;
  @NonNull
  public final ConstraintLayout clAllButton;
  @NonNull
  public final TextView startButton;
  @NonNull
  public final AvatarView ivHeadPending;
  @NonNull
  public final TextView tvUserNamePending;
  @NonNull
  public final AvatarView ivMyHead;
  @NonNull
  public final TextView tvMyUserName;
  @NonNull
  public final TextView tvPunishTime;
  /**
   * Root of the tree, returned by getRoot and also held in tagsPanel.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout bodyLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button editButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button followButton;

  @NonNull
  public final ConstraintLayout infoPanel;

  @NonNull
  public final ConstraintLayout statsPanel;

  /**
   * Always the same object as rootView, since bind assigns the root here instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout tagsPanel;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final AvatarView friendAvatarView;

  @NonNull
  public final AvatarView guestAvatarView;

  @NonNull
  public final Button messageButton;

  @NonNull
  public final TextView followCountText;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * Parameter order must match the argument order in bind's call exactly. Many parameters share
   * the TextView, Button or AvatarView types, so a swapped argument would still compile and bind
   * the wrong view.
   */
  public ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull BLLinearLayout bodyLayout,
      @NonNull TextView nameText, @NonNull Button editButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull Button followButton,
      @NonNull ConstraintLayout infoPanel, @NonNull ConstraintLayout statsPanel,
      @NonNull ConstraintLayout tagsPanel, @NonNull ImageView coverImage,
      @NonNull AvatarView avatarView, @NonNull AvatarView friendAvatarView,
      @NonNull AvatarView guestAvatarView, @NonNull Button messageButton,
      @NonNull TextView followCountText, @NonNull TextView fansCountText,
      @NonNull TextView likeCountText, @NonNull TextView idText, @NonNull TextView levelText,
      @NonNull TextView signText, @NonNull TextView locationText, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.nameText = nameText;
    this.editButton = editButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.followButton = followButton;
    this.infoPanel = infoPanel;
    this.statsPanel = statsPanel;
    this.tagsPanel = tagsPanel;
    this.coverImage = coverImage;
    this.avatarView = avatarView;
    this.friendAvatarView = friendAvatarView;
    this.guestAvatarView = guestAvatarView;
    this.messageButton = messageButton;
    this.followCountText = followCountText;
    this.fansCountText = fansCountText;
    this.likeCountText = likeCountText;
    this.idText = idText;
    this.levelText = levelText;
    this.signText = signText;
    this.locationText = locationText;
    this.guidelineStart = guidelineStart;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    // Runs after all parameters are stored. findViewById searches the root and all its
    // descendants, returning the first view carrying each id.
    this.tvPending = rootView.findViewById(R.id.tv_pending);
    this.btnSetMic = rootView.findViewById(R.id.btn_set_mic);
    this.btnSetSpeker = rootView.findViewById(R.id.btn_set_speker);
    this.ivHead = rootView.findViewById(R.id.iv_head);
    this.tvUserName = rootView.findViewById(R.id.tv_user_name);
    this.bllWaitTime = rootView.findViewById(R.id.bll_wait_time);
    this.tvWaitTime = rootView.findViewById(R.id.tv_wait_time);
    this.clInsertOrder = rootView.findViewById(R.id.cl_insert_order);
    this.ivCallImg = rootView.findViewById(R.id.iv_call_img);
    this.clAllButton = rootView.findViewById(R.id.cl_all_button);
    this.startButton = rootView.findViewById(R.id.start_button);
    this.ivHeadPending = rootView.findViewById(R.id.iv_head_pending);
    this.tvUserNamePending = rootView.findViewById(R.id.tv_user_name_pending);
    this.ivMyHead = rootView.findViewById(R.id.iv_my_head);
    this.tvMyUserName = rootView.findViewById(R.id.tv_my_user_name);
    this.tvPunishTime = rootView.findViewById(R.id.tv_punish_time);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent layout params and stays detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the inflated root layout params suited to that parent
    // without attaching it, so the returned view is the inflated root that bind expects. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // id is updated before each search, so when a check fails and breaks out of this block, the
    // throw below reports exactly the missing view. For example, if user_avatar is absent but the
    // views before it exist, the message ends in :id/user_avatar.
    missingId: {
      id = R.id.body_layout;
      BLLinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      // nameText is bound to the title_text id. The next lookups also map fields to ids with
      // different names: editButton to action_button, titleText to time_text, subtitleText to
      // count_text and followButton to secondary_button.
      id = R.id.title_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      // infoPanel comes from left_panel and statsPanel from right_panel.
      id = R.id.left_panel;
      ConstraintLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.right_panel;
      ConstraintLayout statsPanel = ViewBindings.findChildViewById(rootView, id);
      if (statsPanel == null) {
        break missingId;
      }

      // tagsPanel is the root itself, with no lookup. The cast happens here, before the later
      // lookups, so a root of another type throws ClassCastException even when later views are
      // missing.
      ConstraintLayout tagsPanel = (ConstraintLayout) rootView;

      // coverImage is bound to background_image, and next avatarView to user_avatar.
      id = R.id.background_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.friend_avatar;
      AvatarView friendAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (friendAvatarView == null) {
        break missingId;
      }

      id = R.id.guest_avatar;
      AvatarView guestAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (guestAvatarView == null) {
        break missingId;
      }

      // messageButton is bound to cancel_button. Below, followCountText comes from size_text,
      // likeCountText from date_text, idText from name_text and locationText from hint_text.
      id = R.id.cancel_button;
      Button messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView followCountText = ViewBindings.findChildViewById(rootView, id);
      if (followCountText == null) {
        break missingId;
      }

      id = R.id.fans_count_text;
      TextView fansCountText = ViewBindings.findChildViewById(rootView, id);
      if (fansCountText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.sign_text;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root appears twice, as rootView and again
      // as tagsPanel.
      return new ProfileBinding((ConstraintLayout) rootView, bodyLayout, nameText, editButton,
          titleText, subtitleText, followButton, infoPanel, statsPanel, tagsPanel, coverImage,
          avatarView, friendAvatarView, guestAvatarView, messageButton, followCountText,
          fansCountText, likeCountText, idText, levelText, signText, locationText, guidelineStart,
          guidelineCenter, guidelineEnd);
    }
    // The id is turned into its package:id/entry name for the message. A lookup that found a view
    // of the wrong class never gets here, because the cast in that assignment throws
    // ClassCastException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
