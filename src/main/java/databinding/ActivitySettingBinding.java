/*
 * Exposes the root LinearLayout and twelve required TextViews of the tree inflated from
 * R.layout.activity_setting as final fields. bind resolves the twelve IDs one at a time in
 * declaration order and passes them to the private constructor, and both inflate overloads finish
 * by calling bind. Callers therefore get either a fully populated object or a NullPointerException
 * naming the first ID not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds activity_setting.xml. */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts the supplied root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextView field is matched by ID among the root's descendants, not by position in the
   * layout.
   */
  @NonNull
  public final TextView itemBindAccount;

  @NonNull
  public final TextView itemPassword;

  @NonNull
  public final TextView itemTeenager;

  @NonNull
  public final TextView itemBlack;

  @NonNull
  public final TextView itemPermission;

  @NonNull
  public final TextView itemPrivate;

  @NonNull
  public final TextView itemEffect;

  @NonNull
  public final TextView itemRealName;

  @NonNull
  public final TextView itemInviteCode;

  @NonNull
  public final TextView itemFeedback;

  @NonNull
  public final TextView itemAbout;

  @NonNull
  public final TextView tvLogout;

  /**
   * Every parameter after the root is a TextView, so arguments passed out of order would still
   * compile and bind views to the wrong fields.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView itemBindAccount, @NonNull TextView itemPassword, @NonNull TextView itemTeenager, @NonNull TextView itemBlack, @NonNull TextView itemPermission, @NonNull TextView itemPrivate, @NonNull TextView itemEffect, @NonNull TextView itemRealName, @NonNull TextView itemInviteCode, @NonNull TextView itemFeedback, @NonNull TextView itemAbout, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.itemBindAccount = itemBindAccount;
    this.itemPassword = itemPassword;
    this.itemTeenager = itemTeenager;
    this.itemBlack = itemBlack;
    this.itemPermission = itemPermission;
    this.itemPrivate = itemPrivate;
    this.itemEffect = itemEffect;
    this.itemRealName = itemRealName;
    this.itemInviteCode = itemInviteCode;
    this.itemFeedback = itemFeedback;
    this.itemAbout = itemAbout;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent here
    // instead, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Left holding whichever ID failed, e.g. R.id.itemBlack when the first three items exist but
    // itemBlack does not; the remaining IDs are then skipped.
    int id;
    missingId: {
      id = R.id.itemBindAccount;
      TextView itemBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemBindAccount == null) {
        break missingId;
      }

      id = R.id.itemPassword;
      TextView itemPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemPassword == null) {
        break missingId;
      }

      id = R.id.itemTeenager;
      TextView itemTeenager = ViewBindings.findChildViewById(rootView, id);
      if (itemTeenager == null) {
        break missingId;
      }

      id = R.id.itemBlack;
      TextView itemBlack = ViewBindings.findChildViewById(rootView, id);
      if (itemBlack == null) {
        break missingId;
      }

      id = R.id.itemPermission;
      TextView itemPermission = ViewBindings.findChildViewById(rootView, id);
      if (itemPermission == null) {
        break missingId;
      }

      id = R.id.itemPrivate;
      TextView itemPrivate = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivate == null) {
        break missingId;
      }

      id = R.id.itemEffect;
      TextView itemEffect = ViewBindings.findChildViewById(rootView, id);
      if (itemEffect == null) {
        break missingId;
      }

      id = R.id.itemRealName;
      TextView itemRealName = ViewBindings.findChildViewById(rootView, id);
      if (itemRealName == null) {
        break missingId;
      }

      id = R.id.itemInviteCode;
      TextView itemInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteCode == null) {
        break missingId;
      }

      id = R.id.itemFeedback;
      TextView itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.itemAbout;
      TextView itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }

      // Last required lookup; only after it succeeds is an instance built.
      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException even when all twelve
      // items were found.
      return new ActivitySettingBinding((LinearLayout) rootView, itemBindAccount, itemPassword, itemTeenager, itemBlack, itemPermission, itemPrivate, itemEffect, itemRealName, itemInviteCode, itemFeedback, itemAbout, tvLogout);
    }
    // getResourceName gives the ID's full resource name, which the exception message appends after
    // its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
