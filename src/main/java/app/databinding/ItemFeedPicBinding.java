/*
 * Binds the item_feed_pic layout: a FrameLayout root with a single ImageView, ivUserPhoto. bind
 * checks for that child and builds the binding, and the inflate overloads inflate the layout first
 * and then delegate to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds item_feed_pic.xml. */
public final class ItemFeedPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivUserPhoto;

  private ItemFeedPicBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivUserPhoto) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feed_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivUserPhoto;
      // With only one lookup, a break can only mean ivUserPhoto is missing, and the exception says
      // so.
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other class fails this cast.
      return new ItemFeedPicBinding((FrameLayout) rootView, ivUserPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
