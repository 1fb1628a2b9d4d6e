/*
 * Binds the photo_item layout: a FrameLayout root holding an image, an add image, a video view and
 * a delete view. inflate builds the tree and passes it to bind. bind resolves the four children in
 * declaration order and constructs the binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package app.binding;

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

/** Binds photo_item.xml. */
public final class PhotoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final ImageView addIv;

  /**
   * Typed as plain View, so a cast is needed for anything beyond the View API.
   */
  @NonNull
  public final View ivVideo;

  /**
   * Also a plain View; it is the last lookup in bind.
   */
  @NonNull
  public final View deleteIv;

  /**
   * Private, so instances are created only by bind with every view already found.
   */
  private PhotoItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageIv, @NonNull ImageView addIv, @NonNull View ivVideo, @NonNull View deleteIv) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.addIv = addIv;
    this.ivVideo = ivVideo;
    this.deleteIv = deleteIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params for that parent without adding
    // the view.
    View root = inflater.inflate(R.layout.photo_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.imageIv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.addIv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      View ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      View deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PhotoItemBinding((FrameLayout) rootView, imageIv, addIv, ivVideo, deleteIv);
    }
    // For example, with imageIv and addIv found but ivVideo missing, id is R.id.ivVideo, and
    // deleteIv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
