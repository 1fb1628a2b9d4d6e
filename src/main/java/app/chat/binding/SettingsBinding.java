/*
 * Gives typed access to the settings layout under a ConstraintLayout root: a container, four
 * ItemView rows, a switch, a title bar and three texts. bind looks up ten child views by id in
 * constructor order and stops at the first missing one with a NullPointerException naming it. The
 * constructor stores each view and assigns five second names: itemWhiteList, itemTopWindow,
 * itemFloatWindow and itemNotification for the first to fourth items, and tvHelp for hintText. An
 * alias and its original are one object, so both names change the same view.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.garrovia.chat.common.widget.BaseTitleBar;
import com.garrovia.chat.common.widget.itemview.ItemView;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ItemView itemFirst;

  @NonNull
  public final ItemView itemFourth;

  @NonNull
  public final ItemView itemSecond;

  @NonNull
  public final ItemView itemThird;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  /** The four items and the hint under the names the message-permission page uses. */
  @NonNull
  public final ItemView itemWhiteList;

  @NonNull
  public final ItemView itemTopWindow;

  @NonNull
  public final ItemView itemFloatWindow;

  @NonNull
  public final ItemView itemNotification;

  @NonNull
  public final TextView tvHelp;

  /**
   * The items arrive as parameters in the order first, second, third, fourth, while the fields are
   * declared first, fourth, second, third; when editing, match them by name, not by position.
   */
  public SettingsBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout container,
      @NonNull ItemView itemFirst, @NonNull ItemView itemSecond, @NonNull ItemView itemThird,
      @NonNull ItemView itemFourth, @NonNull SwitchButton switchButton,
      @NonNull BaseTitleBar titleBar, @NonNull TextView titleText,
      @NonNull TextView hintText, @NonNull TextView subtitleText) {
    this.root = root;
    this.container = container;
    this.itemFirst = itemFirst;
    this.itemFourth = itemFourth;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.switchButton = switchButton;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    // Set from the arguments instead of being looked up, so no extra lookup can fail and each
    // alias equals its original by reference, for example itemWhiteList == itemFirst.
    this.itemWhiteList = itemFirst;
    this.itemTopWindow = itemSecond;
    this.itemFloatWindow = itemThird;
    this.itemNotification = itemFourth;
    this.tvHelp = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView attaches the root when asked, so
    // bind always receives the settings root, not the parent.
    View root = inflater.inflate(app.chat.R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = app.chat.R.id.settings_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = app.chat.R.id.item_first;
      ItemView itemFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemFirst == null) {
        break missingId;
      }

      id = app.chat.R.id.item_second;
      ItemView itemSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemSecond == null) {
        break missingId;
      }

      id = app.chat.R.id.item_third;
      ItemView itemThird = ViewBindings.findChildViewById(rootView, id);
      if (itemThird == null) {
        break missingId;
      }

      id = app.chat.R.id.item_fourth;
      ItemView itemFourth = ViewBindings.findChildViewById(rootView, id);
      if (itemFourth == null) {
        break missingId;
      }

      // findChildViewById is generic, so the returned view is cast to the variable's type at this
      // assignment; a view of another class under switch_button would throw ClassCastException
      // here instead of returning null.
      id = app.chat.R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = app.chat.R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = app.chat.R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = app.chat.R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = app.chat.R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; three TextViews sit next to each
      // other, so swapping titleText, hintText or subtitleText would compile yet bind the wrong
      // views.
      return new SettingsBinding((ConstraintLayout) rootView, container, itemFirst, itemSecond,
          itemThird, itemFourth, switchButton, titleBar, titleText, hintText, subtitleText);
    }
    // id names the failed lookup; with item_third missing, for example, item_fourth and the later
    // views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
