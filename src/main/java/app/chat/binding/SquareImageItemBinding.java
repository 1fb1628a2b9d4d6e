/*
 * Gives typed access to the square_image_item layout: a label, an icon, a square picture and a
 * thumbnail under a RelativeLayout root. bind finds those four by id, and the constructor stores
 * them and gives each a second name (imageIv, warningIv, checkingTv, deleteIv) that points at the
 * same object. Code that uses either set of names works on the same four views.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.SquareImageView;
import com.noober.background.view.BLTextView;

public final class SquareImageItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final BLTextView label;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SquareImageView picture;

  @NonNull
  public final ImageView thumbnail;

  /** The photo grid's names for the same views: the photo, its flags and its delete button. */
  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final ImageView warningIv;

  @NonNull
  public final BLTextView checkingTv;

  @NonNull
  public final ImageView deleteIv;

  public SquareImageItemBinding(@NonNull RelativeLayout root, @NonNull BLTextView label,
      @NonNull ImageView icon, @NonNull SquareImageView picture,
      @NonNull ImageView thumbnail) {
    this.root = root;
    this.label = label;
    this.icon = icon;
    this.picture = picture;
    this.thumbnail = thumbnail;
    // Mapping: imageIv is picture, warningIv is icon, checkingTv is label and deleteIv is
    // thumbnail; imageIv exposes the SquareImageView picture as a plain ImageView.
    this.imageIv = picture;
    this.warningIv = icon;
    this.checkingTv = label;
    this.deleteIv = thumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SquareImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the item root; addView attaches it afterwards when
    // attachToParent is true.
    View root = inflater.inflate(app.chat.R.layout.square_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = app.chat.R.id.square_label;
      BLTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = app.chat.R.id.square_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = app.chat.R.id.square_picture;
      SquareImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = app.chat.R.id.square_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // All four lookups succeeded; passing them in parameter order fills the primary fields and,
      // through them, the four aliases.
      return new SquareImageItemBinding((RelativeLayout) rootView, label, icon, picture,
          thumbnail);
    }
    // id holds the failed lookup, so a missing square_picture is reported by name even though
    // square_thumbnail was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
