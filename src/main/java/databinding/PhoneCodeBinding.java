/*
 * Exposes the eight required views of the phone_code layout as final fields on a LinearLayout
 * root, including the custom CodeInputLayout and CountDownTextView widgets. inflate creates the
 * tree and delegates to bind. bind looks the ids up in a fixed order and constructs the binding
 * only once every one has resolved. This class only locates the widgets; code entry and countdown
 * behaviour belong to the widget classes.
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

import com.garrovia.chat.common.widget.CodeInputLayout;
import com.garrovia.chat.common.widget.CountDownTextView;
import com.example.chatapp.R;

/** Binds phone_code.xml. */
public final class PhoneCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rootLl is a LinearLayout found among the root's descendants, so it is a separate view from the
   * rootView returned by getRoot, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final View titleLeftIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final CodeInputLayout codeEdit;

  /**
   * code1Edit and codeEdit are resolved as independent fields; the binding does not link them in
   * any way.
   */
  @NonNull
  public final EditText code1Edit;

  @NonNull
  public final CountDownTextView resendCDT;

  @NonNull
  public final View loginPasswordTv;

  private PhoneCodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLl, @NonNull View titleLeftIv, @NonNull TextView titleTv, @NonNull TextView phoneTv, @NonNull CodeInputLayout codeEdit, @NonNull EditText code1Edit, @NonNull CountDownTextView resendCDT, @NonNull View loginPasswordTv) {
    this.rootView = rootView;
    this.rootLl = rootLl;
    this.titleLeftIv = titleLeftIv;
    this.titleTv = titleTv;
    this.phoneTv = phoneTv;
    this.codeEdit = codeEdit;
    this.code1Edit = code1Edit;
    this.resendCDT = resendCDT;
    this.loginPasswordTv = loginPasswordTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes that need a parent's LayoutParams are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCodeBinding bind(@NonNull View rootView) {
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

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      // The generic result is cast at this assignment, so a view of another type under this id
      // throws ClassCastException here instead of reaching the null check.
      CodeInputLayout codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.code1Edit;
      EditText code1Edit = ViewBindings.findChildViewById(rootView, id);
      if (code1Edit == null) {
        break missingId;
      }

      id = R.id.resendCDT;
      CountDownTextView resendCDT = ViewBindings.findChildViewById(rootView, id);
      if (resendCDT == null) {
        break missingId;
      }

      id = R.id.loginPasswordTv;
      View loginPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordTv == null) {
        break missingId;
      }

      return new PhoneCodeBinding((LinearLayout) rootView, rootLl, titleLeftIv, titleTv, phoneTv, codeEdit, code1Edit, resendCDT, loginPasswordTv);
    }
    // Reached only through a break. id still holds the id that failed, such as R.id.resendCDT when
    // every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
