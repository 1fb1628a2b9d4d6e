/*
 * Holds typed references to the FrameLayout root of store_recent_contact and its two children,
 * rvContact and tvEmpty. Instances are made only through bind, either directly on an existing view
 * tree or through inflate, which creates the tree first and then calls bind. Every instance
 * therefore has both child references already found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds store_recent_contact.xml. */
public final class StoreRecentContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final View tvEmpty;

  private StoreRecentContactBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvContact, @NonNull View tvEmpty) {
    this.rootView = rootView;
    this.rvContact = rvContact;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreRecentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreRecentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params suited to it. Attaching
    // happens in the next step, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.store_recent_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreRecentContactBinding bind(@NonNull View rootView) {
    int id;
    // The id is reassigned before each lookup, so after a break it still names the view that was
    // not found. For example, if rvContact is present and tvEmpty is absent, the exception message
    // names tvEmpty.
    missingId: {
      id = R.id.rvContact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      View tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new StoreRecentContactBinding((FrameLayout) rootView, rvContact, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
