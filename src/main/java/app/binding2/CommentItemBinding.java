/*
 * Gives typed access to the nine required views of the comment_item layout, such as the portrait,
 * nickname, rating bar and detail text. inflate builds the layout, optionally adds it to a parent,
 * and passes its root to bind. bind looks up each child by id in field order and constructs the
 * binding only once every lookup has succeeded; otherwise it throws naming the missing id. Callers
 * reach the views through the public final fields and the root through getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds comment_item.xml. */
public final class CommentItemBinding implements ViewBinding {
  /**
   * Held privately; getRoot exposes it as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView portraitView;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RatingBar rbComment;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final FrameLayout frameLayout;

  private CommentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView portraitView, @NonNull TextView tvNickName, @NonNull LinearLayout contentLayout, @NonNull TextView titleView, @NonNull ImageView imageView, @NonNull ImageView badgeImage, @NonNull RatingBar rbComment, @NonNull TextView detailView, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.portraitView = portraitView;
    this.tvNickName = tvNickName;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.imageView = imageView;
    this.badgeImage = badgeImage;
    this.rbComment = rbComment;
    this.detailView = detailView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only lends layout params and
    // the addView below attaches when asked. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. When a null result breaks out of this block, id still
    // holds the id that failed, and the lookups after it are skipped.
    missingId: {
      id = R.id.portraitView;
      ImageView portraitView = ViewBindings.findChildViewById(rootView, id);
      if (portraitView == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.rbComment;
      RatingBar rbComment = ViewBindings.findChildViewById(rootView, id);
      if (rbComment == null) {
        break missingId;
      }

      id = R.id.detailView;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view, which is why every field can be marked
      // non-null.
      return new CommentItemBinding((LinearLayout) rootView, portraitView, tvNickName, contentLayout, titleView, imageView, badgeImage, rbComment, detailView, frameLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message; a missing
    // rating bar yields a name ending in id/rbComment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
