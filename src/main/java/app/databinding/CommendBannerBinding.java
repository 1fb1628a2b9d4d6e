/*
 * Gives typed access to the commend_banner layout's Banner view. inflate builds the layout and
 * passes its root to bind, which finds the banner child or throws naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import com.example.chatapp.R;

/** Binds commend_banner.xml. */
public final class CommendBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Banner from the com.youth.banner library; bind's lookup casts the found view to this type.
   */
  @NonNull
  public final Banner banner;

  private CommendBannerBinding(@NonNull FrameLayout rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.commend_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommendBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Reached only once the banner lookup has succeeded; the root must be a FrameLayout for this
      // cast.
      return new CommendBannerBinding((FrameLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
