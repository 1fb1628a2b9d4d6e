/*
 * Wraps the commend-list fragment layout, exposing its FrameLayout root and the single
 * RefreshEmptyRecyclerView inside it through two fields. inflate builds the tree and passes it to
 * bind, which finds the list by id once and throws, naming the id, if it is absent.
 */
package databinding;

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

/** Binds fragment_commend_list.xml. */
public final class FragmentCommendListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RefreshEmptyRecyclerView listLayout;

  @NonNull
  public final RefreshEmptyRecyclerView listContainer;

  /**
   * Private, so instances come only from bind after the list lookup has succeeded.
   */
  private FragmentCommendListBinding(@NonNull FrameLayout rootView, @NonNull RefreshEmptyRecyclerView listLayout, @NonNull RefreshEmptyRecyclerView listContainer) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back for bind; attaching
    // is done afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_commend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommendListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is checked, so the message below can only ever name listLayout.
      id = R.id.listLayout;
      RefreshEmptyRecyclerView listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // listContainer is the same list under the name the list's view model uses.
      return new FragmentCommendListBinding((FrameLayout) rootView, listLayout, listLayout);
    }
    // getResourceName gives the full name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
