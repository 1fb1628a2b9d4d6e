/*
 * Binds the video_player layout to typed fields. inflate builds the tree from the layout resource,
 * and bind looks up seven required children by id, including an ExoPlayer StyledPlayerView and a
 * plain View. bind then hands them, with the ConstraintLayout root, to the constructor. Each child
 * has exactly one field. bind throws for the first child it cannot find and casts the root to
 * ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.noober.background.view.BLTextView;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final BLTextView backgroundTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final StyledPlayerView playerView;

  /**
   * Typed only as View, so a view of any class with id video_view satisfies bind's lookup.
   */
  @NonNull
  public final View view;

  public VideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull TextView firstTextView, @NonNull BLTextView backgroundTextView,
      @NonNull TextView secondTextView, @NonNull StyledPlayerView playerView,
      @NonNull View view) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.firstTextView = firstTextView;
    this.backgroundTextView = backgroundTextView;
    this.secondTextView = secondTextView;
    this.playerView = playerView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's root rather than parent, which is
    // what bind must receive; attaching is done below only when asked.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    // addView requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // A break exits this block with id set to the lookup that failed, skipping the return. For
    // example, if video_player_view is absent, id holds that value and the code after the block
    // builds the message from it.
    missingId: {
      id = R.id.video_first_image_view;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.video_second_image_view;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.video_first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.video_background_text_view;
      BLTextView backgroundTextView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTextView == null) {
        break missingId;
      }

      id = R.id.video_second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      // The lookup result is cast to StyledPlayerView on assignment. A child with this id but
      // another class therefore throws ClassCastException instead of reaching the missing-id path.
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.video_view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException when the root given to bind is not a ConstraintLayout.
      return new VideoPlayerBinding((ConstraintLayout) rootView, firstImageView, secondImageView,
          firstTextView, backgroundTextView, secondTextView, playerView, view);
    }
    // Builds the message from the resource name, of the form package:id/entry. The
    // NullPointerException means bind never returns a binding with a missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
