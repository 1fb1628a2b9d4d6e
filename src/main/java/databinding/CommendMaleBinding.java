/*
 * Binds commend_male: a FrameLayout root with a RecyclerView and two View-typed buttons,
 * btnConfirm and btnReward. Both inflate overloads funnel into bind. bind returns a binding only
 * if all three ids resolve, and otherwise throws NullPointerException naming the first missing
 * one.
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

/** Binds commend_male.xml. */
public final class CommendMaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as RecyclerView, so callers can use its API directly without a cast.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View btnConfirm;

  @NonNull
  public final View btnReward;

  private CommendMaleBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull View btnConfirm, @NonNull View btnReward) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.btnConfirm = btnConfirm;
    this.btnReward = btnReward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommendMaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommendMaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added below only on request, so getRoot is always the
    // layout's own FrameLayout, never parent.
    View root = inflater.inflate(R.layout.commend_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommendMaleBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order recyclerView, btnConfirm, btnReward. If btnConfirm and btnReward
    // are both absent, only btnConfirm is reported, because the block exits at the first null.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      View btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReward;
      View btnReward = ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      return new CommendMaleBinding((FrameLayout) rootView, recyclerView, btnConfirm, btnReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
