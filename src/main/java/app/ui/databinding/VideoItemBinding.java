package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import in.FeedIds;
import l4.ViewBinding;
import l4.ViewBindings;

/**
 * Uses the same four child IDs as VideoPlayerBinding but a different layout and a ConstraintLayout
 * root. A root bound by one fails the cast in the other.
 */
public final class VideoItemBinding implements ViewBinding {
  @g.NonNull
  public final ConstraintLayout rootView;

  @g.NonNull
  public final ImageView leftImage;

  @g.NonNull
  public final ImageView rightImage;

  @g.NonNull
  public final TextView titleText;

  @g.NonNull
  public final StyledPlayerView playerView;

  public VideoItemBinding(@g.NonNull ConstraintLayout rootView, @g.NonNull ImageView leftImage,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @g.NonNull
  public static VideoItemBinding inflate(@g.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @g.NonNull
  public static VideoItemBinding inflate(@g.NonNull LayoutInflater inflater,
      @g.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind gets the layout root rather than parent.
    // If attachToParent is true and parent is null, this throws NullPointerException.
    View root = inflater.inflate(FeedIds.LayoutIds.C3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @g.NonNull
  public static VideoItemBinding bind(@g.NonNull View rootView) {
    int id;
    // The first ID not found ends the block, and id keeps it for the error message below.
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new VideoItemBinding((ConstraintLayout) rootView, leftImage, rightImage, titleText, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
