/*
 * Inflates activity_authorization_result and exposes its LinearLayout root and seven child views:
 * a BaseTitleBar, an ImageView, three plain View fields and two TextViews. Both inflate overloads
 * route to bind. bind checks the children one by one in declaration order and stops at the first
 * id it cannot find, then throws an exception that names it. The fields are final and set once in
 * the private constructor, so a binding always refers to the views found at bind time.
 */
package databinding;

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

import com.garrovia.chat.common.widget.BaseTitleBar;
import com.example.chatapp.R;

/** Binds activity_authorization_result.xml. */
public final class ActivityAuthorizationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * passedTitle, passedHint and failedHint are typed as View, so any kind of view with these ids
   * is accepted. The other fields need the exact declared type or a subclass of it.
   */
  @NonNull
  public final View passedTitle;

  @NonNull
  public final View passedHint;

  @NonNull
  public final View failedHint;

  @NonNull
  public final TextView tvPrivilegeHint;

  @NonNull
  public final TextView tvConfirm;

  private ActivityAuthorizationResultBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull ImageView ivAvatar, @NonNull View passedTitle, @NonNull View passedHint, @NonNull View failedHint, @NonNull TextView tvPrivilegeHint, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivAvatar = ivAvatar;
    this.passedTitle = passedTitle;
    this.passedHint = passedHint;
    this.failedHint = failedHint;
    this.tvPrivilegeHint = tvPrivilegeHint;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view. Attaching happens
    // afterwards through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_authorization_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationResultBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order from titleBar to tvConfirm, and id is updated before each
    // one. If titleBar and ivAvatar exist but passedTitle does not, the break leaves id at
    // R.id.passedTitle and the later lookups never run.
    missingId: {
      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.passedTitle;
      View passedTitle = ViewBindings.findChildViewById(rootView, id);
      if (passedTitle == null) {
        break missingId;
      }

      id = R.id.passedHint;
      View passedHint = ViewBindings.findChildViewById(rootView, id);
      if (passedHint == null) {
        break missingId;
      }

      id = R.id.failedHint;
      View failedHint = ViewBindings.findChildViewById(rootView, id);
      if (failedHint == null) {
        break missingId;
      }

      id = R.id.tvPrivilegeHint;
      TextView tvPrivilegeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeHint == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The constructor is reached only after all seven lookups have returned a view. The cast
      // needs the layout's top element to be a LinearLayout.
      return new ActivityAuthorizationResultBinding((LinearLayout) rootView, titleBar, ivAvatar, passedTitle, passedHint, failedHint, tvPrivilegeHint, tvConfirm);
    }
    // The resource name is package-qualified, so in the example above the message ends with
    // id/passedTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
