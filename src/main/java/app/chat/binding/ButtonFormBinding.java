/*
 * Gives typed access to the views of the button_form layout. inflate builds the view tree and
 * hands its root to bind, which finds the button, checked text, input and title bar by id and
 * stores them through the constructor. A binding keeps nothing but these final references.
 * introduceEdit is the same EditText object as input, so either name reaches one view.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.BaseTitleBar;

public final class ButtonFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckedTextView checkedText;

  @NonNull
  public final EditText input;

  /** The input under the name the introduction page uses. */
  @NonNull
  public final EditText introduceEdit;

  @NonNull
  public final BaseTitleBar titleBar;

  public ButtonFormBinding(@NonNull LinearLayout container, @NonNull Button button,
      @NonNull CheckedTextView checkedText, @NonNull EditText input,
      @NonNull BaseTitleBar titleBar) {
    this.container = container;
    this.button = button;
    this.checkedText = checkedText;
    this.input = input;
    // Assigns the same reference as input instead of looking up another view, so text set through
    // introduceEdit shows in input and the two fields can never differ.
    this.introduceEdit = input;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return container;
  }

  @NonNull
  public static ButtonFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets it supply layout params; attaching is
    // left to addView so that bind receives the inflated root itself, not the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(app.chat.R.layout.button_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = app.chat.R.id.form_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = app.chat.R.id.form_checked_text;
      CheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      id = app.chat.R.id.form_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = app.chat.R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ButtonFormBinding((LinearLayout) rootView, button, checkedText, input, titleBar);
    }
    // id still holds the lookup that failed, so a missing title bar reports the resource name of
    // title_bar, and the views earlier in the block are checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
