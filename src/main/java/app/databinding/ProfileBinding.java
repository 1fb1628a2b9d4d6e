package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.kyleduo.switchbutton.SwitchButton;
import com.garrovia.chat.common.view.NoTouchRV;
import com.garrovia.chat.common.view.PortraitView;
import com.garrovia.chat.common.view.TwoLineTextView;
import com.garrovia.chat.common.widget.itemview.ItemView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.youth.banner.Banner;

/**
 * Holds a direct reference to every view of the profile layout: the root plus 71 children. All
 * fields are final and set once in the constructor, so a binding always refers to the views of the
 * single layout instance it was built from. Re-inflating needs a new binding.
 */
public final class ProfileBinding implements l4.c_2 {
  /**
   * The layout root returned by getRoot. It is the view bind was given, cast, not a view found by
   * id.
   */
  @g.o0_2
  public final ConstraintLayout rootView;

  @g.o0_2
  public final Banner banner;

  @g.o0_2
  public final ImageView headerImage;

  @g.o0_2
  public final BLLinearLayout headerLayout;

  @g.o0_2
  public final BLConstraintLayout cardLayout;

  @g.o0_2
  public final ConstraintLayout contentLayout;

  @g.o0_2
  public final ItemView itemFirst;

  @g.o0_2
  public final ItemView itemSecond;

  @g.o0_2
  public final ItemView itemThird;

  @g.o0_2
  public final ItemView itemFourth;

  @g.o0_2
  public final ItemView itemFifth;

  @g.o0_2
  public final ItemView itemSixth;

  @g.o0_2
  public final ItemView itemSeventh;

  @g.o0_2
  public final ItemView itemEighth;

  @g.o0_2
  public final ItemView itemNinth;

  @g.o0_2
  public final ItemView itemTenth;

  @g.o0_2
  public final PortraitView portraitView;

  @g.o0_2
  public final ImageView iconFirst;

  @g.o0_2
  public final ImageView iconSecond;

  @g.o0_2
  public final ImageView iconThird;

  @g.o0_2
  public final ConstraintLayout containerLayout;

  @g.o0_2
  public final ImageView badgeImage;

  @g.o0_2
  public final LinearLayout listLayout;

  @g.o0_2
  public final NestedScrollView scrollView;

  @g.o0_2
  public final BLConstraintLayout footerLayout;

  @g.o0_2
  public final BLLinearLayout actionLayout;

  @g.o0_2
  public final LinearLayout rowFirst;

  @g.o0_2
  public final LinearLayout rowSecond;

  @g.o0_2
  public final LinearLayout rowThird;

  @g.o0_2
  public final BLLinearLayout rowFourth;

  @g.o0_2
  public final LinearLayout rowFifth;

  @g.o0_2
  public final LinearLayout rowSixth;

  @g.o0_2
  public final NoTouchRV recyclerView;

  @g.o0_2
  public final SwitchButton switchFirst;

  @g.o0_2
  public final SwitchButton switchSecond;

  @g.o0_2
  public final SwitchButton switchThird;

  @g.o0_2
  public final ItemView itemLabelOne;

  @g.o0_2
  public final ItemView itemLabelTwo;

  @g.o0_2
  public final TextView textFirst;

  @g.o0_2
  public final TextView textSecond;

  @g.o0_2
  public final ItemView itemLabelThree;

  @g.o0_2
  public final TwoLineTextView twoLineFirst;

  @g.o0_2
  public final TwoLineTextView twoLineSecond;

  @g.o0_2
  public final TextView textThird;

  @g.o0_2
  public final TextView textFourth;

  @g.o0_2
  public final TwoLineTextView twoLineThird;

  @g.o0_2
  public final TwoLineTextView twoLineFourth;

  @g.o0_2
  public final TwoLineTextView twoLineFifth;

  @g.o0_2
  public final ItemView itemLabelFour;

  @g.o0_2
  public final TextView textFifth;

  @g.o0_2
  public final BLLinearLayout badgeLayout;

  @g.o0_2
  public final TextView textSixth;

  @g.o0_2
  public final TextView textSeventh;

  @g.o0_2
  public final TextView textEighth;

  @g.o0_2
  public final TwoLineTextView twoLineSixth;

