/*
 * Gives typed access to the item_platform layout: a LinearLayout root plus a platform container,
 * an icon, a name text and two selection views. The inflate overloads produce the view tree and
 * call bind. bind resolves the five children in declaration order and constructs the binding only
 * after all five are found. On the first missing child it throws a NullPointerException naming
 * that ID. Fields are final, so a binding keeps the same views for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds item_platform.xml. */
public final class ItemPlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant found by ID, distinct from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout llPlatform;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed as plain View, so it needs a cast before using anything beyond the View API.
   */
  @NonNull
  public final View tvSelect;

  /**
   * Also a plain View, looked up last, so its absence is reported only after the other four are
   * found.
   */
  @NonNull
  public final View tvSmallSelect;

  /**
   * Private, so bind is the only way to create an instance and it passes non-null views for every
   * argument.
   */
  private ItemPlatformBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPlatform, @NonNull ImageView ivIcon, @NonNull TextView nameTv, @NonNull View tvSelect, @NonNull View tvSmallSelect) {
    this.rootView = rootView;
    this.llPlatform = llPlatform;
    this.ivIcon = ivIcon;
    this.nameTv = nameTv;
    this.tvSelect = tvSelect;
    this.tvSmallSelect = tvSmallSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; it is not attached until the check below.
    View root = inflater.inflate(R.layout.item_platform, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the failure path can name it.
    int id;
    missingId: {
      id = R.id.llPlatform;
      LinearLayout llPlatform = ViewBindings.findChildViewById(rootView, id);
      if (llPlatform == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      View tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvSmallSelect;
      View tvSmallSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallSelect == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemPlatformBinding((LinearLayout) rootView, llPlatform, ivIcon, nameTv, tvSelect, tvSmallSelect);
    }
    // If llPlatform, ivIcon and nameTv are found but tvSelect is missing, id is R.id.tvSelect and
    // tvSmallSelect is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
