/*
 * Holds typed references to the views of the user_detail_edit_permission layout: a LinearLayout
 * root with two role rows, each with a CheckBox, two sub-text views and two SwitchButtons. Both
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * looks up every child by id and hands them all to the private constructor, so an instance exists
 * only once every view has been found. The fields are final and are set once, in that constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import com.example.chatapp.R;

/** Binds user_detail_edit_permission.xml. */
public final class UserDetailEditPermissionBinding implements ViewBinding {
  /**
   * The inflated root itself. getRoot returns it typed as LinearLayout, because bind casts the
   * root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout publicRoleView;

  @NonNull
  public final CheckBox publicCheck;

  @NonNull
  public final LinearLayout privateRoleView;

  @NonNull
  public final CheckBox privateCheck;

  @NonNull
  public final View tvSubTitle;

  @NonNull
  public final View tvSubContent;

  @NonNull
  public final SwitchButton noSeeMeSwitch;

  @NonNull
  public final SwitchButton noSeeHeSwitch;

  private UserDetailEditPermissionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout publicRoleView, @NonNull CheckBox publicCheck, @NonNull LinearLayout privateRoleView, @NonNull CheckBox privateCheck, @NonNull View tvSubTitle, @NonNull View tvSubContent, @NonNull SwitchButton noSeeMeSwitch, @NonNull SwitchButton noSeeHeSwitch) {
    this.rootView = rootView;
    this.publicRoleView = publicRoleView;
    this.publicCheck = publicCheck;
    this.privateRoleView = privateRoleView;
    this.privateCheck = privateCheck;
    this.tvSubTitle = tvSubTitle;
    this.tvSubContent = tvSubContent;
    this.noSeeMeSwitch = noSeeMeSwitch;
    this.noSeeHeSwitch = noSeeHeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailEditPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds getRoot() to a view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailEditPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind expects. A given parent only supplies the root's layout params, and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.user_detail_edit_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailEditPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching and breaks out of this block on a null
    // result. After a break, id therefore names the first view that was not found; lookups run in
    // field order and stop at the first miss.
    missingId: {
      id = R.id.publicRoleView;
      // findChildViewById searches the root's descendants for the id, not the root view itself.
      LinearLayout publicRoleView = ViewBindings.findChildViewById(rootView, id);
      if (publicRoleView == null) {
        break missingId;
      }

      id = R.id.publicCheck;
      CheckBox publicCheck = ViewBindings.findChildViewById(rootView, id);
      if (publicCheck == null) {
        break missingId;
      }

      id = R.id.privateRoleView;
      LinearLayout privateRoleView = ViewBindings.findChildViewById(rootView, id);
      if (privateRoleView == null) {
        break missingId;
      }

      id = R.id.privateCheck;
      CheckBox privateCheck = ViewBindings.findChildViewById(rootView, id);
      if (privateCheck == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      View tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSubContent;
      View tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.noSeeMeSwitch;
      SwitchButton noSeeMeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (noSeeMeSwitch == null) {
        break missingId;
      }

      id = R.id.noSeeHeSwitch;
      SwitchButton noSeeHeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (noSeeHeSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new UserDetailEditPermissionBinding((LinearLayout) rootView, publicRoleView, publicCheck, privateRoleView, privateCheck, tvSubTitle, tvSubContent, noSeeMeSwitch, noSeeHeSwitch);
    }
    // Reached only after a break; getResourceName turns the failed id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
