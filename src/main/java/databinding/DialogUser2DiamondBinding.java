/*
 * Binds dialog_user2_diamond: a FrameLayout root with seven required children, which are four
 * TextViews, an ImageView and two View-typed buttons. inflate hands the new tree to bind. bind
 * checks the children in declaration order and either returns a fully populated binding or throws
 * NullPointerException naming the first missing id. The private constructor keeps bind as the only
 * way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds dialog_user2_diamond.xml. */
public final class DialogUser2DiamondBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout. It is the same object passed to bind, cast after the
   * child checks.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvValidity;

  /**
   * btnRecharge and btnCancel are plain View fields, so only View methods such as click listeners
   * apply without a cast.
   */
  @NonNull
  public final View btnRecharge;

  @NonNull
  public final View btnCancel;

  private DialogUser2DiamondBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTip, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvExplain, @NonNull TextView tvValidity, @NonNull View btnRecharge, @NonNull View btnCancel) {
    this.rootView = rootView;
    this.tvTip = tvTip;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvExplain = tvExplain;
    this.tvValidity = tvValidity;
    this.btnRecharge = btnRecharge;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUser2DiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUser2DiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null. It is used only for layout params here, since attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.dialog_user2_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUser2DiamondBinding bind(@NonNull View rootView) {
    int id;
    // Seven sequential checks share one exit. If tvExplain is missing, tvTip, ivIcon and tvTitle
    // were already found, id becomes R.id.tvExplain, and tvValidity, btnRecharge and btnCancel are
    // skipped.
    missingId: {
      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      View btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      return new DialogUser2DiamondBinding((FrameLayout) rootView, tvTip, ivIcon, tvTitle, tvExplain, tvValidity, btnRecharge, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws NullPointerException rather than returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
