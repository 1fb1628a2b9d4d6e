/*
 * Binds the item_share layout, a LinearLayout root with one TextView child, either by inflating it
 * or by wrapping an existing tree, and throws a NullPointerException naming the ID if the text
 * view cannot be found.
 */
package app.binding;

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

/** Binds item_share.xml. */
public final class ItemShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single child reference kept by this binding.
   */
  @NonNull
  public final TextView itemTv;

  private ItemShareBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTv) {
    this.rootView = rootView;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, if given, only provides layout params.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemTv;
      // Searches the root's descendants for the ID; a null result means the layout lacks it.
      TextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemShareBinding((LinearLayout) rootView, itemTv);
    }
    // Only itemTv is checked, so any failure here names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
