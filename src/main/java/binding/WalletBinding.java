/*
 * Gives typed access to the wallet screen's views under a LinearLayout root. Both inflate
 * overloads end in bind, which looks the ids up in a fixed order, stops at the first one missing
 * and throws with its resource name. The nested network error layout is found as a plain view and
 * then wrapped in its own binding, so its inner views are reached through that field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;
import com.garrovia.chat.common.widget.BaseTitleBar;

/** Binds wallet.xml. */
public final class WalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBar toolbar;

  @NonNull
  public final LinearLayout groupContent;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView diamondText;

  @NonNull
  public final View rechargeButton;

  @NonNull
  public final View withdrawButton;

  /**
   * Holds a binding for the included network error layout rather than the view found by its id.
   */
  @NonNull
  public final LayoutNetworkErrorBinding noNetworkLayout;

  private WalletBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar toolbar, @NonNull LinearLayout groupContent, @NonNull TextView balanceText, @NonNull TextView diamondText, @NonNull View rechargeButton, @NonNull View withdrawButton, @NonNull LayoutNetworkErrorBinding noNetworkLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.groupContent = groupContent;
    this.balanceText = balanceText;
    this.diamondText = diamondText;
    this.rechargeButton = rechargeButton;
    this.withdrawButton = withdrawButton;
    this.noNetworkLayout = noNetworkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params for the root; attaching happens in the
    // addView below.
    View root = inflater.inflate(R.layout.wallet, parent, false);
    // Requires a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, so the
    // seven checks run strictly in order.
    missingId: {
      id = R.id.toolbar;
      BaseTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.groupContent;
      LinearLayout groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.diamondText;
      TextView diamondText = ViewBindings.findChildViewById(rootView, id);
      if (diamondText == null) {
        break missingId;
      }

      id = R.id.rechargeButton;
      View rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.withdrawButton;
      View withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      id = R.id.noNetworkLayout;
      View noNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkLayout == null) {
        break missingId;
      }
      // The included view is wrapped only after it is found, so a missing include is reported by
      // the throw below under the noNetworkLayout id.
      LayoutNetworkErrorBinding binding_noNetworkLayout = LayoutNetworkErrorBinding.bind(noNetworkLayout);

      // The root must be a LinearLayout for this cast to succeed.
      return new WalletBinding((LinearLayout) rootView, toolbar, groupContent, balanceText, diamondText, rechargeButton, withdrawButton, binding_noNetworkLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