  @g.o0_2
  public final TextView textNinth;

  @g.o0_2
  public final ItemView itemLabelFive;

  @g.o0_2
  public final TwoLineTextView twoLineSeventh;

  @g.o0_2
  public final TwoLineTextView twoLineEighth;

  @g.o0_2
  public final ItemView itemLabelSix;

  @g.o0_2
  public final TextView textTenth;

  @g.o0_2
  public final TextView textEleventh;

  @g.o0_2
  public final TextView textTwelfth;

  @g.o0_2
  public final TextView textThirteenth;

  @g.o0_2
  public final TextView textFourteenth;

  @g.o0_2
  public final Button button;

  @g.o0_2
  public final TextView textFifteenth;

  @g.o0_2
  public final TextView textSixteenth;

  @g.o0_2
  public final BLTextView tagText;

  @g.o0_2
  public final TextView textSeventeenth;

  @g.o0_2
  public final TextView textEighteenth;

  @g.o0_2
  public final ItemView itemLabelSeven;

  /**
   * Performs no checks of its own and stores each argument as given. bind is the path that
   * guarantees every reference came from a non-null lookup; calling this directly skips that
   * guarantee.
   */
  public ProfileBinding(
      @g.o0_2 ConstraintLayout rootView, @g.o0_2 Banner banner,
      @g.o0_2 ImageView headerImage, @g.o0_2 BLLinearLayout headerLayout,
      @g.o0_2 BLConstraintLayout cardLayout, @g.o0_2 ConstraintLayout contentLayout,
      @g.o0_2 ItemView itemFirst, @g.o0_2 ItemView itemSecond,
      @g.o0_2 ItemView itemThird, @g.o0_2 ItemView itemFourth,
      @g.o0_2 ItemView itemFifth, @g.o0_2 ItemView itemSixth,
      @g.o0_2 ItemView itemSeventh, @g.o0_2 ItemView itemEighth,
      @g.o0_2 ItemView itemNinth, @g.o0_2 ItemView itemTenth,
      @g.o0_2 PortraitView portraitView, @g.o0_2 ImageView iconFirst,
      @g.o0_2 ImageView iconSecond, @g.o0_2 ImageView iconThird,
      @g.o0_2 ConstraintLayout containerLayout, @g.o0_2 ImageView badgeImage,
      @g.o0_2 LinearLayout listLayout, @g.o0_2 NestedScrollView scrollView,
      @g.o0_2 BLConstraintLayout footerLayout, @g.o0_2 BLLinearLayout actionLayout,
      @g.o0_2 LinearLayout rowFirst, @g.o0_2 LinearLayout rowSecond,
      @g.o0_2 LinearLayout rowThird, @g.o0_2 BLLinearLayout rowFourth,
      @g.o0_2 LinearLayout rowFifth, @g.o0_2 LinearLayout rowSixth,
      @g.o0_2 NoTouchRV recyclerView, @g.o0_2 SwitchButton switchFirst,
      @g.o0_2 SwitchButton switchSecond, @g.o0_2 SwitchButton switchThird,
      @g.o0_2 ItemView itemLabelOne, @g.o0_2 ItemView itemLabelTwo,
      @g.o0_2 TextView textFirst, @g.o0_2 TextView textSecond,
      @g.o0_2 ItemView itemLabelThree, @g.o0_2 TwoLineTextView twoLineFirst,
      @g.o0_2 TwoLineTextView twoLineSecond, @g.o0_2 TextView textThird,
      @g.o0_2 TextView textFourth, @g.o0_2 TwoLineTextView twoLineThird,
      @g.o0_2 TwoLineTextView twoLineFourth, @g.o0_2 TwoLineTextView twoLineFifth,
      @g.o0_2 ItemView itemLabelFour, @g.o0_2 TextView textFifth,
      @g.o0_2 BLLinearLayout badgeLayout, @g.o0_2 TextView textSixth,
      @g.o0_2 TextView textSeventh, @g.o0_2 TextView textEighth,
      @g.o0_2 TwoLineTextView twoLineSixth, @g.o0_2 TextView textNinth,
      @g.o0_2 ItemView itemLabelFive, @g.o0_2 TwoLineTextView twoLineSeventh,
      @g.o0_2 TwoLineTextView twoLineEighth, @g.o0_2 ItemView itemLabelSix,
      @g.o0_2 TextView textTenth, @g.o0_2 TextView textEleventh,
      @g.o0_2 TextView textTwelfth, @g.o0_2 TextView textThirteenth,
      @g.o0_2 TextView textFourteenth, @g.o0_2 Button button,
      @g.o0_2 TextView textFifteenth, @g.o0_2 TextView textSixteenth,
      @g.o0_2 BLTextView tagText, @g.o0_2 TextView textSeventeenth,
      @g.o0_2 TextView textEighteenth, @g.o0_2 ItemView itemLabelSeven) {
    this.rootView = rootView;
    this.banner = banner;
    this.headerImage = headerImage;
    this.headerLayout = headerLayout;
    this.cardLayout = cardLayout;
    this.contentLayout = contentLayout;
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.itemFourth = itemFourth;
    this.itemFifth = itemFifth;
    this.itemSixth = itemSixth;
    this.itemSeventh = itemSeventh;
    this.itemEighth = itemEighth;
    this.itemNinth = itemNinth;
    this.itemTenth = itemTenth;
    this.portraitView = portraitView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.containerLayout = containerLayout;
    this.badgeImage = badgeImage;
    this.listLayout = listLayout;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.rowFourth = rowFourth;
    this.rowFifth = rowFifth;
    this.rowSixth = rowSixth;
    this.recyclerView = recyclerView;
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    this.switchThird = switchThird;
    this.itemLabelOne = itemLabelOne;
    this.itemLabelTwo = itemLabelTwo;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.itemLabelThree = itemLabelThree;
    this.twoLineFirst = twoLineFirst;
    this.twoLineSecond = twoLineSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.twoLineThird = twoLineThird;
    this.twoLineFourth = twoLineFourth;
    this.twoLineFifth = twoLineFifth;
    this.itemLabelFour = itemLabelFour;
    this.textFifth = textFifth;
    this.badgeLayout = badgeLayout;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.twoLineSixth = twoLineSixth;
    this.textNinth = textNinth;
    this.itemLabelFive = itemLabelFive;
    this.twoLineSeventh = twoLineSeventh;
    this.twoLineEighth = twoLineEighth;
    this.itemLabelSix = itemLabelSix;
    this.textTenth = textTenth;
    this.textEleventh = textEleventh;
    this.textTwelfth = textTwelfth;
    this.textThirteenth = textThirteenth;
    this.textFourteenth = textFourteenth;
    this.button = button;
    this.textFifteenth = textFifteenth;
    this.textSixteenth = textSixteenth;
    this.tagText = tagText;
    this.textSeventeenth = textSeventeenth;
    this.textEighteenth = textEighteenth;
    this.itemLabelSeven = itemLabelSeven;
  }

