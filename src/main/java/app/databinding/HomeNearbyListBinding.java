/*
 * Binds the home_nearby_list layout, whose root is a LinearLayout, to seven typed child fields,
 * including a MagicIndicator and a ViewPager2. Callers inflate it with one of the inflate methods
 * or pass an existing view to bind. Either way, bind searches for all seven children in
 * declaration order and throws on the first one it cannot find, so a binding never exists with a
 * missing view. The fields are final and public, so holders read them directly after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.example.chatapp.R;

/** Binds home_nearby_list.xml. */
public final class HomeNearbyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noLocationHint;

  /**
   * closeLocationHint and countrySelect are held as plain View, so their concrete class in the
   * layout does not matter to this binding.
   */
  @NonNull
  public final View closeLocationHint;

  @NonNull
  public final TextView locationSelect;

  @NonNull
  public final View countrySelect;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final View errorView;

  private HomeNearbyListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noLocationHint, @NonNull View closeLocationHint, @NonNull TextView locationSelect, @NonNull View countrySelect, @NonNull MagicIndicator indicator, @NonNull ViewPager2 vp, @NonNull View errorView) {
    this.rootView = rootView;
    this.noLocationHint = noLocationHint;
    this.closeLocationHint = closeLocationHint;
    this.locationSelect = locationSelect;
    this.countrySelect = countrySelect;
    this.indicator = indicator;
    this.vp = vp;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNearbyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNearbyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, which makes it return the inflated root. Attaching, if
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_nearby_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNearbyListBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order, and each sets id first so a break leaves the failing id
    // behind. For example, if the first six are found and errorView is not, the message names
    // errorView.
    missingId: {
      id = R.id.noLocationHint;
      LinearLayout noLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (noLocationHint == null) {
        break missingId;
      }

      id = R.id.closeLocationHint;
      View closeLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (closeLocationHint == null) {
        break missingId;
      }

      id = R.id.locationSelect;
      TextView locationSelect = ViewBindings.findChildViewById(rootView, id);
      if (locationSelect == null) {
        break missingId;
      }

      id = R.id.countrySelect;
      View countrySelect = ViewBindings.findChildViewById(rootView, id);
      if (countrySelect == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class throws ClassCastException
      // instead of the missing-view exception.
      return new HomeNearbyListBinding((LinearLayout) rootView, noLocationHint, closeLocationHint, locationSelect, countrySelect, indicator, vp, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
