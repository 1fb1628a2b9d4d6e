/*
 * Binds the effects_panel layout to typed fields. inflate builds the view tree, and bind checks
 * that each required child exists under the root before passing the found views and the root to
 * the constructor. The constructor stores them and then fills a second group of fields by plain
 * findViewById on the root. A missing required child stops binding with a NullPointerException
 * naming its id. A missing view from the second group only leaves its field null. Every field is
 * final and assigned once in the constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faceunity.nama.ui.FaceUnityEffectsView;
import com.garrovia.chat.common.view.innerrefresh.AvatarView;
import com.noober.background.view.BLLinearLayout;

import resource.R;

public final class EffectsPanelBinding implements ViewBinding {
  /**
   * This field and the others up to tvCallTime are filled in the constructor by findViewById on
   * the root, not by bind, so bind never checks them. Any whose id is absent from the inflated
   * tree stays null despite the annotation. A view of another class under that id fails the
   * assignment with ClassCastException.
   */
  @NonNull
  public final TextView tvPending;
  @NonNull
  public final BLLinearLayout bllWaitTime;
  @NonNull
  public final TextView tvWaitTime;
  @NonNull
  public final TextView btnSetMic;
  @NonNull
  public final TextView btnSetSpeker;
  @NonNull
  public final TextView btnSetCamera;
  @NonNull
  public final TextureView bigPreview;
  @NonNull
  public final TextureView smallPreview;
  @NonNull
  public final ConstraintLayout clInsertOrder;
  @NonNull
  public final FaceUnityEffectsView faceUnityView;
  @NonNull
  public final AvatarView ivRemotePendingHead;
  @NonNull
  public final TextView tvRemotePendingName;
  @NonNull
  public final TextView startButton;
  @NonNull
  public final TextView btnHangUp;
  @NonNull
  public final TextView btnBeauty;
  /**
   * Typed as plain View, so any view class carrying face_bar_outside fits.
   */
  @NonNull
  public final View faceBarOutside;
  @NonNull
  public final TextView btnSwitchCamera;
  @NonNull
  public final TextView btnMinimize;
  @NonNull
  public final TextView btnGift;
  @NonNull
  public final ConstraintLayout bigMyCloseView;
  @NonNull
  public final ConstraintLayout smallMyCloseView;
  @NonNull
  public final ImageView ivBigMyHead;
  @NonNull
  public final ImageView ivSmallMyHead;
  @NonNull
  public final TextView tvBigMyName;
  @NonNull
  public final ConstraintLayout clAllButton;
  @NonNull
  public final CardView cvSmallPreview;
  @NonNull
  public final RelativeLayout rlFaceBar;
  @NonNull
  public final ConstraintLayout clBottomButton;
  @NonNull
  public final TextView tvPunishTime;
  @NonNull
  public final TextView tvCallTime;
  /**
   * The root of the bound tree, returned by getRoot. It is also the object held in bottomPanel.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextureView previewTexture;

  @NonNull
  public final BLLinearLayout bodyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ConstraintLayout centerPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

  /**
   * Not looked up by id: bind passes the root itself here. bottomPanel and rootView are therefore
   * the same ConstraintLayout, and changes through one show through the other.
   */
  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FaceUnityEffectsView effectsView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextureView cameraTexture;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Filled by bind from the view with id guideline_center, not from a guideline_end id.
   */
  @NonNull
  public final Guideline guidelineEnd;

  /**
   * Takes the required views that bind has already found, in this parameter order. The argument
   * order in bind's call must match exactly: several parameters share a type, so a swap would
   * still compile and bind the wrong view.
   */
  public EffectsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull TextureView previewTexture,
      @NonNull BLLinearLayout bodyLayout, @NonNull TextView titleText, @NonNull Button actionButton,
      @NonNull TextView subtitleText, @NonNull TextView infoText, @NonNull TextView timeText,
      @NonNull TextView countText, @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull ConstraintLayout leftPanel, @NonNull ConstraintLayout centerPanel,
      @NonNull ConstraintLayout rightPanel, @NonNull ConstraintLayout bottomPanel,
      @NonNull CardView cardView, @NonNull FaceUnityEffectsView effectsView,
      @NonNull ImageView iconImage, @NonNull ImageView closeIcon, @NonNull AvatarView avatarView,
      @NonNull ImageView coverImage, @NonNull RelativeLayout overlayLayout,
      @NonNull FrameLayout frameLayout, @NonNull TextureView cameraTexture,
      @NonNull Button cancelButton, @NonNull TextView durationText, @NonNull TextView sizeText,
      @NonNull TextView dateText, @NonNull TextView nameText, @NonNull TextView tipText,
      @NonNull TextView hintText, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.previewTexture = previewTexture;
    this.bodyLayout = bodyLayout;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.timeText = timeText;
    this.countText = countText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.leftPanel = leftPanel;
    this.centerPanel = centerPanel;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
    this.cardView = cardView;
    this.effectsView = effectsView;
    this.iconImage = iconImage;
    this.closeIcon = closeIcon;
    this.avatarView = avatarView;
    this.coverImage = coverImage;
    this.overlayLayout = overlayLayout;
    this.frameLayout = frameLayout;
    this.cameraTexture = cameraTexture;
    this.cancelButton = cancelButton;
    this.durationText = durationText;
    this.sizeText = sizeText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.tipText = tipText;
    this.hintText = hintText;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    // These lookups run only after every parameter is stored. findViewById on the root matches the
    // root itself as well as its whole subtree, returning the first view with each id.
    this.tvPending = rootView.findViewById(R.id.tv_pending);
    this.bllWaitTime = rootView.findViewById(R.id.bll_wait_time);
    this.tvWaitTime = rootView.findViewById(R.id.tv_wait_time);
    this.btnSetMic = rootView.findViewById(R.id.btn_set_mic);
    this.btnSetSpeker = rootView.findViewById(R.id.btn_set_speker);
    this.btnSetCamera = rootView.findViewById(R.id.btn_set_camera);
    this.bigPreview = rootView.findViewById(R.id.big_preview);
    this.smallPreview = rootView.findViewById(R.id.small_preview);
    this.clInsertOrder = rootView.findViewById(R.id.cl_insert_order);
    this.faceUnityView = rootView.findViewById(R.id.face_unity_view);
    this.ivRemotePendingHead = rootView.findViewById(R.id.iv_remote_pending_head);
    this.tvRemotePendingName = rootView.findViewById(R.id.tv_remote_pending_name);
    this.startButton = rootView.findViewById(R.id.start_button);
    this.btnHangUp = rootView.findViewById(R.id.btn_hang_up);
    this.btnBeauty = rootView.findViewById(R.id.btn_beauty);
    this.faceBarOutside = rootView.findViewById(R.id.face_bar_outside);
    this.btnSwitchCamera = rootView.findViewById(R.id.btn_switch_camera);
    this.btnMinimize = rootView.findViewById(R.id.btn_minimize);
    this.btnGift = rootView.findViewById(R.id.btn_gift);
    this.bigMyCloseView = rootView.findViewById(R.id.big_my_close_view);
    this.smallMyCloseView = rootView.findViewById(R.id.small_my_close_view);
    this.ivBigMyHead = rootView.findViewById(R.id.iv_big_my_head);
    this.ivSmallMyHead = rootView.findViewById(R.id.iv_small_my_head);
    this.tvBigMyName = rootView.findViewById(R.id.tv_big_my_name);
    this.clAllButton = rootView.findViewById(R.id.cl_all_button);
    this.cvSmallPreview = rootView.findViewById(R.id.cv_small_preview);
    this.rlFaceBar = rootView.findViewById(R.id.rl_face_bar);
    this.clBottomButton = rootView.findViewById(R.id.cl_bottom_button);
    this.tvPunishTime = rootView.findViewById(R.id.tv_punish_time);
    this.tvCallTime = rootView.findViewById(R.id.tv_call_time);
  }

  /**
   * Hands back the same root that bind received, so callers can set it as content or add it to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached
   * anywhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static EffectsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. The false flag
    // keeps inflate from attaching and returning the parent, so bind always receives the inflated
    // root; the explicit addView below does the attaching instead.
    View root = inflater.inflate(R.layout.effects_panel, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout containing the required ids, whether
   * inflated here or elsewhere. The root cast throws ClassCastException for any other root type.
   */
  @NonNull
  public static EffectsPanelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, and a failed check breaks out of this block.
    // After the block, id therefore names the first missing view in this order. If all views are
    // found, the return inside the block is reached and the throw below is skipped.
    missingId: {
      id = R.id.header_layout;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. The result is cast to the declared type, so a view with the right id but another
      // class fails here with ClassCastException rather than with the missing-view error.
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.preview_texture;
      TextureView previewTexture = ViewBindings.findChildViewById(rootView, id);
      if (previewTexture == null) {
        break missingId;
      }

      id = R.id.body_layout;
      BLLinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.left_panel;
      ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.center_panel;
      ConstraintLayout centerPanel = ViewBindings.findChildViewById(rootView, id);
      if (centerPanel == null) {
        break missingId;
      }

      id = R.id.right_panel;
      ConstraintLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // bottomPanel is the root itself, cast to ConstraintLayout with no lookup. This cast runs
      // before the remaining lookups, so a root of another type fails here even if later views are
      // also missing.
      ConstraintLayout bottomPanel = (ConstraintLayout) rootView;

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.effects_view;
      FaceUnityEffectsView effectsView = ViewBindings.findChildViewById(rootView, id);
      if (effectsView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.camera_texture;
      TextureView cameraTexture = ViewBindings.findChildViewById(rootView, id);
      if (cameraTexture == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // guidelineEnd is bound to the guideline_center id. A layout with only a guideline_end
      // guideline fails here, with guideline_center named in the message.
      id = R.id.guideline_center;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is passed first as the root and again in
      // the bottomPanel slot.
      return new EffectsPanelBinding((ConstraintLayout) rootView, headerLayout, previewTexture,
          bodyLayout, titleText, actionButton, subtitleText, infoText, timeText, countText,
          primaryButton, secondaryButton, leftPanel, centerPanel, rightPanel, bottomPanel, cardView,
          effectsView, iconImage, closeIcon, avatarView, coverImage, overlayLayout, frameLayout,
          cameraTexture, cancelButton, durationText, sizeText, dateText, nameText, tipText,
          hintText, guidelineStart, guidelineEnd);
    }
    // getResourceName turns the stored id into a package:id/entry string. For example, if
    // card_view is absent while all earlier views exist, id still equals R.id.card_view and the
    // message ends in :id/card_view. getResourceName itself throws Resources.NotFoundException if
    // the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
