/*
 * Binds the square_image layout, whose root is a single SquareImageView. bind casts that root, and
 * the binding exposes it three ways, as rootView, imageView and ivPhoto, all referring to the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.domain.R;

import com.garrovia.chat.common.view.SquareImageView;

public final class SquareImageBinding implements ViewBinding {
  @NonNull
  public final SquareImageView rootView;

  @NonNull
  public final SquareImageView imageView;

  /** The adapters' name for the same image. */
  @NonNull
  public final SquareImageView ivPhoto;

  public SquareImageBinding(@NonNull SquareImageView rootView,
      @NonNull SquareImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    // Copied from imageView, so ivPhoto always equals imageView whichever way the binding is
    // built.
    this.ivPhoto = imageView;
  }

  @Override
  @NonNull
  public SquareImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.square_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareImageBinding bind(@NonNull View rootView) {
    // Explicit check, because a null would otherwise pass the casts below and yield null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is some other view type.
    SquareImageView imageView = (SquareImageView) rootView;

    return new SquareImageBinding((SquareImageView) rootView, imageView);
  }
}
