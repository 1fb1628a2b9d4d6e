/*
 * Binds the topup_new layout: a LinearLayout root with a title bar, a NestedScrollView, two
 * RecyclerViews (goods and payment), several text views, two action views, and an included section
 * exposed as its own LayoutNoNetworkBinding. inflate creates the tree and calls bind. bind
 * resolves ten plain children in order, then finds the include's root view and passes it to
 * LayoutNoNetworkBinding.bind, and finally constructs the binding. The first missing id among the
 * ones searched here aborts with a NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;
import com.garrovia.chat.common.widget.BaseTitleBar;

/** Binds topup_new.xml. */
public final class TopupNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView diamondTv;

  /**
   * Typed as View, as are rechargeHelpBtn and payBtn, so callers cast before using subclass
   * methods.
   */
  @NonNull
  public final View bltvExchange;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final RecyclerView paymentRecyclerView;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final TextView serviceTv;

  @NonNull
  public final View rechargeHelpBtn;

  @NonNull
  public final View payBtn;

  /**
   * Holds a nested binding, not a View. The included section's own children are reached through
   * it, and its root through its getRoot.
   */
  @NonNull
  public final LayoutNoNetworkBinding noNetworkLayout;

  /**
   * Parameter order must match the argument order at the call in bind. goodsRecyclerView and
   * paymentRecyclerView share a type, so swapping them would still compile but wire the wrong
   * lists.
   */
  private TopupNewBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull NestedScrollView nsv, @NonNull TextView diamondTv, @NonNull View bltvExchange, @NonNull RecyclerView goodsRecyclerView, @NonNull RecyclerView paymentRecyclerView, @NonNull TextView protocolTv, @NonNull TextView serviceTv, @NonNull View rechargeHelpBtn, @NonNull View payBtn, @NonNull LayoutNoNetworkBinding noNetworkLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.nsv = nsv;
    this.diamondTv = diamondTv;
    this.bltvExchange = bltvExchange;
    this.goodsRecyclerView = goodsRecyclerView;
    this.paymentRecyclerView = paymentRecyclerView;
    this.protocolTv = protocolTv;
    this.serviceTv = serviceTv;
    this.rechargeHelpBtn = rechargeHelpBtn;
    this.payBtn = payBtn;
    this.noNetworkLayout = noNetworkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The root is attached by addView below when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.topup_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first and breaks on null, so the failure path below reports the first
    // absent view in field order. For example, with serviceTv missing, the message names
    // serviceTv, and rechargeHelpBtn, payBtn and noNetworkLayout are not searched.
    missingId: {
      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.diamondTv;
      TextView diamondTv = ViewBindings.findChildViewById(rootView, id);
      if (diamondTv == null) {
        break missingId;
      }

      id = R.id.bltvExchange;
      View bltvExchange = ViewBindings.findChildViewById(rootView, id);
      if (bltvExchange == null) {
        break missingId;
      }

      id = R.id.goodsRecyclerView;
      RecyclerView goodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.paymentRecyclerView;
      RecyclerView paymentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecyclerView == null) {
        break missingId;
      }

      id = R.id.protocolTv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.serviceTv;
      TextView serviceTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTv == null) {
        break missingId;
      }

      id = R.id.rechargeHelpBtn;
      View rechargeHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeHelpBtn == null) {
        break missingId;
      }

      id = R.id.payBtn;
      View payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      // The include is located by the id it carries in this layout. Its root view must exist
      // before it can be wrapped.
      id = R.id.noNetworkLayout;
      View noNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the include's root is found. Its inner views are resolved by
      // LayoutNoNetworkBinding's own bind, not by the lookups above.
      LayoutNoNetworkBinding binding_noNetworkLayout = LayoutNoNetworkBinding.bind(noNetworkLayout);

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new TopupNewBinding((LinearLayout) rootView, titleBar, nsv, diamondTv, bltvExchange, goodsRecyclerView, paymentRecyclerView, protocolTv, serviceTv, rechargeHelpBtn, payBtn, binding_noNetworkLayout);
    }
    // The id of the failed lookup is turned into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
