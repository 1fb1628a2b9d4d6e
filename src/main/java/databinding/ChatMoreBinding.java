/*
 * Gives typed access to the chat_more layout: a FrameLayout root and three View children,
 * tvUserDetail, tvSetRemark and tvCancel. inflate produces the view tree and bind pulls out the
 * three children, so both paths yield the same fully populated binding.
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

import com.example.chatapp.R;

/** Binds chat_more.xml. */
public final class ChatMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View tvUserDetail;

  @NonNull
  public final View tvSetRemark;

  @NonNull
  public final View tvCancel;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ChatMoreBinding(@NonNull FrameLayout rootView, @NonNull View tvUserDetail, @NonNull View tvSetRemark, @NonNull View tvCancel) {
    this.rootView = rootView;
    this.tvUserDetail = tvUserDetail;
    this.tvSetRemark = tvSetRemark;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The caller must add getRoot() to a container
    // itself if the layout should appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is overwritten before each one, so at a break it names the
    // child that was missing.
    missingId: {
      id = R.id.tvUserDetail;
      View tvUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDetail == null) {
        break missingId;
      }

      id = R.id.tvSetRemark;
      View tvSetRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvSetRemark == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      View tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ChatMoreBinding((FrameLayout) rootView, tvUserDetail, tvSetRemark, tvCancel);
    }
    // Converts the numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
