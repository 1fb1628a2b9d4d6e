/*
 * Gives typed access to the views of the filter_panel layout: a title, two icons, five rows, a
 * confirm button, a switch, two range seek bars, two tag groups, three labels and a city picker.
 * Callers inflate the layout or pass an existing root to bind. bind resolves seventeen required
 * ids in a fixed order, throws on the first one missing, and casts the root to FrameLayout. The
 * constructor then looks up the city picker on its own, outside those checks. All fields are
 * final, so a binding reflects the views that existed when it was built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.domain.R;

import com.jaygoo.widget.RangeSeekBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.garrovia.chat.common.view.TagGroupFilterView;
import com.noober.background.view.BLTextView;

/**
 * Instances come from inflate or bind; the public constructor itself checks nothing.
 */
public final class FilterPanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowSecond;

  @NonNull
  public final LinearLayout rowThird;

  @NonNull
  public final LinearLayout rowFourth;

  @NonNull
  public final LinearLayout rowFifth;

  @NonNull
  public final BLTextView confirmButton;

  @NonNull
  public final SwitchButton toggleSwitch;

  @NonNull
  public final RangeSeekBar rangeBarFirst;

  @NonNull
  public final RangeSeekBar rangeBarSecond;

  @NonNull
  public final TagGroupFilterView tagGroupFirst;

  @NonNull
  public final TagGroupFilterView tagGroupSecond;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  /**
   * Filled by the constructor, not by bind. findViewById returns null when no view has the
   * city_pick id, so this field can be null, while every view bind passes in was checked first.
   */
  @NonNull
  public final TextView cityPick;

  /**
   * Each parameter is stored as given; only cityPick is derived, from the root.
   */
  public FilterPanelBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView,
      @NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon,
      @NonNull LinearLayout rowFirst, @NonNull LinearLayout rowSecond,
      @NonNull LinearLayout rowThird, @NonNull LinearLayout rowFourth,
      @NonNull LinearLayout rowFifth, @NonNull BLTextView confirmButton,
      @NonNull SwitchButton toggleSwitch, @NonNull RangeSeekBar rangeBarFirst,
      @NonNull RangeSeekBar rangeBarSecond, @NonNull TagGroupFilterView tagGroupFirst,
      @NonNull TagGroupFilterView tagGroupSecond, @NonNull TextView labelFirst,
      @NonNull TextView labelSecond, @NonNull TextView labelThird) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.rowFourth = rowFourth;
    this.rowFifth = rowFifth;
    this.confirmButton = confirmButton;
    this.toggleSwitch = toggleSwitch;
    this.rangeBarFirst = rangeBarFirst;
    this.rangeBarSecond = rangeBarSecond;
    this.tagGroupFirst = tagGroupFirst;
    this.tagGroupSecond = tagGroupSecond;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    // findViewById checks rootView itself and its whole subtree, and it raises no exception when
    // nothing matches.
    this.cityPick = rootView.findViewById(R.id.city_pick);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent; parent,
    // when given, only supplies layout params. parent must be non-null if attachToParent is true,
    // because it is then added to by hand.
    View root = inflater.inflate(R.layout.filter_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPanelBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // Lookups run in declaration order and stop at the first null. id then holds that view's id,
    // so a layout missing both row_third and label_first is reported as missing row_third.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.leading_icon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.trailing_icon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.row_first;
      LinearLayout rowFirst = ViewBindings.findChildViewById(rootView, id);
      if (rowFirst == null) {
        break missingId;
      }

      id = R.id.row_second;
      LinearLayout rowSecond = ViewBindings.findChildViewById(rootView, id);
      if (rowSecond == null) {
        break missingId;
      }

      id = R.id.row_third;
      LinearLayout rowThird = ViewBindings.findChildViewById(rootView, id);
      if (rowThird == null) {
        break missingId;
      }

      id = R.id.row_fourth;
      LinearLayout rowFourth = ViewBindings.findChildViewById(rootView, id);
      if (rowFourth == null) {
        break missingId;
      }

      id = R.id.row_fifth;
      LinearLayout rowFifth = ViewBindings.findChildViewById(rootView, id);
      if (rowFifth == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      BLTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.toggle_switch;
      SwitchButton toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.range_bar_first;
      RangeSeekBar rangeBarFirst = ViewBindings.findChildViewById(rootView, id);
      if (rangeBarFirst == null) {
        break missingId;
      }

      id = R.id.range_bar_second;
      RangeSeekBar rangeBarSecond = ViewBindings.findChildViewById(rootView, id);
      if (rangeBarSecond == null) {
        break missingId;
      }

      id = R.id.tag_group_first;
      TagGroupFilterView tagGroupFirst = ViewBindings.findChildViewById(rootView, id);
      if (tagGroupFirst == null) {
        break missingId;
      }

      id = R.id.tag_group_second;
      TagGroupFilterView tagGroupSecond = ViewBindings.findChildViewById(rootView, id);
      if (tagGroupSecond == null) {
        break missingId;
      }

      id = R.id.label_first;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.label_second;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.label_third;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the filter_panel root is not a FrameLayout; it
      // runs only after all seventeen children were found.
      return new FilterPanelBinding((FrameLayout) rootView, titleView, leadingIcon, trailingIcon,
          rowFirst, rowSecond, rowThird, rowFourth, rowFifth, confirmButton, toggleSwitch,
          rangeBarFirst, rangeBarSecond, tagGroupFirst, tagGroupSecond, labelFirst, labelSecond,
          labelThird);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; this
    // line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
