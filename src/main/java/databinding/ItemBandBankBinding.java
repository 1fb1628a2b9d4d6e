/*
 * Wraps the bank list item layout, exposing its FrameLayout root and two TextViews. Built by
 * inflate, which routes through bind, or by bind on an existing tree. bind finds both views once
 * and throws, naming the first missing id.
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

import com.example.chatapp.R;

/** Binds item_band_bank.xml. */
public final class ItemBandBankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBankTitle;

  @NonNull
  public final TextView tvBankName;

  private ItemBandBankBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBankTitle, @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.tvBankTitle = tvBankTitle;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBandBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBandBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a parent given, the root gets layout params from that parent
    // but is left for the caller to add.
    View root = inflater.inflate(R.layout.item_band_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBandBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvBankTitle is checked first, so if both are missing the message names it and tvBankName
      // is never searched.
      id = R.id.tvBankTitle;
      TextView tvBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankTitle == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemBandBankBinding((FrameLayout) rootView, tvBankTitle, tvBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
