/*
 * Binds dialog_hometown: a FrameLayout root with two View children, closeButton and editButton.
 * inflate creates the layout and bind locates both children, throwing NullPointerException with
 * the resource name if either is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds dialog_hometown.xml. */
public final class DialogHometownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both buttons are exposed as plain View. Click listeners can be set directly, but other widget
   * methods need a cast.
   */
  @NonNull
  public final View closeButton;

  @NonNull
  public final View editButton;

  private DialogHometownBinding(@NonNull FrameLayout rootView, @NonNull View closeButton, @NonNull View editButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.editButton = editButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHometownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHometownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding separately keeps the returned root as the layout's
    // FrameLayout instead of the parent container.
    View root = inflater.inflate(R.layout.dialog_hometown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHometownBinding bind(@NonNull View rootView) {
    int id;
    // closeButton is checked first, so if both ids are missing, the error names closeButton.
    missingId: {
      id = R.id.closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      View editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      return new DialogHometownBinding((FrameLayout) rootView, closeButton, editButton);
    }
    // Reached only through a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
