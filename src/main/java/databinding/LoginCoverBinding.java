/*
 * Wraps the login cover layout, giving typed access to its LinearLayout root, an EditText, a
 * CheckBox and four views typed only as View. inflate builds the view tree, optionally adds it to
 * a parent, and hands it to bind. bind finds the six children by id once, in a fixed order, and
 * throws with the first missing id's resource name instead of returning a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds login_cover.xml. */
public final class LoginCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final View phoneLoginButton;

  @NonNull
  public final View wechatLoginButton;

  @NonNull
  public final CheckBox protocolCheck;

  @NonNull
  public final View tvKF;

  @NonNull
  public final View tvEnv;

  private LoginCoverBinding(@NonNull LinearLayout rootView, @NonNull EditText phoneEdit, @NonNull View phoneLoginButton, @NonNull View wechatLoginButton, @NonNull CheckBox protocolCheck, @NonNull View tvKF, @NonNull View tvEnv) {
    this.rootView = rootView;
    this.phoneEdit = phoneEdit;
    this.phoneLoginButton = phoneLoginButton;
    this.wechatLoginButton = wechatLoginButton;
    this.protocolCheck = protocolCheck;
    this.tvKF = tvKF;
    this.tvEnv = tvEnv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false is needed even when attaching: with true the inflater would return the
    // parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.login_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its id first so the shared throw below can name whichever lookup failed.
      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phoneLoginButton;
      View phoneLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginButton == null) {
        break missingId;
      }

      id = R.id.wechatLoginButton;
      View wechatLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginButton == null) {
        break missingId;
      }

      id = R.id.protocolCheck;
      // A view of another class under this id throws ClassCastException when assigned to the
      // CheckBox local.
      CheckBox protocolCheck = ViewBindings.findChildViewById(rootView, id);
      if (protocolCheck == null) {
        break missingId;
      }

      id = R.id.tvKF;
      View tvKF = ViewBindings.findChildViewById(rootView, id);
      if (tvKF == null) {
        break missingId;
      }

      id = R.id.tvEnv;
      View tvEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvEnv == null) {
        break missingId;
      }

      // All six lookups have succeeded here; the root must be a LinearLayout or the cast throws.
      return new LoginCoverBinding((LinearLayout) rootView, phoneEdit, phoneLoginButton, wechatLoginButton, protocolCheck, tvKF, tvEnv);
    }
    // Example: with tvEnv absent, the first five checks pass, the sixth breaks out, and the
    // message ends with tvEnv's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
