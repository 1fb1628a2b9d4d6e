/*
 * Wraps an inflated dialog_perfect_info layout with a FrameLayout root, holding tvTip, ivContent,
 * tvAmount, tvAmountDesc, btnEdit and btnClose. bind looks up the six children in that order, and
 * the first one absent ends the lookup with an exception, so a built binding has every field set.
 */
package binding;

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

/** Binds dialog_perfect_info.xml. */
public final class PerfectInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountDesc;

  @NonNull
  public final View btnEdit;

  @NonNull
  public final View btnClose;

  private PerfectInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTip, @NonNull ImageView ivContent, @NonNull TextView tvAmount, @NonNull TextView tvAmountDesc, @NonNull View btnEdit, @NonNull View btnClose) {
    this.rootView = rootView;
    this.tvTip = tvTip;
    this.ivContent = ivContent;
    this.tvAmount = tvAmount;
    this.tvAmountDesc = tvAmountDesc;
    this.btnEdit = btnEdit;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerfectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerfectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent then adds the root with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_perfect_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerfectInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so the failing id survives the break. If tvAmountDesc
    // is missing, its name is reported even though tvTip, ivContent and tvAmount were found.
    missingId: {
      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountDesc;
      TextView tvAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDesc == null) {
        break missingId;
      }

      // btnEdit and btnClose are looked up as plain View, so any view type with these ids is
      // accepted.
      id = R.id.btnEdit;
      View btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnClose;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a FrameLayout.
      return new PerfectInfoBinding((FrameLayout) rootView, tvTip, ivContent, tvAmount, tvAmountDesc, btnEdit, btnClose);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
