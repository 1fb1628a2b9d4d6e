/*
 * Binds the portrait layout, a LinearLayout root, to eight typed children: three ImageViews, three
 * TextViews, a GenderAgeView and a RecyclerView. Both inflate methods create the view and call
 * bind, the only path to the private constructor, and bind can also wrap a view already inflated.
 * bind resolves every child once in field order and throws on the first absent one, so code
 * holding a binding can use all eight fields without null checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garrovia.chat.common.view.GenderAgeView;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds portrait.xml. */
public final class PortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView portraitIv;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView introduceTv;

  @NonNull
  public final TextView tagsTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView greetIv;

  private PortraitBinding(@NonNull LinearLayout rootView, @NonNull ImageView portraitIv, @NonNull ImageView ivStatus, @NonNull GenderAgeView genderAgeView, @NonNull TextView nameTv, @NonNull TextView introduceTv, @NonNull TextView tagsTv, @NonNull RecyclerView recyclerView, @NonNull ImageView greetIv) {
    this.rootView = rootView;
    this.portraitIv = portraitIv;
    this.ivStatus = ivStatus;
    this.genderAgeView = genderAgeView;
    this.nameTv = nameTv;
    this.introduceTv = introduceTv;
    this.tagsTv = tagsTv;
    this.recyclerView = recyclerView;
    this.greetIv = greetIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the portrait root. When attachToParent is
    // true, addView on the next line needs a non-null parent.
    View root = inflater.inflate(R.layout.portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups share id, and each sets it just before its search so that a break leaves
    // the name of the missing view, e.g. recyclerView when the first six were found.
    missingId: {
      id = R.id.portraitIv;
      ImageView portraitIv = ViewBindings.findChildViewById(rootView, id);
      if (portraitIv == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.genderAgeView;
      // A view under this id that is not a GenderAgeView fails the typed assignment with
      // ClassCastException.
      GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.introduceTv;
      TextView introduceTv = ViewBindings.findChildViewById(rootView, id);
      if (introduceTv == null) {
        break missingId;
      }

      id = R.id.tagsTv;
      TextView tagsTv = ViewBindings.findChildViewById(rootView, id);
      if (tagsTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only the view is bound here; it gets no adapter or layout manager from this class.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.greetIv;
      ImageView greetIv = ViewBindings.findChildViewById(rootView, id);
      if (greetIv == null) {
        break missingId;
      }

      // Every child was found, so the LinearLayout cast is the last requirement on rootView.
      return new PortraitBinding((LinearLayout) rootView, portraitIv, ivStatus, genderAgeView, nameTv, introduceTv, tagsTv, recyclerView, greetIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
