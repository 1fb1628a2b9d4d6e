/*
 * Binds dialog_user_protocol: a FrameLayout root with a TextView contentTv and two View children,
 * cancelTv and agreeTv. inflate builds the tree and calls bind, which resolves the three ids in
 * that order and creates the binding only when all are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds dialog_user_protocol.xml. */
public final class DialogUserProtocolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the only child typed as TextView, so its text can be set without a cast. cancelTv and
   * agreeTv are plain View.
   */
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View cancelTv;

  @NonNull
  public final View agreeTv;

  private DialogUserProtocolBinding(@NonNull FrameLayout rootView, @NonNull TextView contentTv, @NonNull View cancelTv, @NonNull View agreeTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.cancelTv = cancelTv;
    this.agreeTv = agreeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_protocol, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent. The inflated root is added by hand so that it, not
      // parent, stays the binding's root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserProtocolBinding bind(@NonNull View rootView) {
    int id;
    // If contentTv is missing, the block exits at once with id set to R.id.contentTv, and the
    // other two ids are not tried.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      View cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.agreeTv;
      View agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      return new DialogUserProtocolBinding((FrameLayout) rootView, contentTv, cancelTv, agreeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
