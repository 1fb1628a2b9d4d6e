/*
 * Binds dialog_earnings_rule: a FrameLayout root holding a View ivClose, two LinearLayouts llRules
 * and llVerify, and a TextView tvRealHeader. Either inflate overload produces the tree and passes
 * it to bind. bind looks each child up in that order, throws NullPointerException at the first one
 * not found, and otherwise builds an instance with every field set.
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

import com.example.chatapp.R;

/** Binds dialog_earnings_rule.xml. */
public final class EarningsRuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View ivClose;

  /**
   * llRules and llVerify keep their LinearLayout type, so callers can add or remove child views in
   * them directly.
   */
  @NonNull
  public final LinearLayout llRules;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final TextView tvRealHeader;

  private EarningsRuleBinding(@NonNull FrameLayout rootView, @NonNull View ivClose, @NonNull LinearLayout llRules, @NonNull LinearLayout llVerify, @NonNull TextView tvRealHeader) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llRules = llRules;
    this.llVerify = llVerify;
    this.tvRealHeader = tvRealHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarningsRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent. Attaching is done by addView below, so
    // the returned binding wraps the layout root.
    View root = inflater.inflate(R.layout.dialog_earnings_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsRuleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming that child. For example, if only
    // tvRealHeader is absent, the first three lookups succeed and the error names tvRealHeader.
    missingId: {
      id = R.id.ivClose;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llRules;
      LinearLayout llRules = ViewBindings.findChildViewById(rootView, id);
      if (llRules == null) {
        break missingId;
      }

      id = R.id.llVerify;
      LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      id = R.id.tvRealHeader;
      TextView tvRealHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRealHeader == null) {
        break missingId;
      }

      return new EarningsRuleBinding((FrameLayout) rootView, ivClose, llRules, llVerify, tvRealHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
