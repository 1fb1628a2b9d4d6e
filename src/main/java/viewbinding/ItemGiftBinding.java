/*
 * Holds the views of one item_gift cell: two images, two texts and ivGiftPrice, kept as a plain
 * View. Both inflate overloads end in bind, which resolves the five children in a fixed order
 * inside a labeled block and either builds the binding or throws NullPointerException naming the
 * first absent id.
 */
package viewbinding;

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

/** Binds item_gift.xml. */
public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final View ivGiftPrice;

  private ItemGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift, @NonNull ImageView ivTag, @NonNull TextView tvName, @NonNull TextView tvCount, @NonNull View ivGiftPrice) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivTag = ivTag;
    this.tvName = tvName;
    this.tvCount = tvCount;
    this.ivGiftPrice = ivGiftPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the row joins parent only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    int id;
    // break leaves this block with id still set to the failed lookup; the success path returns
    // from inside it, so code after the block runs only when a view is missing.
    missingId: {
      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.ivGiftPrice;
      // Typed as View, so any view class with this id is accepted.
      View ivGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftPrice == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout root is of
      // another class.
      return new ItemGiftBinding((LinearLayout) rootView, ivGift, ivTag, tvName, tvCount, ivGiftPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
