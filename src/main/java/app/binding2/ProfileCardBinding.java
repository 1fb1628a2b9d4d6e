/*
 * Gives typed access to the profile_card layout: an icon, a number text, a title and two further
 * views typed only as View. inflate builds the layout and passes its root to bind. bind looks up
 * the five children in turn and throws naming the first one absent, so a returned binding never
 * holds a null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds profile_card.xml. */
public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView titleView;

  /**
   * Typed as View, so callers get only View methods unless they cast; the same holds for
   * ivSignIcon.
   */
  @NonNull
  public final View clCanGet;

  @NonNull
  public final View ivSignIcon;

  private ProfileCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvNum, @NonNull TextView titleView, @NonNull View clCanGet, @NonNull View ivSignIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvNum = tvNum;
    this.titleView = titleView;
    this.clCanGet = clCanGet;
    this.ivSignIcon = ivSignIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the parent only provides layout params. The addView below
    // attaches on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each sets id first so the error after the block can name the
    // one that failed. For example, a missing clCanGet stops the search before ivSignIcon is
    // looked up.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.clCanGet;
      View clCanGet = ViewBindings.findChildViewById(rootView, id);
      if (clCanGet == null) {
        break missingId;
      }

      id = R.id.ivSignIcon;
      View ivSignIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type.
      return new ProfileCardBinding((LinearLayout) rootView, ivIcon, tvNum, titleView, clCanGet, ivSignIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
