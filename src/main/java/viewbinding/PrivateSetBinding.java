/*
 * Binds the private_set layout: a LinearLayout root with four SwitchButton children, each exposed
 * as a final field. inflate creates the tree and delegates to bind; bind resolves the switches one
 * by one and throws NullPointerException with the resource name of the first one it cannot find.
 * The root comes back through getRoot.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import com.example.chatapp.R;

/** Binds private_set.xml. */
public final class PrivateSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton hideLocationSwitch;

  @NonNull
  public final SwitchButton nobilitySwitch;

  @NonNull
  public final SwitchButton visitorSwitch;

  @NonNull
  public final SwitchButton homeSwitch;

  private PrivateSetBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton hideLocationSwitch, @NonNull SwitchButton nobilitySwitch, @NonNull SwitchButton visitorSwitch, @NonNull SwitchButton homeSwitch) {
    this.rootView = rootView;
    this.hideLocationSwitch = hideLocationSwitch;
    this.nobilitySwitch = nobilitySwitch;
    this.visitorSwitch = visitorSwitch;
    this.homeSwitch = homeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflated root, not parent, is returned and
    // bound; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.private_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateSetBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups: hideLocationSwitch, nobilitySwitch, visitorSwitch, homeSwitch; with two
    // switches missing, only the earlier one is reported.
    missingId: {
      id = R.id.hideLocationSwitch;
      // Assigning to SwitchButton casts the found view, so a different class at this id throws
      // ClassCastException.
      SwitchButton hideLocationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideLocationSwitch == null) {
        break missingId;
      }

      id = R.id.nobilitySwitch;
      SwitchButton nobilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (nobilitySwitch == null) {
        break missingId;
      }

      id = R.id.visitorSwitch;
      SwitchButton visitorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (visitorSwitch == null) {
        break missingId;
      }

      id = R.id.homeSwitch;
      SwitchButton homeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (homeSwitch == null) {
        break missingId;
      }

      return new PrivateSetBinding((LinearLayout) rootView, hideLocationSwitch, nobilitySwitch, visitorSwitch, homeSwitch);
    }
    // Reached only after a break; id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
