/*
 * Binds a layout rooted at a LinearLayout. bind resolves four required children in order and
 * throws a NullPointerException naming the first absent id. inflate creates the tree detached,
 * attaches it on request, then calls bind. Two further fields, icon and titleText, are looked up
 * in the constructor from the root's subtree rather than during bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.feature.R;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardIconContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  public ImageCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardIconContainer, @NonNull ImageView ivIcon,
      @NonNull TextView tvTitle, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.cardIconContainer = cardIconContainer;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    // Unlike the four constructor arguments, these two are resolved with findViewById, which also
    // matches the root itself, and nothing before this point confirms they exist.
    this.icon = rootView.findViewById(R.id.icon);
    this.titleText = rootView.findViewById(R.id.title_text);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachment, when asked, happens
    // through addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.T, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup can jump straight to the throw below. Because id is reassigned before each
    // lookup, the error names exactly the view that was missing, e.g. R.id.Qu when the first two
    // views are found but tvTitle is not.
    missingId: {
      id = R.id .bb;
      FrameLayout cardIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardIconContainer == null) {
        break missingId;
      }

      id = R.id .Jd;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id .Qu;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id .ox;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even after all four children were found.
      return new ImageCardBinding((LinearLayout) rootView, cardIconContainer, ivIcon, tvTitle,
          tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
