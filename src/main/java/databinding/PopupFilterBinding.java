/*
 * Binds the popup_price_filter layout under a FrameLayout root: a price text, a RangeSeekBar from
 * the com.jaygoo.widget library, and reset and confirm views. Both inflate overloads end in bind,
 * which resolves the four ids in order and builds the binding only when each is present. Reading
 * or resetting the seek bar's range is not done here; callers use priceSeekBar directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;

import com.example.chatapp.R;

/** Binds popup_price_filter.xml. */
public final class PopupFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView priceText;

  /**
   * priceSeekBar is typed as RangeSeekBar, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RangeSeekBar priceSeekBar;

  @NonNull
  public final View resetButton;

  @NonNull
  public final View confirmButton;

  private PopupFilterBinding(@NonNull FrameLayout rootView, @NonNull TextView priceText, @NonNull RangeSeekBar priceSeekBar, @NonNull View resetButton, @NonNull View confirmButton) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.priceSeekBar = priceSeekBar;
    this.resetButton = resetButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_price_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilterBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the first id whose lookup returned null. For example, a missing
    // resetButton leaves id at R.id.resetButton and skips the confirmButton lookup.
    missingId: {
      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.priceSeekBar;
      RangeSeekBar priceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (priceSeekBar == null) {
        break missingId;
      }

      id = R.id.resetButton;
      View resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      View confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new PopupFilterBinding((FrameLayout) rootView, priceText, priceSeekBar, resetButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
