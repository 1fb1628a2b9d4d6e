/*
 * Wraps an inflated dialog_protrait_pic layout with a FrameLayout root, holding the RecyclerView
 * rvPic and three plain views: btnPhoto, btnAlbum and btnCancel. bind finds them in that order and
 * gives up at the first one absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds dialog_protrait_pic.xml. */
public final class ProtraitPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final View btnPhoto;

  @NonNull
  public final View btnAlbum;

  @NonNull
  public final View btnCancel;

  private ProtraitPicBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvPic, @NonNull View btnPhoto, @NonNull View btnAlbum, @NonNull View btnCancel) {
    this.rootView = rootView;
    this.rvPic = rvPic;
    this.btnPhoto = btnPhoto;
    this.btnAlbum = btnAlbum;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtraitPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtraitPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and leaves attaching to addView, so attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.dialog_protrait_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtraitPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvPic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      // The three button fields are typed as View, so the lookups accept any widget with these
      // ids.
      id = R.id.btnPhoto;
      View btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnAlbum;
      View btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout root; any other root throws ClassCastException.
      return new ProtraitPicBinding((FrameLayout) rootView, rvPic, btnPhoto, btnAlbum, btnCancel);
    }
    // id holds the last id tried. For example, with rvPic and btnPhoto found but btnAlbum absent,
    // the message names btnAlbum's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
