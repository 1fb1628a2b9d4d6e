/*
 * Holds typed references to the diamond purchase dialog's views: a text view, two recycler lists,
 * a protocol text and close and pay controls. Callers reach it through inflate, which inflates the
 * layout unattached and then binds it, or through bind on an existing root. Lookups run in field
 * order, and the first absent id aborts with an exception naming that view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds dialog_buy_diamond_list.xml. */
public final class DialogBuyDiamondListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView diamondTv;

  /**
   * Both lists are only found here; their adapters and other setup come from the code that uses
   * this binding.
   */
  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final RecyclerView paymentRecyclerView;

  @NonNull
  public final TextView protocolTv;

  /**
   * closeBtn and payBtn are plain View, so only their ids matter, not their classes.
   */
  @NonNull
  public final View closeBtn;

  @NonNull
  public final View payBtn;

  private DialogBuyDiamondListBinding(@NonNull FrameLayout rootView, @NonNull TextView diamondTv, @NonNull RecyclerView goodsRecyclerView, @NonNull RecyclerView paymentRecyclerView, @NonNull TextView protocolTv, @NonNull View closeBtn, @NonNull View payBtn) {
    this.rootView = rootView;
    this.diamondTv = diamondTv;
    this.goodsRecyclerView = goodsRecyclerView;
    this.paymentRecyclerView = paymentRecyclerView;
    this.protocolTv = protocolTv;
    this.closeBtn = closeBtn;
    this.payBtn = payBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyDiamondListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyDiamondListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's layout params apply while this method
    // decides whether the root is added.
    View root = inflater.inflate(R.layout.dialog_buy_diamond_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyDiamondListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result leaves that view's id for the message;
    // with no payBtn in the layout, the five earlier finds succeed and the exception names payBtn.
    missingId: {
      id = R.id.diamondTv;
      TextView diamondTv = ViewBindings.findChildViewById(rootView, id);
      if (diamondTv == null) {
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

      id = R.id.closeBtn;
      View closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.payBtn;
      View payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      return new DialogBuyDiamondListBinding((FrameLayout) rootView, diamondTv, goodsRecyclerView, paymentRecyclerView, protocolTv, closeBtn, payBtn);
    }
    // The resource name, in package:id/name form, tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
