/*
 * Binds the views of the younger_dialog layout, a container and teenager mode, skip and close
 * controls, to typed fields. inflate inflates that layout and passes the root to bind; bind finds
 * each view by id and builds the binding only if all four exist, otherwise it throws naming the
 * first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds younger_dialog.xml. */
public final class DialogYoungerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed LinearLayout, so a view of another class under that id fails at the typed assignment in
   * bind.
   */
  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final View teenagerModeBtn;

  @NonNull
  public final View skipBtn;

  @NonNull
  public final View closeBtn;

  private DialogYoungerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout dialogContainer, @NonNull View teenagerModeBtn, @NonNull View skipBtn, @NonNull View closeBtn) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.teenagerModeBtn = teenagerModeBtn;
    this.skipBtn = skipBtn;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYoungerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYoungerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource used is younger_dialog, whose name does not follow this class's name.
    View root = inflater.inflate(R.layout.younger_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYoungerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in a fixed order, dialogContainer, teenagerModeBtn, skipBtn, closeBtn, and only
    // the first absent one is reported.
    missingId: {
      id = R.id.dialogContainer;
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.teenagerModeBtn;
      View teenagerModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (teenagerModeBtn == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      View skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      View closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout rather than looked up by id.
      return new DialogYoungerBinding((FrameLayout) rootView, dialogContainer, teenagerModeBtn, skipBtn, closeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
