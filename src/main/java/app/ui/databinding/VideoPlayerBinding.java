package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import in.FeedIds;
import l4.ViewBinding;
import l4.ViewBindings;

/**
 * Uses the same child IDs as VideoItemBinding, but the root is a FrameLayout from a different
 * layout. Passing a VideoItemBinding root here fails on the cast.
 */
public final class VideoPlayerBinding implements ViewBinding {
  @g.NonNull
  public final FrameLayout rootView;

  @g.NonNull
  public final ImageView leftImage;

  @g.NonNull
  public final ImageView rightImage;

  @g.NonNull
  public final TextView titleText;

  @g.NonNull
  public final StyledPlayerView playerView;

  public VideoPlayerBinding(@g.NonNull FrameLayout rootView, @g.NonNull ImageView leftImage,
      @g.NonNull ImageView rightImage, @g.NonNull TextView titleText,
      @g.NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.playerView = playerView;
  }

  @g.NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @g.NonNull
  public static VideoPlayerBinding inflate(@g.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @g.NonNull
  public static VideoPlayerBinding inflate(@g.NonNull LayoutInflater inflater,
      @g.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root, then added to parent by hand. If
    // attachToParent is true and parent is null, this throws NullPointerException.
    View root = inflater.inflate(FeedIds.LayoutIds.B3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @g.NonNull
  public static VideoPlayerBinding bind(@g.NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, and id then holds its ID for the message.
    missingId: {
      id = FeedIds.IdRes.ub;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = FeedIds.IdRes.vb;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Tr;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Ws;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new VideoPlayerBinding((FrameLayout) rootView, leftImage, rightImage, titleText, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
