/*
 * Binds the call_price_set layout: a FrameLayout root with eleven id-tagged children, among them a
 * RangeSeekBar, several TextViews and two View-typed buttons. Callers get an instance either
 * through inflate, which inflates the layout and passes it to bind, or by calling bind on a view
 * that is already inflated. bind resolves ids in field order and throws at the first one missing,
 * so a constructed binding has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;

import com.example.chatapp.R;

/** Binds call_price_set.xml. */
public final class CallPriceSetBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it, and getRoot returns it with that
   * narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout llTopDiamon;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSuggestHint;

  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvMaxPrice;

  /**
   * Declared as View rather than TextView, so only View methods are available without a cast,
   * unlike the TextView price fields around it.
   */
  @NonNull
  public final View tvLowerSuggestPrice;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View btnCancel;

  @NonNull
  public final View btnConfirm;

  /**
   * Takes the eleven children in the same order bind finds them. Being private, it is reached only
   * from bind.
   */
  private CallPriceSetBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle, @NonNull LinearLayout llTopDiamon, @NonNull TextView tvPrice, @NonNull TextView tvSuggestHint, @NonNull RangeSeekBar seekBar, @NonNull TextView tvMinPrice, @NonNull TextView tvMaxPrice, @NonNull View tvLowerSuggestPrice, @NonNull TextView tvTips, @NonNull View btnCancel, @NonNull View btnConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.llTopDiamon = llTopDiamon;
    this.tvPrice = tvPrice;
    this.tvSuggestHint = tvSuggestHint;
    this.seekBar = seekBar;
    this.tvMinPrice = tvMinPrice;
    this.tvMaxPrice = tvMaxPrice;
    this.tvLowerSuggestPrice = tvLowerSuggestPrice;
    this.tvTips = tvTips;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallPriceSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallPriceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, lets the inflater build layout params for the root. attachToRoot stays
    // false, so the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.call_price_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallPriceSetBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block is a single exit for all eleven failures: any break jumps past the return
    // to the error path, with id set to the failed lookup. For example, if tvMaxPrice is absent,
    // the six lookups before it succeed, id becomes R.id.tvMaxPrice, and the remaining four
    // lookups are skipped.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.llTopDiamon;
      LinearLayout llTopDiamon = ViewBindings.findChildViewById(rootView, id);
      if (llTopDiamon == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSuggestHint;
      TextView tvSuggestHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestHint == null) {
        break missingId;
      }

      id = R.id.seekBar;
      RangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvMinPrice;
      TextView tvMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPrice == null) {
        break missingId;
      }

      id = R.id.tvMaxPrice;
      TextView tvMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPrice == null) {
        break missingId;
      }

      id = R.id.tvLowerSuggestPrice;
      View tvLowerSuggestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLowerSuggestPrice == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      View btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check. A root of another type fails here with
      // ClassCastException.
      return new CallPriceSetBinding((FrameLayout) rootView, tvTitle, llTopDiamon, tvPrice, tvSuggestHint, seekBar, tvMinPrice, tvMaxPrice, tvLowerSuggestPrice, tvTips, btnCancel, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
