/*
 * Wraps the invite-code input dialog layout, giving typed access to its FrameLayout root, two
 * TextViews, an EditText and three views typed only as View. inflate creates the view tree,
 * optionally adds it to a parent, and hands it to bind. bind resolves the six children by id once,
 * in a fixed order, so a binding either holds every reference or is never created.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds input_invite_code_dialog.xml. */
public final class InputInviteCodeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText etInput;

  /**
   * Plain View type: any view class under this id binds, since no narrower cast is made.
   */
  @NonNull
  public final View ivClear;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final View btnClose;

  @NonNull
  public final View btnConfirm;

  private InputInviteCodeDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle, @NonNull EditText etInput, @NonNull View ivClear, @NonNull TextView tvErrorTip, @NonNull View btnClose, @NonNull View btnConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.tvErrorTip = tvErrorTip;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputInviteCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputInviteCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it while
    // still returning the layout root.
    View root = inflater.inflate(R.layout.input_invite_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputInviteCodeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from tvTitle to btnConfirm; the first null jumps out of this block with id still
    // set to that child's id.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.etInput;
      // Because the local is an EditText, a view of another class under this id throws
      // ClassCastException on assignment.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivClear;
      View ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tvErrorTip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.btnClose;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      View btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new InputInviteCodeDialogBinding((FrameLayout) rootView, tvTitle, etInput, ivClear, tvErrorTip, btnClose, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
