/*
 * Wraps an inflated dialog_new_gift layout with a FrameLayout root, holding the MagicIndicator
 * tab, the ViewPager2 vpGift, two text views and btnRecharge. bind checks the five children in the
 * order tab, vpGift, tvDiamond, tvAmount, btnRecharge and stops at the first one absent, so every
 * field of a built binding is non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.example.chatapp.R;

/** Binds dialog_new_gift.xml. */
public final class DialogNewGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final ViewPager2 vpGift;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final View btnRecharge;

  private DialogNewGiftBinding(@NonNull FrameLayout rootView, @NonNull MagicIndicator tab, @NonNull ViewPager2 vpGift, @NonNull TextView tvDiamond, @NonNull TextView tvAmount, @NonNull View btnRecharge) {
    this.rootView = rootView;
    this.tab = tab;
    this.vpGift = vpGift;
    this.tvDiamond = tvDiamond;
    this.tvAmount = tvAmount;
    this.btnRecharge = btnRecharge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off lets the inflater use the parent's layout parameters,
    // while attaching stays under attachToParent; when that flag is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_new_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab;
      MagicIndicator tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.vpGift;
      ViewPager2 vpGift = ViewBindings.findChildViewById(rootView, id);
      if (vpGift == null) {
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

      // btnRecharge is looked up as a plain View, so any view type with this id satisfies it.
      id = R.id.btnRecharge;
      View btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when the layout root is not a FrameLayout.
      return new DialogNewGiftBinding((FrameLayout) rootView, tab, vpGift, tvDiamond, tvAmount, btnRecharge);
    }
    // If, say, tvAmount is absent, id was last set to R.id.tvAmount, and its resource name goes
    // into the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
