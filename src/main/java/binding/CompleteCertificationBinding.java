/*
 * Wraps an inflated complete_certification layout whose root is a LinearLayout, and exposes two
 * ID-card text views and the gender image as fields. inflate builds the view tree and bind looks
 * up each child, so a binding exists only when all three views are present.
 */
package binding;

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

/** Binds complete_certification.xml. */
public final class CompleteCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIdCardName;

  @NonNull
  public final TextView tvIdCardNumber;

  @NonNull
  public final ImageView ivGender;

  private CompleteCertificationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIdCardName, @NonNull TextView tvIdCardNumber, @NonNull ImageView ivGender) {
    this.rootView = rootView;
    this.tvIdCardName = tvIdCardName;
    this.tvIdCardNumber = tvIdCardNumber;
    this.ivGender = ivGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attaching off. Attaching is done by
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.complete_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteCertificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the id names the first view not
    // found, and the exception below reports that id's resource name.
    missingId: {
      id = R.id.tvIdCardName;
      TextView tvIdCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardName == null) {
        break missingId;
      }

      id = R.id.tvIdCardNumber;
      TextView tvIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardNumber == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CompleteCertificationBinding((LinearLayout) rootView, tvIdCardName, tvIdCardNumber, ivGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
