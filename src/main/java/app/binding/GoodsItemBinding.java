/*
 * Gives callers typed access to the nine child views of the goods_item layout under its
 * LinearLayout root. The inflate overloads build the layout and call bind. bind fetches each child
 * by ID in declaration order and returns a binding with all nine set. If any lookup fails, it
 * throws a NullPointerException for the first ID it could not find. Every field is final and set
 * once by the private constructor, so a binding never changes after creation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds goods_item.xml. */
public final class GoodsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID among the root's descendants, so it is a separate view from the one getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout clRoot;

  /**
   * Plain View; cast it before using anything beyond the View API.
   */
  @NonNull
  public final View ivDiamond;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout clSend;

  @NonNull
  public final TextView tvAwardDiamond;

  /**
   * Typed as ImageView, so text setters are not available on it despite its name.
   */
  @NonNull
  public final ImageView tvTag;

  @NonNull
  public final TextView tvPrice;

  /**
   * Plain View, like ivDiamond.
   */
  @NonNull
  public final View tvSelect;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private GoodsItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clRoot, @NonNull View ivDiamond, @NonNull TextView tvNum, @NonNull TextView tvName, @NonNull LinearLayout clSend, @NonNull TextView tvAwardDiamond, @NonNull ImageView tvTag, @NonNull TextView tvPrice, @NonNull View tvSelect) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivDiamond = ivDiamond;
    this.tvNum = tvNum;
    this.tvName = tvName;
    this.clSend = clSend;
    this.tvAwardDiamond = tvAwardDiamond;
    this.tvTag = tvTag;
    this.tvPrice = tvPrice;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to derive layout params; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.goods_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the code after the labelled block can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.clRoot;
      LinearLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivDiamond;
      View ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.clSend;
      LinearLayout clSend = ViewBindings.findChildViewById(rootView, id);
      if (clSend == null) {
        break missingId;
      }

      id = R.id.tvAwardDiamond;
      TextView tvAwardDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardDiamond == null) {
        break missingId;
      }

      id = R.id.tvTag;
      ImageView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      View tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout, or a
      // ClassCastException is thrown.
      return new GoodsItemBinding((LinearLayout) rootView, clRoot, ivDiamond, tvNum, tvName, clSend, tvAwardDiamond, tvTag, tvPrice, tvSelect);
    }
    // Lookups stop at the first miss. If the first five succeed and tvAwardDiamond is missing, id
    // is R.id.tvAwardDiamond, and tvTag, tvPrice and tvSelect are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
