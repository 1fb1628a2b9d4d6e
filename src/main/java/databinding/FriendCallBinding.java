/*
 * Wraps the friend-call dialog layout, exposing its FrameLayout root, two TextViews and two views
 * typed only as View. inflate builds the tree and passes it to bind. bind finds the four children
 * once, in order, and throws with the first missing id's resource name rather than return a
 * partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds dialog_friend_call.xml. */
public final class FriendCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View tvVideGuide;

  @NonNull
  public final View btnCall;

  private FriendCallBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTipTitle, @NonNull TextView tvPrice, @NonNull View tvVideGuide, @NonNull View btnCall) {
    this.rootView = rootView;
    this.tvTipTitle = tvTipTitle;
    this.tvPrice = tvPrice;
    this.tvVideGuide = tvVideGuide;
    this.btnCall = btnCall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root instead of the parent; the optional
    // addView does the attaching.
    View root = inflater.inflate(R.layout.dialog_friend_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup is what lets the shared throw below name the failing child.
      id = R.id.tvTipTitle;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvVideGuide;
      View tvVideGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvVideGuide == null) {
        break missingId;
      }

      id = R.id.btnCall;
      View btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if bind is given some other root type.
      return new FriendCallBinding((FrameLayout) rootView, tvTipTitle, tvPrice, tvVideGuide, btnCall);
    }
    // Example: with tvPrice absent, the second check breaks, the last two children are never
    // searched, and its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
