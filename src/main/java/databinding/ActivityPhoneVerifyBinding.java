/*
 * Collects typed references to the root LinearLayout and seven required views of the tree inflated
 * from R.layout.activity_phone_verify. inflate creates the tree and defers to bind; bind resolves
 * the children in declaration order, and only if all seven are present does it call the private
 * constructor, so every field of a returned instance is set. The first absent child stops the
 * lookups and is reported by resource name in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds activity_phone_verify.xml. */
public final class ActivityPhoneVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own ID among the root's descendants, so it is a different LinearLayout from the
   * one getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final View titleLeftIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final View loginButton;

  private ActivityPhoneVerifyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLl, @NonNull View titleLeftIv, @NonNull TextView titleTv, @NonNull TextView subtitleTv, @NonNull EditText phoneEdit, @NonNull TextView errorTv, @NonNull View loginButton) {
    this.rootView = rootView;
    this.rootLl = rootLl;
    this.titleLeftIv = titleLeftIv;
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.phoneEdit = phoneEdit;
    this.errorTv = errorTv;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating unattached lets it supply layout parameters; attachment then
   * happens through addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneVerifyBinding bind(@NonNull View rootView) {
    // A root that is not a ViewGroup has no children to search, so the first lookup already fails
    // and R.id.rootLl is reported.
    int id;
    missingId: {
      id = R.id.rootLl;
      LinearLayout rootLl = ViewBindings.findChildViewById(rootView, id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.titleLeftIv;
      View titleLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.loginButton;
      View loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // Reached only with all seven views found; the cast still requires the root itself to be a
      // LinearLayout.
      return new ActivityPhoneVerifyBinding((LinearLayout) rootView, rootLl, titleLeftIv, titleTv, subtitleTv, phoneEdit, errorTv, loginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
