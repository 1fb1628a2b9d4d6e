/*
 * Binds layout_video, a FrameLayout holding a StyledPlayerView, either inflated on its own or,
 * through bind, as the layout included in the moment item. bind requires playerView and builds the
 * binding only if it is found. ivVideoFirst is resolved afterwards, in the constructor.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import com.example.chatapp.R;

/** Binds layout_video.xml. */
public final class LayoutVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final android.widget.ImageView ivVideoFirst;

  private LayoutVideoBinding(@NonNull FrameLayout rootView, @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
    // Looked up with findViewById on the root instead of through the checked lookups in bind. A
    // layout without this ID therefore still binds, and the field then holds whatever findViewById
    // returns, which is null.
    this.ivVideoFirst = rootView.findViewById(R.id.ivVideoFirst);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The cast assumes the root, including the view passed in by ItemLifeMomentBinding, is a
      // FrameLayout.
      return new LayoutVideoBinding((FrameLayout) rootView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
