/*
 * Holds typed references to the six required views of fragment_gift_bag under its LinearLayout
 * root. The static inflate methods build the tree from the layout and pass it to bind, and bind
 * can also be called on a tree that already exists. Every field is set once in the private
 * constructor, so bind either returns a complete binding or throws.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.example.chatapp.R;

/** Binds fragment_gift_bag.xml. */
public final class FragmentGiftBagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final View llEmpty;

  @NonNull
  public final MagicIndicator indicatorGiftPage;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final View btnSend;

  private FragmentGiftBagBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGifts, @NonNull View llEmpty, @NonNull MagicIndicator indicatorGiftPage, @NonNull TextView tvDiamond, @NonNull TextView tvAmount, @NonNull View btnSend) {
    this.rootView = rootView;
    this.rvGifts = rvGifts;
    this.llEmpty = llEmpty;
    this.indicatorGiftPage = indicatorGiftPage;
    this.tvDiamond = tvDiamond;
    this.tvAmount = tvAmount;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching is decided only by attachToParent; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_gift_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftBagBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out of the
    // labeled block, id names the first missing view in this order: rvGifts, llEmpty,
    // indicatorGiftPage, tvDiamond, tvAmount, btnSend.
    int id;
    missingId: {
      id = R.id.rvGifts;
      // The lookup's result is cast to the declared type, so a view of a different class under
      // this id throws ClassCastException instead of yielding null.
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.indicatorGiftPage;
      MagicIndicator indicatorGiftPage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorGiftPage == null) {
        break missingId;
      }

      id = R.id.tvDiamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.btnSend;
      View btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; binding a tree whose root is another view class throws
      // ClassCastException.
      return new FragmentGiftBagBinding((LinearLayout) rootView, rvGifts, llEmpty, indicatorGiftPage, tvDiamond, tvAmount, btnSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
