/*
 * Provides typed, non-null access to the root LinearLayout and twelve required children of the
 * tree inflated from R.layout.activity_register_info, among them a ClearEditText. The inflate
 * overloads and a direct call to bind all converge on bind, which resolves each ID in the order
 * the fields are declared and hands the results to the private constructor. Fields are final and
 * assigned once; if any of the twelve is missing, no instance is made and a NullPointerException
 * names that ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.edittext.ClearEditText;
import com.example.chatapp.R;

/** Binds activity_register_info.xml. */
public final class ActivityRegisterInfoBinding implements ViewBinding {
  /**
   * Private and typed LinearLayout to match the cast in bind; getRoot is the only way out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivFrontIcon;

  @NonNull
  public final View ivCamera;

  @NonNull
  public final ClearEditText etNickname;

  @NonNull
  public final View ivMan;

  @NonNull
  public final CheckedTextView ctvMale;

  @NonNull
  public final View ivWoman;

  @NonNull
  public final CheckedTextView ctvFemale;

  @NonNull
  public final TextView tvBirthday;

  /**
   * Bound as a LinearLayout of its own; etInviteCode is resolved by its own ID whether or not it
   * sits inside this group.
   */
  @NonNull
  public final LinearLayout groupInvite;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final View tvRegister;

  private ActivityRegisterInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPortrait, @NonNull ImageView ivFrontIcon, @NonNull View ivCamera, @NonNull ClearEditText etNickname, @NonNull View ivMan, @NonNull CheckedTextView ctvMale, @NonNull View ivWoman, @NonNull CheckedTextView ctvFemale, @NonNull TextView tvBirthday, @NonNull LinearLayout groupInvite, @NonNull EditText etInviteCode, @NonNull View tvRegister) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.ivFrontIcon = ivFrontIcon;
    this.ivCamera = ivCamera;
    this.etNickname = etNickname;
    this.ivMan = ivMan;
    this.ctvMale = ctvMale;
    this.ivWoman = ivWoman;
    this.ctvFemale = ctvFemale;
    this.tvBirthday = tvBirthday;
    this.groupInvite = groupInvite;
    this.etInviteCode = etInviteCode;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no container, no attachment.
   */
  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added below instead, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_register_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterInfoBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; the labeled block exits early on the first null, so this value
    // is the one named in the error.
    int id;
    missingId: {
      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ivFrontIcon;
      ImageView ivFrontIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontIcon == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      View ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      // The assignment casts the result, so a view with this ID that is not a ClearEditText raises
      // ClassCastException instead of the missing-view error.
      id = R.id.etNickname;
      ClearEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.ivMan;
      View ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.ctvMale;
      CheckedTextView ctvMale = ViewBindings.findChildViewById(rootView, id);
      if (ctvMale == null) {
        break missingId;
      }

      id = R.id.ivWoman;
      View ivWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivWoman == null) {
        break missingId;
      }

      id = R.id.ctvFemale;
      CheckedTextView ctvFemale = ViewBindings.findChildViewById(rootView, id);
      if (ctvFemale == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.groupInvite;
      LinearLayout groupInvite = ViewBindings.findChildViewById(rootView, id);
      if (groupInvite == null) {
        break missingId;
      }

      id = R.id.etInviteCode;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      View tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since neighbours such as
      // ivMan and ivWoman share a type and a swap would still compile.
      return new ActivityRegisterInfoBinding((LinearLayout) rootView, ivPortrait, ivFrontIcon, ivCamera, etNickname, ivMan, ctvMale, ivWoman, ctvFemale, tvBirthday, groupInvite, etInviteCode, tvRegister);
    }
    // With ivCamera absent, for instance, ivPortrait and ivFrontIcon were found, id is
    // R.id.ivCamera, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
