/*
 * Gives typed access to the views of the dialog_video_card layout: a FrameLayout root holding
 * three numbered sets of title, content and status TextViews, plus a close view. inflate turns the
 * layout resource into a view tree and passes its root to bind. bind resolves all ten children by
 * id before calling the private constructor. Because of that order, either a binding comes back
 * with every field set, or a NullPointerException names the first id that was absent. The binding
 * keeps no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds dialog_video_card.xml. */
public final class VideoCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemTitle1;

  @NonNull
  public final TextView tvItemContent1;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvItemTitle2;

  @NonNull
  public final TextView tvItemContent2;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvItemTitle3;

  @NonNull
  public final TextView tvItemContent3;

  @NonNull
  public final TextView tvStatus3;

  @NonNull
  public final View closeButton;

  /**
   * Private, so instances come only from bind, which calls it only after all ten lookups returned
   * a view.
   */
  private VideoCardBinding(@NonNull FrameLayout rootView, @NonNull TextView tvItemTitle1, @NonNull TextView tvItemContent1, @NonNull TextView tvStatus1, @NonNull TextView tvItemTitle2, @NonNull TextView tvItemContent2, @NonNull TextView tvStatus2, @NonNull TextView tvItemTitle3, @NonNull TextView tvItemContent3, @NonNull TextView tvStatus3, @NonNull View closeButton) {
    this.rootView = rootView;
    this.tvItemTitle1 = tvItemTitle1;
    this.tvItemContent1 = tvItemContent1;
    this.tvStatus1 = tvStatus1;
    this.tvItemTitle2 = tvItemTitle2;
    this.tvItemContent2 = tvItemContent2;
    this.tvStatus2 = tvStatus2;
    this.tvItemTitle3 = tvItemTitle3;
    this.tvItemContent3 = tvItemContent3;
    this.tvStatus3 = tvStatus3;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root then has no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the FrameLayout root itself. The parent, if
    // any, still shapes the root's layout params, and addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.dialog_video_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns every failed lookup into one exit. id is set before each search, so
    // on a break it holds the id of the child that was missing, for example closeButton if only
    // that view is absent.
    missingId: {
      id = R.id.tvItemTitle1;
      TextView tvItemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle1 == null) {
        break missingId;
      }

      id = R.id.tvItemContent1;
      TextView tvItemContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent1 == null) {
        break missingId;
      }

      id = R.id.tvStatus1;
      TextView tvStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tvItemTitle2;
      TextView tvItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle2 == null) {
        break missingId;
      }

      id = R.id.tvItemContent2;
      TextView tvItemContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent2 == null) {
        break missingId;
      }

      id = R.id.tvStatus2;
      TextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = R.id.tvItemTitle3;
      TextView tvItemTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle3 == null) {
        break missingId;
      }

      id = R.id.tvItemContent3;
      TextView tvItemContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent3 == null) {
        break missingId;
      }

      id = R.id.tvStatus3;
      TextView tvStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus3 == null) {
        break missingId;
      }

      id = R.id.closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new VideoCardBinding((FrameLayout) rootView, tvItemTitle1, tvItemContent1, tvStatus1, tvItemTitle2, tvItemContent2, tvStatus2, tvItemTitle3, tvItemContent3, tvStatus3, closeButton);
    }
    // Runs only when a lookup broke out of the block; the resource name makes the message readable
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
