/*
 * Gives typed access to the teenager_mode layout: its LinearLayout root, the SwitchView
 * modeSwitch, and the tipText and toggleButton text views. Both inflate overloads build the view
 * tree and then call bind, the only path to the private constructor. bind searches below the root
 * for each id in a fixed order and either returns a complete binding or throws for the first id it
 * cannot find.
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

import com.garrovia.chat.common.widget.SwitchView;
import com.example.chatapp.R;

/** Binds teenager_mode.xml. */
public final class TeenagerModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchView modeSwitch;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView toggleButton;

  private TeenagerModeBinding(@NonNull LinearLayout rootView, @NonNull SwitchView modeSwitch, @NonNull TextView tipText, @NonNull TextView toggleButton) {
    this.rootView = rootView;
    this.modeSwitch = modeSwitch;
    this.tipText = tipText;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeenagerModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenagerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take the parent's layout params.
    // addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.teenager_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenagerModeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. With modeSwitch and tipText found and toggleButton missing,
    // id holds R.id.toggleButton when the block exits, and that name is reported.
    missingId: {
      id = R.id.modeSwitch;
      SwitchView modeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (modeSwitch == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      TextView toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException, not the missing-view error.
      return new TeenagerModeBinding((LinearLayout) rootView, modeSwitch, tipText, toggleButton);
    }
    // getResourceName converts the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
