/*
 * Binds refresh_empty_list: a FrameLayout root with one required RefreshEmptyRecyclerView under
 * the ID recyclerView. Both inflate overloads end in bind. bind looks the list up and either
 * returns the binding or throws a NullPointerException naming the missing ID.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garrovia.chat.common.view.RefreshEmptyRecyclerView;

import com.example.chatapp.R;

/** Binds refresh_empty_list.xml. */
public final class RefreshEmptyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RefreshEmptyRecyclerView recyclerView;

  private RefreshEmptyListBinding(@NonNull FrameLayout rootView, @NonNull RefreshEmptyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true it must be non-null, since
    // addView is called on it afterwards.
    View root = inflater.inflate(R.layout.refresh_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshEmptyListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to R.id.recyclerView. The code
    // after the block turns that ID into a resource name for the message.
    missingId: {
      id = R.id.recyclerView;
      RefreshEmptyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new RefreshEmptyListBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
