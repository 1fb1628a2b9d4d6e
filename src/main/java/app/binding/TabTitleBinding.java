/*
 * Binds the tab_title layout under a LinearLayout root, exposing title text views and an indicator
 * view. inflate builds the tree and passes it to bind. bind looks up two IDs, tvTitle and then
 * indicator, and constructs the binding only when both are present. Otherwise it throws a
 * NullPointerException naming the ID that was not found.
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

/** Binds tab_title.xml. */
public final class TabTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView titleText;

  /**
   * Plain View; cast it before using anything beyond the View API.
   */
  @NonNull
  public final View indicator;

  private TabTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView titleText, @NonNull View indicator) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.titleText = titleText;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.tab_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTitleBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new TabTitleBinding((LinearLayout) rootView, tvTitle, tvTitle, indicator);
    }
    // If tvTitle is found but indicator is not, id is R.id.indicator and the message names it in
    // package:id/indicator form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
