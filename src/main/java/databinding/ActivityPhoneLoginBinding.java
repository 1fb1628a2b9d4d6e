/*
 * Holds typed references to the root ConstraintLayout and nine required children of the tree
 * inflated from R.layout.activity_phone_login. Both inflate overloads end in bind, which checks
 * the nine IDs one after another and only then calls the private constructor, so an instance never
 * exists with a missing view; a view that cannot be found ends the call with a
 * NullPointerException carrying that ID's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.CountDownTextView;
import com.example.chatapp.R;

/** Binds activity_phone_login.xml. */
public final class ActivityPhoneLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout without
   * another lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View titleBar;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final CountDownTextView sendCode;

  @NonNull
  public final View loginButton;

  @NonNull
  public final CheckBox agreement;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final View tvGirl;

  @NonNull
  public final View tvBoy;

  private ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull View titleBar, @NonNull EditText phoneEdit, @NonNull EditText codeEdit, @NonNull CountDownTextView sendCode, @NonNull View loginButton, @NonNull CheckBox agreement, @NonNull TextView protocolTv, @NonNull View tvGirl, @NonNull View tvBoy) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.sendCode = sendCode;
    this.loginButton = loginButton;
    this.agreement = agreement;
    this.protocolTv = protocolTv;
    this.tvGirl = tvGirl;
    this.tvBoy = tvBoy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so no container contributes layout parameters and the
   * root stays detached.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view below keeps one path for both cases; parent must be
    // non-null whenever attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // id is written before each lookup so that, after any break, it names the first required ID
    // missing from the tree; later IDs are not checked.
    int id;
    missingId: {
      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.sendCode;
      CountDownTextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.loginButton;
      View loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The assignment casts the lookup result, so a view with this ID that is not a CheckBox
      // fails with ClassCastException rather than the missing-view error.
      id = R.id.agreement;
      CheckBox agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.protocolTv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.tvGirl;
      View tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }

      id = R.id.tvBoy;
      View tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, titleBar, phoneEdit, codeEdit, sendCode, loginButton, agreement, protocolTv, tvGirl, tvBoy);
    }
    // getResourceName converts the numeric ID into its full resource name for the message, e.g.
    // ending in id/tvBoy when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
