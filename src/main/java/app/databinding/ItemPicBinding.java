/*
 * Binds the item_pic layout, a FrameLayout root with an ImageView and a second child held as a
 * plain View. bind, called directly or from either inflate method, requires both children and
 * otherwise throws with the name of the one missing.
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

/** Binds item_pic.xml. */
public final class ItemPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final View ivVideo;

  private ItemPicBinding(@NonNull FrameLayout rootView, @NonNull ImageView photoIv, @NonNull View ivVideo) {
    this.rootView = rootView;
    this.photoIv = photoIv;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the return value the layout root; parent only lends layout params
    // here.
    View root = inflater.inflate(R.layout.item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // photoIv is checked before ivVideo, so when both are absent the exception reports photoIv.
      id = R.id.photoIv;
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      View ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; bind on a view of another class throws
      // ClassCastException here after both lookups succeed.
      return new ItemPicBinding((FrameLayout) rootView, photoIv, ivVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
