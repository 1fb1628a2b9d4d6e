/*
 * Wraps the teller_bind_third layout: a LinearLayout root holding iconImage, titleText, tipText
 * and bindButton. inflate creates the tree and delegates to bind. bind looks up the four ids in
 * declaration order and hands them to the private constructor only when every lookup succeeded.
 * bindButton is typed as a plain View, so callers that need a subclass's methods must cast it
 * themselves.
 */
package databinding;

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

/** Binds teller_bind_third.xml. */
public final class TellerBindThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View bindButton;

  private TellerBindThirdBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView tipText, @NonNull View bindButton) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.tipText = tipText;
    this.bindButton = bindButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TellerBindThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellerBindThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is left to the next step. Calling with
    // attachToParent true and a null parent would fail at addView.
    View root = inflater.inflate(R.layout.teller_bind_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellerBindThirdBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before it runs, so the exception below always reports the first
    // missing view in this order: iconImage, titleText, tipText, bindButton. If both tipText and
    // bindButton are absent, only tipText is named.
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.bindButton;
      View bindButton = ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The cast assumes the root is a
      // LinearLayout.
      return new TellerBindThirdBinding((LinearLayout) rootView, iconImage, titleText, tipText, bindButton);
    }
    // The numeric id left in id is turned into a readable resource name, then thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
