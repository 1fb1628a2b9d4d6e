/*
 * Binds the password_set layout, whose root is a LinearLayout, to fields for two password inputs,
 * an error text and a submit view. inflate builds the view tree and hands it to bind. bind
 * resolves the four ids and constructs the binding, or throws naming the first id it could not
 * find. Reading what the user typed and comparing the two inputs is left to callers.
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

/** Binds password_set.xml. */
public final class PasswordSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * passwordEdit and passwordConfirmEdit are separate EditText instances; this class holds them
   * but neither reads nor compares their text.
   */
  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText passwordConfirmEdit;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final View submitButton;

  private PasswordSetBinding(@NonNull LinearLayout rootView, @NonNull EditText passwordEdit, @NonNull EditText passwordConfirmEdit, @NonNull TextView errorText, @NonNull View submitButton) {
    this.rootView = rootView;
    this.passwordEdit = passwordEdit;
    this.passwordConfirmEdit = passwordConfirmEdit;
    this.errorText = errorText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.password_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.passwordEdit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.passwordConfirmEdit;
      EditText passwordConfirmEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmEdit == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      View submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // If rootView is some other ViewGroup, the cast throws ClassCastException even though every
      // child id was found.
      return new PasswordSetBinding((LinearLayout) rootView, passwordEdit, passwordConfirmEdit, errorText, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
