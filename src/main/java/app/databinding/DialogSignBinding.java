/*
 * Wraps the dialog_sign layout so callers reach its root FrameLayout and three child views through
 * typed final fields. Both inflate methods end in bind, and bind can also be handed a view
 * inflated elsewhere. bind resolves every child up front, so a layout lacking one fails at once
 * instead of leaving a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds dialog_sign.xml. */
public final class DialogSignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutFemale;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnSecondary;

  private DialogSignBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutFemale, @NonNull TextView btnAction, @NonNull TextView btnSecondary) {
    this.rootView = rootView;
    this.layoutFemale = layoutFemale;
    this.btnAction = btnAction;
    this.btnSecondary = btnSecondary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root instead of parent, while parent
    // still sets its layout params. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first view not found. For
    // example, if btnAction is missing, the message names btnAction.
    missingId: {
      id = R.id.layoutFemale;
      LinearLayout layoutFemale = ViewBindings.findChildViewById(rootView, id);
      if (layoutFemale == null) {
        break missingId;
      }

      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      TextView btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a root that is not a FrameLayout.
      return new DialogSignBinding((FrameLayout) rootView, layoutFemale, btnAction, btnSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