  @Override
  @g.o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @g.o0_2
  public static ProfileBinding inflate(@g.o0_2 LayoutInflater inflater) {
    // Uses no parent, so the layout root receives no layout params from a container. The caller
    // must add the returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new copy of the profile layout on every call, then binds it. Any failure from bind
   * propagates after inflation, so a half-used inflated tree is discarded with the exception.
   */
  @g.o0_2
  public static ProfileBinding inflate(@g.o0_2 LayoutInflater inflater,
      @g.q0 ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the parent is added to separately below. With
    // attachToParent set to true, LayoutInflater.inflate returns the parent instead of the
    // inflated layout, and bind needs the layout's own root. Passing a non-null parent here still
    // lets the root's XML layout attributes become layout params sized for that parent.
    View root = inflater.inflate(app.Res.Layout.profile, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException after
      // inflation has already happened. Callers that pass a null parent must pass false.
      parent.addView(root);
    }
    // Binding happens after attachment, so the binding's root is the inflated layout itself
    // whether or not it was added to parent.
    return bind(root);
  }

  /**
   * Preconditions: every one of the 71 ids below must yield a non-null view from rootView, and
   * rootView itself must be a ConstraintLayout. Otherwise this throws instead of returning, and no
   * partial binding is ever returned. Works for any already-inflated view, not only one produced
   * by inflate.
   */
  @g.o0_2
  public static ProfileBinding bind(@g.o0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this fixed order, and the first null stops the block. Only that one id is
    // reported; later ids are never checked. For example, if both item_fifth (9th lookup) and
    // text_first (38th) are absent, the message names item_fifth alone. Fixing it then surfaces
    // text_first on the next run.
    missingId: {
      // Each id is stored before its lookup so that a break carries the id that failed. If an
      // assignment is moved below its null check, the error names the previous view instead of the
      // missing one.
      id = app.Res.Id.banner;
      Banner banner = l4.d_2.a(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = app.Res.Id.header_image;
      ImageView headerImage = l4.d_2.a(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = app.Res.Id.header_layout;
      BLLinearLayout headerLayout = l4.d_2.a(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = app.Res.Id.card_layout;
      BLConstraintLayout cardLayout = l4.d_2.a(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = app.Res.Id.content_layout;
      ConstraintLayout contentLayout = l4.d_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = app.Res.Id.item_first;
      ItemView itemFirst = l4.d_2.a(rootView, id);
      if (itemFirst == null) {
        break missingId;
      }

      id = app.Res.Id.item_second;
      ItemView itemSecond = l4.d_2.a(rootView, id);
      if (itemSecond == null) {
        break missingId;
      }

      id = app.Res.Id.item_third;
      ItemView itemThird = l4.d_2.a(rootView, id);
      if (itemThird == null) {
        break missingId;
      }

      id = app.Res.Id.item_fourth;
      ItemView itemFourth = l4.d_2.a(rootView, id);
      if (itemFourth == null) {
        break missingId;
      }

      id = app.Res.Id.item_fifth;
      ItemView itemFifth = l4.d_2.a(rootView, id);
      if (itemFifth == null) {
        break missingId;
      }

      id = app.Res.Id.item_sixth;
      ItemView itemSixth = l4.d_2.a(rootView, id);
      if (itemSixth == null) {
        break missingId;
      }

      id = app.Res.Id.item_seventh;
      ItemView itemSeventh = l4.d_2.a(rootView, id);
      if (itemSeventh == null) {
        break missingId;
      }

      id = app.Res.Id.item_eighth;
      ItemView itemEighth = l4.d_2.a(rootView, id);
      if (itemEighth == null) {
        break missingId;
      }

      id = app.Res.Id.item_ninth;
      ItemView itemNinth = l4.d_2.a(rootView, id);
      if (itemNinth == null) {
        break missingId;
      }

      id = app.Res.Id.item_tenth;
      ItemView itemTenth = l4.d_2.a(rootView, id);
      if (itemTenth == null) {
        break missingId;
      }

      id = app.Res.Id.portrait_view;
      PortraitView portraitView = l4.d_2.a(rootView, id);
      if (portraitView == null) {
        break missingId;
      }

      id = app.Res.Id.icon_first;
      ImageView iconFirst = l4.d_2.a(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = app.Res.Id.icon_second;
      ImageView iconSecond = l4.d_2.a(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = app.Res.Id.icon_third;
      ImageView iconThird = l4.d_2.a(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = app.Res.Id.container_layout;
      ConstraintLayout containerLayout = l4.d_2.a(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = app.Res.Id.badge_image;
      ImageView badgeImage = l4.d_2.a(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = app.Res.Id.list_layout;
      LinearLayout listLayout = l4.d_2.a(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = app.Res.Id.scroll_view;
      NestedScrollView scrollView = l4.d_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = app.Res.Id.footer_layout;
      BLConstraintLayout footerLayout = l4.d_2.a(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = app.Res.Id.action_layout;
      BLLinearLayout actionLayout = l4.d_2.a(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = app.Res.Id.row_first;
      LinearLayout rowFirst = l4.d_2.a(rootView, id);
      if (rowFirst == null) {
        break missingId;
      }

      id = app.Res.Id.row_second;
      LinearLayout rowSecond = l4.d_2.a(rootView, id);
      if (rowSecond == null) {
        break missingId;
      }

      id = app.Res.Id.row_third;
      LinearLayout rowThird = l4.d_2.a(rootView, id);
      if (rowThird == null) {
        break missingId;
      }

      id = app.Res.Id.row_fourth;
      BLLinearLayout rowFourth = l4.d_2.a(rootView, id);
      if (rowFourth == null) {
        break missingId;
      }

      id = app.Res.Id.row_fifth;
      LinearLayout rowFifth = l4.d_2.a(rootView, id);
      if (rowFifth == null) {
        break missingId;
      }

      id = app.Res.Id.row_sixth;
      LinearLayout rowSixth = l4.d_2.a(rootView, id);
      if (rowSixth == null) {
        break missingId;
      }

      id = app.Res.Id.recycler_view;
      NoTouchRV recyclerView = l4.d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = app.Res.Id.switch_first;
      SwitchButton switchFirst = l4.d_2.a(rootView, id);
      if (switchFirst == null) {
        break missingId;
      }

      id = app.Res.Id.switch_second;
      SwitchButton switchSecond = l4.d_2.a(rootView, id);
      if (switchSecond == null) {
        break missingId;
      }

      id = app.Res.Id.switch_third;
      SwitchButton switchThird = l4.d_2.a(rootView, id);
      if (switchThird == null) {
        break missingId;
      }

      id = app.Res.Id.item_label_one;
      ItemView itemLabelOne = l4.d_2.a(rootView, id);
      if (itemLabelOne == null) {
        break missingId;
      }

      id = app.Res.Id.item_label_two;
      ItemView itemLabelTwo = l4.d_2.a(rootView, id);
      if (itemLabelTwo == null) {
        break missingId;
      }

      id = app.Res.Id.text_first;
      TextView textFirst = l4.d_2.a(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = app.Res.Id.text_second;
      TextView textSecond = l4.d_2.a(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = app.Res.Id.item_label_three;
      ItemView itemLabelThree = l4.d_2.a(rootView, id);
      if (itemLabelThree == null) {
        break missingId;
      }

      id = app.Res.Id.two_line_first;
      TwoLineTextView twoLineFirst = l4.d_2.a(rootView, id);
      if (twoLineFirst == null) {
        break missingId;
      }

      id = app.Res.Id.two_line_second;
      TwoLineTextView twoLineSecond = l4.d_2.a(rootView, id);
      if (twoLineSecond == null) {
        break missingId;
      }

      id = app.Res.Id.text_third;
      TextView textThird = l4.d_2.a(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = app.Res.Id.text_fourth;
      TextView textFourth = l4.d_2.a(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = app.Res.Id.two_line_third;
      TwoLineTextView twoLineThird = l4.d_2.a(rootView, id);
      if (twoLineThird == null) {
        break missingId;
      }

      id = app.Res.Id.two_line_fourth;
      TwoLineTextView twoLineFourth = l4.d_2.a(rootView, id);
      if (twoLineFourth == null) {
        break missingId;
      }

      id = app.Res.Id.two_line_fifth;
      TwoLineTextView twoLineFifth = l4.d_2.a(rootView, id);
      if (twoLineFifth == null) {
        break missingId;
      }

      id = app.Res.Id.item_label_four;
      ItemView itemLabelFour = l4.d_2.a(rootView, id);
      if (itemLabelFour == null) {
        break missingId;
      }

      id = app.Res.Id.text_fifth;
      TextView textFifth = l4.d_2.a(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = app.Res.Id.badge_layout;
      BLLinearLayout badgeLayout = l4.d_2.a(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = app.Res.Id.text_sixth;
      TextView textSixth = l4.d_2.a(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = app.Res.Id.text_seventh;
      TextView textSeventh = l4.d_2.a(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = app.Res.Id.text_eighth;
      TextView textEighth = l4.d_2.a(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = app.Res.Id.two_line_sixth;
      TwoLineTextView twoLineSixth = l4.d_2.a(rootView, id);
      if (twoLineSixth == null) {
        break missingId;
      }

      id = app.Res.Id.text_ninth;
      TextView textNinth = l4.d_2.a(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      id = app.Res.Id.item_label_five;
      ItemView itemLabelFive = l4.d_2.a(rootView, id);
      if (itemLabelFive == null) {
        break missingId;
      }

      id = app.Res.Id.two_line_seventh;
      TwoLineTextView twoLineSeventh = l4.d_2.a(rootView, id);
      if (twoLineSeventh == null) {
        break missingId;
      }

      id = app.Res.Id.two_line_eighth;
      TwoLineTextView twoLineEighth = l4.d_2.a(rootView, id);
      if (twoLineEighth == null) {
        break missingId;
      }

      id = app.Res.Id.item_label_six;
      ItemView itemLabelSix = l4.d_2.a(rootView, id);
      if (itemLabelSix == null) {
        break missingId;
      }

      id = app.Res.Id.text_tenth;
      TextView textTenth = l4.d_2.a(rootView, id);
      if (textTenth == null) {
        break missingId;
      }

      id = app.Res.Id.text_eleventh;
      TextView textEleventh = l4.d_2.a(rootView, id);
      if (textEleventh == null) {
        break missingId;
      }

      id = app.Res.Id.text_twelfth;
      TextView textTwelfth = l4.d_2.a(rootView, id);
      if (textTwelfth == null) {
        break missingId;
      }

      id = app.Res.Id.text_thirteenth;
      TextView textThirteenth = l4.d_2.a(rootView, id);
      if (textThirteenth == null) {
        break missingId;
      }

      id = app.Res.Id.text_fourteenth;
      TextView textFourteenth = l4.d_2.a(rootView, id);
      if (textFourteenth == null) {
        break missingId;
      }

      id = app.Res.Id.button;
      Button button = l4.d_2.a(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = app.Res.Id.text_fifteenth;
      TextView textFifteenth = l4.d_2.a(rootView, id);
      if (textFifteenth == null) {
        break missingId;
      }

      id = app.Res.Id.text_sixteenth;
      TextView textSixteenth = l4.d_2.a(rootView, id);
      if (textSixteenth == null) {
        break missingId;
      }

      id = app.Res.Id.tag_text;
      BLTextView tagText = l4.d_2.a(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = app.Res.Id.text_seventeenth;
      TextView textSeventeenth = l4.d_2.a(rootView, id);
      if (textSeventeenth == null) {
        break missingId;
      }

      id = app.Res.Id.text_eighteenth;
      TextView textEighteenth = l4.d_2.a(rootView, id);
      if (textEighteenth == null) {
        break missingId;
      }

      id = app.Res.Id.item_label_seven;
      ItemView itemLabelSeven = l4.d_2.a(rootView, id);
      if (itemLabelSeven == null) {
        break missingId;
      }

      // The root is cast only after all 71 child lookups succeed, so a layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-view
      // message. The arguments must follow the constructor's parameter order exactly. Many
      // neighbours share a type (ItemView, TextView, TwoLineTextView), so a swapped pair still
      // compiles and silently binds fields to the wrong views.
      return new ProfileBinding((ConstraintLayout) rootView, banner, headerImage, headerLayout,
          cardLayout, contentLayout, itemFirst, itemSecond, itemThird, itemFourth, itemFifth,
          itemSixth, itemSeventh, itemEighth, itemNinth, itemTenth, portraitView, iconFirst,
          iconSecond, iconThird, containerLayout, badgeImage, listLayout, scrollView, footerLayout,
          actionLayout, rowFirst, rowSecond, rowThird, rowFourth, rowFifth, rowSixth, recyclerView,
          switchFirst, switchSecond, switchThird, itemLabelOne, itemLabelTwo, textFirst, textSecond,
          itemLabelThree, twoLineFirst, twoLineSecond, textThird, textFourth, twoLineThird,
          twoLineFourth, twoLineFifth, itemLabelFour, textFifth, badgeLayout, textSixth, textSeventh,
          textEighth, twoLineSixth, textNinth, itemLabelFive, twoLineSeventh, twoLineEighth,
          itemLabelSix, textTenth, textEleventh, textTwelfth, textThirteenth, textFourteenth,
          button, textFifteenth, textSixteenth, tagText, textSeventeenth, textEighteenth,
          itemLabelSeven);
    }
    // Reached only through a break, so id always holds the first id whose lookup returned null.
    // getResourceName gives the full "package:type/entry" form, so the message ends in something
    // like "id/banner" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, not a resource or state exception.
    // Callers that guard bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
