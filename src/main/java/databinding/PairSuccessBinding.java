/*
 * Gives typed access to the four required views of dialog_pair_success under a FrameLayout root. A
 * layout is either created by inflate or supplied to bind. bind checks each id in the order
 * ivLeftHead, ivRightHead, btnSend, btnClose and builds the instance only when all are present. No
 * static state is kept; each call works only on the inflater, parent and views it is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds dialog_pair_success.xml. */
public final class PairSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLeftHead;

  @NonNull
  public final ImageView ivRightHead;

  @NonNull
  public final View btnSend;

  @NonNull
  public final View btnClose;

  private PairSuccessBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLeftHead, @NonNull ImageView ivRightHead, @NonNull View btnSend, @NonNull View btnClose) {
    this.rootView = rootView;
    this.ivLeftHead = ivLeftHead;
    this.ivRightHead = ivRightHead;
    this.btnSend = btnSend;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created detached, and the caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pair_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A missing view exits this block with id still set to that view's id. getResourceName then
    // turns it into the full resource name for the exception message.
    missingId: {
      id = R.id.ivLeftHead;
      ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.ivRightHead;
      ImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = R.id.btnSend;
      View btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnClose;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Returning inside the block means the throw after it is reached only through a break.
      return new PairSuccessBinding((FrameLayout) rootView, ivLeftHead, ivRightHead, btnSend, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
