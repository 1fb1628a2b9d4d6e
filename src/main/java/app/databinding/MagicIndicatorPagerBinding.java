/*
 * Binds the magic_indicator_pager layout: a ConstraintLayout root holding an icon, a
 * MagicIndicator, two plain views and a ViewPager2. bind looks up the five children in order and
 * returns the binding only when all are present. Otherwise the first absent id is reported by name
 * in a NullPointerException. The inflate overloads inflate the layout and pass its root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lucode.hackware.magicindicator.MagicIndicator;
import app.R;

public final class MagicIndicatorPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * lineView and shadowView are typed only as View, so any view class under these ids satisfies
   * the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final ViewPager2 contentPager;

  public MagicIndicatorPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull MagicIndicator magicIndicator, @NonNull View lineView, @NonNull View shadowView,
      @NonNull ViewPager2 contentPager) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.magicIndicator = magicIndicator;
    this.lineView = lineView;
    this.shadowView = shadowView;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicIndicatorPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicIndicatorPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind always gets the layout root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.magic_indicator_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicIndicatorPagerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run as iconView, magicIndicator, lineView, shadowView, contentPager; if both
    // lineView and contentPager are absent, only lineView is reported.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      // The generic lookup result is cast to MagicIndicator at this assignment, so a different
      // view class under this id fails with a ClassCastException.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.contentPager;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the layout root.
      return new MagicIndicatorPagerBinding((ConstraintLayout) rootView, iconView, magicIndicator,
          lineView, shadowView, contentPager);
    }
    // id names whichever lookup broke out, because each lookup assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
