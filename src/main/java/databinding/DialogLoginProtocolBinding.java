/*
 * Binds dialog_login_protocol: a FrameLayout root containing a LinearLayout container, an
 * ImageView closeIv, a TextView contentTv and a View agreeTv. Instances come only from bind,
 * called directly or through inflate. bind requires all four children, checks them in that order
 * and throws at the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds dialog_login_protocol.xml. */
public final class DialogLoginProtocolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This inner LinearLayout is found by id and is separate from the FrameLayout root held in
   * rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View agreeTv;

  /**
   * Stores the views as given, since all null checks have already happened in bind.
   */
  private DialogLoginProtocolBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull ImageView closeIv, @NonNull TextView contentTv, @NonNull View agreeTv) {
    this.rootView = rootView;
    this.container = container;
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.agreeTv = agreeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the root's XML layout
    // params have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginProtocolBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return below. For example, with container and closeIv found but
    // contentTv missing, id is R.id.contentTv and agreeTv is never looked up.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.agreeTv;
      View agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      return new DialogLoginProtocolBinding((FrameLayout) rootView, container, closeIv, contentTv, agreeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
