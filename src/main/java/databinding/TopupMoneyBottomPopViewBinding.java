/*
 * Gives typed access to the topup_money_bottom_pop_view layout under a FrameLayout root. It covers
 * a close view, price rows, two checkbox-driven rows (llDiamondPay and llGoldPay), a RecyclerView
 * for payment entries, a protocol checkbox and its text, and the tvPay view. Callers get an
 * instance from inflate, which inflates and then delegates to bind, or from bind on an existing
 * tree. bind looks up all 16 ids in order and constructs the binding only when every one resolves.
 * A single missing id raises a NullPointerException that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds topup_money_bottom_pop_view.xml. */
public final class TopupMoneyBottomPopViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as View, so click listeners work without casting, but subclass methods need a cast.
   * tvPay below is declared the same way.
   */
  @NonNull
  public final View ivClose;

  /**
   * Declared as LinearLayout, not TextView, despite the tv prefix. Code that expects text methods
   * on it must look inside this container. tvPrice below has the same declared type.
   */
  @NonNull
  public final LinearLayout tvPayTime;

  @NonNull
  public final LinearLayout tvPrice;

  @NonNull
  public final TextView tvLeftPrice;

  /**
   * llDiamondPay with cbDiamondPay, tvDiamondBalance and tvUseDiamond, and the llGoldPay group
   * after it, share the same shape: a LinearLayout, a CheckBox and two TextViews.
   */
  @NonNull
  public final LinearLayout llDiamondPay;

  @NonNull
  public final CheckBox cbDiamondPay;

  @NonNull
  public final TextView tvDiamondBalance;

  @NonNull
  public final TextView tvUseDiamond;

  @NonNull
  public final LinearLayout llGoldPay;

  @NonNull
  public final CheckBox cbGoldPay;

  @NonNull
  public final TextView tvGoldBalance;

  @NonNull
  public final TextView tvUseGold;

  @NonNull
  public final RecyclerView paymentRecyclerView;

  /**
   * A CheckBox separate from the two above. The binding only holds references, so any rule linking
   * its checked state to tvPay lives in the caller.
   */
  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final View tvPay;

  /**
   * Arguments arrive in field order from bind. Adjacent parameters share types (three CheckBoxes,
   * several TextViews), so reordering them would still compile but swap views.
   */
  private TopupMoneyBottomPopViewBinding(@NonNull FrameLayout rootView, @NonNull View ivClose, @NonNull LinearLayout tvPayTime, @NonNull LinearLayout tvPrice, @NonNull TextView tvLeftPrice, @NonNull LinearLayout llDiamondPay, @NonNull CheckBox cbDiamondPay, @NonNull TextView tvDiamondBalance, @NonNull TextView tvUseDiamond, @NonNull LinearLayout llGoldPay, @NonNull CheckBox cbGoldPay, @NonNull TextView tvGoldBalance, @NonNull TextView tvUseGold, @NonNull RecyclerView paymentRecyclerView, @NonNull CheckBox cbProtocol, @NonNull TextView protocolTv, @NonNull View tvPay) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvPayTime = tvPayTime;
    this.tvPrice = tvPrice;
    this.tvLeftPrice = tvLeftPrice;
    this.llDiamondPay = llDiamondPay;
    this.cbDiamondPay = cbDiamondPay;
    this.tvDiamondBalance = tvDiamondBalance;
    this.tvUseDiamond = tvUseDiamond;
    this.llGoldPay = llGoldPay;
    this.cbGoldPay = cbGoldPay;
    this.tvGoldBalance = tvGoldBalance;
    this.tvUseGold = tvUseGold;
    this.paymentRecyclerView = paymentRecyclerView;
    this.cbProtocol = cbProtocol;
    this.protocolTv = protocolTv;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupMoneyBottomPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupMoneyBottomPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params. The explicit addView afterwards attaches
    // the root, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.topup_money_bottom_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupMoneyBottomPopViewBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view about to be searched, so the failure path can
    // report it. For example, if paymentRecyclerView is absent, the message names
    // paymentRecyclerView, and cbProtocol, protocolTv and tvPay are not searched.
    missingId: {
      id = R.id.ivClose;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      LinearLayout tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      LinearLayout tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvLeftPrice;
      TextView tvLeftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPrice == null) {
        break missingId;
      }

      id = R.id.llDiamondPay;
      LinearLayout llDiamondPay = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondPay == null) {
        break missingId;
      }

      id = R.id.cbDiamondPay;
      CheckBox cbDiamondPay = ViewBindings.findChildViewById(rootView, id);
      if (cbDiamondPay == null) {
        break missingId;
      }

      id = R.id.tvDiamondBalance;
      TextView tvDiamondBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondBalance == null) {
        break missingId;
      }

      id = R.id.tvUseDiamond;
      TextView tvUseDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDiamond == null) {
        break missingId;
      }

      id = R.id.llGoldPay;
      LinearLayout llGoldPay = ViewBindings.findChildViewById(rootView, id);
      if (llGoldPay == null) {
        break missingId;
      }

      id = R.id.cbGoldPay;
      CheckBox cbGoldPay = ViewBindings.findChildViewById(rootView, id);
      if (cbGoldPay == null) {
        break missingId;
      }

      id = R.id.tvGoldBalance;
      TextView tvGoldBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldBalance == null) {
        break missingId;
      }

      id = R.id.tvUseGold;
      TextView tvUseGold = ViewBindings.findChildViewById(rootView, id);
      if (tvUseGold == null) {
        break missingId;
      }

      id = R.id.paymentRecyclerView;
      RecyclerView paymentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecyclerView == null) {
        break missingId;
      }

      id = R.id.cbProtocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.protocolTv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.tvPay;
      View tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // Runs only after all 16 lookups returned views. The cast fails with ClassCastException if
      // the layout root is not a FrameLayout.
      return new TopupMoneyBottomPopViewBinding((FrameLayout) rootView, ivClose, tvPayTime, tvPrice, tvLeftPrice, llDiamondPay, cbDiamondPay, tvDiamondBalance, tvUseDiamond, llGoldPay, cbGoldPay, tvGoldBalance, tvUseGold, paymentRecyclerView, cbProtocol, protocolTv, tvPay);
    }
    // getResourceName turns the id of the failed lookup into its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
