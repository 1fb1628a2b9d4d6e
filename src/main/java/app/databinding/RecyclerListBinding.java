/*
 * Binds the recycler_list layout. bind requires a refreshable recycler view and a button under a
 * ConstraintLayout root, and the constructor stores each under two field names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.garrovia.chat.common.view.RefreshEmptyRecyclerView;
import com.noober.background.view.BLTextView;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RefreshEmptyRecyclerView recyclerView;
  /**
   * Same object as recyclerView; both names reach the one RefreshEmptyRecyclerView.
   */
  @NonNull
  public final RefreshEmptyRecyclerView refreshLayout;

  @NonNull
  public final BLTextView emptyButton;
  /**
   * Same BLTextView as emptyButton.
   */
  @NonNull
  public final BLTextView tvTips;

  public RecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefreshEmptyRecyclerView recyclerView, @NonNull BLTextView emptyButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = recyclerView;
    this.emptyButton = emptyButton;
    this.tvTips = emptyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // If both children are absent, the error names recycler_view, since it is tried first.
      RefreshEmptyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_button;
      BLTextView emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new RecyclerListBinding((ConstraintLayout) rootView, recyclerView, emptyButton);
    }
    // Builds the NullPointerException message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
