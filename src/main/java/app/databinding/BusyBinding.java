/*
 * Gives typed access to the busy layout: a background image, a CallButton avatar, a name, two
 * price rows each with a layout and a price text, and a site text. inflate builds the layout and
 * passes its root to bind. bind looks up the nine required children in declaration order and
 * constructs the binding only when every one is found; otherwise it throws naming the first id
 * that failed. Once a binding exists, its final fields are never null.
 */
package app.databinding;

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
import com.garrovia.chat.common.view.innerrefresh.CallButton;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds busy.xml. */
public final class BusyBinding implements ViewBinding {
  /**
   * The layout's root; clRootView below is a separate child found by id, not this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clRootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as CallButton; a view of another class under this id would fail the cast at its lookup
   * in bind.
   */
  @NonNull
  public final CallButton avatarView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout blflFree;

  @NonNull
  public final TextView tvPriceFree;

  @NonNull
  public final LinearLayout blflBusy;

  @NonNull
  public final TextView tvPriceBusy;

  @NonNull
  public final TextView tvSite;

  private BusyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clRootView, @NonNull ImageView ivBg, @NonNull CallButton avatarView, @NonNull TextView nameTv, @NonNull LinearLayout blflFree, @NonNull TextView tvPriceFree, @NonNull LinearLayout blflBusy, @NonNull TextView tvPriceBusy, @NonNull TextView tvSite) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.ivBg = ivBg;
    this.avatarView = avatarView;
    this.nameTv = nameTv;
    this.blflFree = blflFree;
    this.tvPriceFree = tvPriceFree;
    this.blflBusy = blflBusy;
    this.tvPriceBusy = tvPriceBusy;
    this.tvSite = tvSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation: the parent only supplies layout params, and the addView below does the
    // attaching. That call needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.busy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, and a null result breaks out of the block, skipping the
    // remaining lookups. id then names the view that failed: a missing blflBusy reports blflBusy,
    // and tvPriceBusy and tvSite are never searched.
    missingId: {
      id = R.id.clRootView;
      LinearLayout clRootView = ViewBindings.findChildViewById(rootView, id);
      if (clRootView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.avatarView;
      CallButton avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.blflFree;
      LinearLayout blflFree = ViewBindings.findChildViewById(rootView, id);
      if (blflFree == null) {
        break missingId;
      }

      id = R.id.tvPriceFree;
      TextView tvPriceFree = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFree == null) {
        break missingId;
      }

      id = R.id.blflBusy;
      LinearLayout blflBusy = ViewBindings.findChildViewById(rootView, id);
      if (blflBusy == null) {
        break missingId;
      }

      id = R.id.tvPriceBusy;
      TextView tvPriceBusy = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBusy == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      // All nine views were found, so every constructor argument is non-null.
      return new BusyBinding((LinearLayout) rootView, clRootView, ivBg, avatarView, nameTv, blflFree, tvPriceFree, blflBusy, tvPriceBusy, tvSite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
