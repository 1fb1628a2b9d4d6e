/*
 * Inflates activity_black and exposes its LinearLayout root with a BaseTitleBar and
 * ListStateLayout fields. Both inflate overloads hand the inflated view to bind. bind looks up two
 * children, titleBar and then tataList, and throws an exception that names the first one it cannot
 * find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.BaseTitleBar;
import com.garrovia.chat.common.widget.ListStateLayout;
import com.example.chatapp.R;

/** Binds activity_black.xml. */
public final class ActivityBlackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * The lookup result is assigned to ListStateLayout, so the view with this id must be that type
   * or a subclass of it.
   */
  @NonNull
  public final ListStateLayout tataList;

  @NonNull
  public final ListStateLayout listLayout;

  private ActivityBlackBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull ListStateLayout tataList, @NonNull ListStateLayout listLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tataList = tataList;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's own top view. Attaching is done afterwards
    // by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If titleBar is missing, the break leaves id at R.id.titleBar
    // and tataList is never looked up.
    missingId: {
      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tataList;
      ListStateLayout tataList = ViewBindings.findChildViewById(rootView, id);
      if (tataList == null) {
        break missingId;
      }

      return new ActivityBlackBinding((LinearLayout) rootView, titleBar, tataList, tataList);
    }
    // The exception message carries the package-qualified resource name, for example one ending in
    // id/titleBar for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
