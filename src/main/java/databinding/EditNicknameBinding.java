/*
 * Wraps the nickname-editing layout in one object holding its LinearLayout root and typed
 * references to the nicknameEdit field, two TextViews and the saveBtn view. Either inflate builds
 * the tree and passes it to bind, or bind is called on a tree built elsewhere. bind finds each
 * child once, and a missing child throws an exception naming its id.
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

/** Binds edit_nickname.xml. */
public final class EditNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nicknameEdit;

  @NonNull
  public final TextView countTxt;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final View saveBtn;

  private EditNicknameBinding(@NonNull LinearLayout rootView, @NonNull EditText nicknameEdit, @NonNull TextView countTxt, @NonNull TextView errorTxt, @NonNull View saveBtn) {
    this.rootView = rootView;
    this.nicknameEdit = nicknameEdit;
    this.countTxt = countTxt;
    this.errorTxt = errorTxt;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, because true would make the inflater return
    // the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNicknameBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // child and the remaining lookups are skipped.
    missingId: {
      id = R.id.nicknameEdit;
      EditText nicknameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEdit == null) {
        break missingId;
      }

      id = R.id.countTxt;
      TextView countTxt = ViewBindings.findChildViewById(rootView, id);
      if (countTxt == null) {
        break missingId;
      }

      id = R.id.errorTxt;
      TextView errorTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorTxt == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      View saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new EditNicknameBinding((LinearLayout) rootView, nicknameEdit, countTxt, errorTxt, saveBtn);
    }
    // Example: if countTxt is absent, id still holds its id here and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
