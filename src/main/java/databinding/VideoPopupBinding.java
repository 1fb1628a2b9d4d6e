/*
 * Exposes the views of the dialog_video layout as typed final fields: a close view, a title, a
 * controls row with a play icon, a ProgressBar and a duration text, under a FrameLayout root.
 * Creation always goes through bind, either directly on an existing view or via inflate. bind
 * searches the root's descendants for the six ids in field order and builds the binding only if
 * none is missing. If one is missing, it throws with that view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds dialog_video.xml. */
public final class VideoPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View closeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView durationView;

  /**
   * Private constructor; bind is its only caller and passes views already checked for null.
   */
  private VideoPopupBinding(@NonNull FrameLayout rootView, @NonNull View closeView, @NonNull TextView titleView, @NonNull LinearLayout controlsLayout, @NonNull ImageView playIcon, @NonNull ProgressBar progressBar, @NonNull TextView durationView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.titleView = titleView;
    this.controlsLayout = controlsLayout;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.durationView = durationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the FrameLayout root itself; attaching, when
    // requested, is a separate addView step.
    View root = inflater.inflate(R.layout.dialog_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written just before its lookup, so on a break id identifies the missing view. For
    // example, a layout without durationView fails on the sixth lookup, after the first five
    // succeeded.
    missingId: {
      id = R.id.closeView;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.controlsLayout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.durationView;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new VideoPopupBinding((FrameLayout) rootView, closeView, titleView, controlsLayout, playIcon, progressBar, durationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
