/*
 * Binds the player_item layout, a LinearLayout root with thumbnail and cover images, title,
 * subtitle, time and count texts, an overlay, two rows, like and comment counts and a
 * SimplePlayerView. bind checks thirteen ids in order and throws on the first absent one. The
 * constructor then adds four more references: container, which is the root itself, and a user
 * cover image, name and card text found by findViewById without any check. Those last three may be
 * null when the layout lacks them, while the thirteen checked views are present whenever the
 * binding comes from bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.domain.R;

import com.garrovia.chat.common.view.player.SimplePlayerView;

public final class PlayerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final SimplePlayerView playerView;

  /**
   * Alias of rootView, set in the constructor; both name the same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * This field and the two below are filled from the root in the constructor. Each is null when no
   * view with that id exists in the inflated tree.
   */
  @NonNull
  public final ImageView userCoverIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView cardTv;

  public PlayerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumbnailView,
      @NonNull TextView titleText, @NonNull RelativeLayout overlayLayout,
      @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull TextView countText,
      @NonNull ImageView coverImage, @NonNull ImageView playIcon, @NonNull LinearLayout bottomRow,
      @NonNull LinearLayout topRow, @NonNull TextView likeCount, @NonNull TextView commentCount,
      @NonNull SimplePlayerView playerView) {
    this.rootView = rootView;
    this.thumbnailView = thumbnailView;
    this.titleText = titleText;
    this.overlayLayout = overlayLayout;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.countText = countText;
    this.coverImage = coverImage;
    this.playIcon = playIcon;
    this.bottomRow = bottomRow;
    this.topRow = topRow;
    this.likeCount = likeCount;
    this.commentCount = commentCount;
    this.playerView = playerView;
    // These remaining fields are not constructor parameters, so even direct use of the constructor
    // derives them from rootView.
    this.container = rootView;
    this.userCoverIv = rootView.findViewById(R.id.user_cover_iv);
    this.nameTv = rootView.findViewById(R.id.name_tv);
    this.cardTv = rootView.findViewById(R.id.card_tv);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind. Attaching to parent
    // is done by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // id tracks the lookup in progress so the error path can name it. For example, if cover_image
    // is the first missing id, six views have already been found and the message reports
    // cover_image.
    missingId: {
      id = R.id.thumbnail_view;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.player_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.player_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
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

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.bottom_row;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.top_row;
      LinearLayout topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      // The player view is the last required child; once it is found, control reaches the return
      // and skips the error path below.
      id = R.id.player_view;
      SimplePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The LinearLayout cast must match the layout root type or it throws ClassCastException.
      return new PlayerItemBinding((LinearLayout) rootView, thumbnailView, titleText, overlayLayout,
          subtitleText, timeText, countText, coverImage, playIcon, bottomRow, topRow, likeCount,
          commentCount, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
