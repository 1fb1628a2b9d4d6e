/*
 * Wraps the bl_text_line layout, a LinearLayout root holding a TextView label and a plain View
 * vLine, in a typed binding. inflate creates the views and hands them to bind, which succeeds only
 * when both ids are found.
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

import com.example.chatapp.R;

/** Binds bl_text_line.xml. */
public final class BLTextLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final View vLine;

  private BLTextLineBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull View vLine) {
    this.rootView = rootView;
    this.label = label;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BLTextLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BLTextLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bl_text_line, parent, false);
    if (attachToParent) {
      // The root is added by hand because the inflate call above passed attachToRoot false, which
      // keeps root, not parent, as the binding's root. parent must be non-null on this branch, or
      // addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BLTextLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when label and vLine were both found, so neither field can be null
      // afterwards.
      return new BLTextLineBinding((LinearLayout) rootView, label, vLine);
    }
    // id still holds whichever lookup failed, with label checked first, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
