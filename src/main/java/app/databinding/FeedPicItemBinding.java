/*
 * Gives typed access to the feed_pic_item layout: a root FrameLayout holding an ImageView, a
 * TextView and a plain View. Instances come only from bind, reached directly or through either
 * inflate method. bind refuses to build one unless all three children are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds feed_pic_item.xml. */
public final class FeedPicItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final TextView ivPhotoSize;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View tvLookMore;

  private FeedPicItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivUserPhoto, @NonNull TextView ivPhotoSize, @NonNull View tvLookMore) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
    this.ivPhotoSize = ivPhotoSize;
    this.tvLookMore = tvLookMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root; parent, when given, only
    // shapes its layout params until addView runs.
    View root = inflater.inflate(R.layout.feed_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedPicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivUserPhoto;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.ivPhotoSize;
      TextView ivPhotoSize = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSize == null) {
        break missingId;
      }

      id = R.id.tvLookMore;
      // A null here means the layout lacks this id; the break skips the constructor and the
      // exception reports tvLookMore.
      View tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      // All three children were found at this point; the root itself must be a FrameLayout or the
      // cast fails.
      return new FeedPicItemBinding((FrameLayout) rootView, ivUserPhoto, ivPhotoSize, tvLookMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
