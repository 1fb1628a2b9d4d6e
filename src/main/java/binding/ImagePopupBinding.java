/*
 * Wraps an inflated image_popup layout with a ConstraintLayout root, holding the text view tvPager
 * and two plain views, ivProfile and ivClose. bind looks them up in that order, and a missing one
 * stops the lookup.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds image_popup.xml. */
public final class ImagePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPager;

  @NonNull
  public final View ivProfile;

  @NonNull
  public final View ivClose;

  private ImagePopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPager, @NonNull View ivProfile, @NonNull View ivClose) {
    this.rootView = rootView;
    this.tvPager = tvPager;
    this.ivProfile = ivProfile;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching; attachToParent then adds it, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.image_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPager;
      TextView tvPager = ViewBindings.findChildViewById(rootView, id);
      if (tvPager == null) {
        break missingId;
      }

      // ivProfile and ivClose are fetched as plain View, so their type in the XML does not matter
      // to this binding.
      id = R.id.ivProfile;
      View ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivClose;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast fails unless the root is a ConstraintLayout.
      return new ImagePopupBinding((ConstraintLayout) rootView, tvPager, ivProfile, ivClose);
    }
    // id was set just before the failing lookup, so the reported name is that view's, such as
    // ivClose when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
