/*
 * Holds typed references to the views of the layout app.R.layout.profile, so callers can reach 71
 * views beneath its root without their own lookups. inflate builds the view tree from that layout,
 * adds it to a parent when asked, and then hands the root to bind. bind can also be called on a
 * tree that already exists. It looks up every required id in a fixed order and either builds one
 * instance through the constructor or throws, naming the first id it could not find. All fields
 * are final and set once; getRoot returns the outer ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
 * Each call to bind creates a new instance, so binding the same root twice gives two objects that
 * point at the same views.
 */
public final class ProfileBinding implements ViewBinding {
  /**
   * The outermost view of the tree. bind casts the view it is given to ConstraintLayout only after
   * all 71 lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the first id bind checks. When it is absent, the error names banner even if later
   * views are missing too.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final BLLinearLayout headerLayout;

  @NonNull
  public final BLConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * itemFirst to itemTenth come from item_first to item_tenth and are checked in that order, so
   * when several are absent the error names the lowest-numbered one.
   */
  @NonNull
  public final ItemView itemFirst;

  @NonNull
  public final ItemView itemSecond;

  @NonNull
  public final ItemView itemThird;

  @NonNull
  public final ItemView itemFourth;

  @NonNull
  public final ItemView itemFifth;

  @NonNull
  public final ItemView itemSixth;

  @NonNull
  public final ItemView itemSeventh;

  @NonNull
  public final ItemView itemEighth;

  @NonNull
  public final ItemView itemNinth;

  @NonNull
  public final ItemView itemTenth;

  @NonNull
  public final PortraitView portraitView;

  /**
   * Three ImageView references from icon_first, icon_second and icon_third, looked up right after
   * portrait_view.
   */
  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BLConstraintLayout footerLayout;

  @NonNull
  public final BLLinearLayout actionLayout;

  /**
   * Six rows bound from row_first to row_sixth. Only rowFourth has the BLLinearLayout type; the
   * other five only need to be LinearLayout.
   */
  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowSecond;

  @NonNull
  public final LinearLayout rowThird;

  @NonNull
  public final BLLinearLayout rowFourth;

  @NonNull
  public final LinearLayout rowFifth;

  @NonNull
  public final LinearLayout rowSixth;

  @NonNull
  public final NoTouchRV recyclerView;

  /**
   * Three SwitchButton references, looked up in bind between recycler_view and item_label_one.
   */
  @NonNull
  public final SwitchButton switchFirst;

  @NonNull
  public final SwitchButton switchSecond;

  @NonNull
  public final SwitchButton switchThird;

  /**
   * itemLabelOne to itemLabelSeven are seven ItemView references, looked up in between the text
   * views. itemLabelSeven is the last lookup bind makes.
   */
  @NonNull
  public final ItemView itemLabelOne;

  @NonNull
  public final ItemView itemLabelTwo;

  /**
   * textFirst to textEighteenth are eighteen TextView references. Their lookups are spread across
   * the second half of bind, in numeric order.
   */
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final ItemView itemLabelThree;

  /**
   * twoLineFirst to twoLineEighth are eight TwoLineTextView references, bound from two_line_first
   * to two_line_eighth.
   */
  @NonNull
  public final TwoLineTextView twoLineFirst;

  @NonNull
  public final TwoLineTextView twoLineSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TwoLineTextView twoLineThird;

  @NonNull
  public final TwoLineTextView twoLineFourth;

  @NonNull
  public final TwoLineTextView twoLineFifth;

  @NonNull
  public final ItemView itemLabelFour;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final BLLinearLayout badgeLayout;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final TextView textEighth;

  @NonNull
  public final TwoLineTextView twoLineSixth;

  @NonNull
  public final TextView textNinth;

  @NonNull
  public final ItemView itemLabelFive;

  @NonNull
  public final TwoLineTextView twoLineSeventh;

  @NonNull
  public final TwoLineTextView twoLineEighth;

  @NonNull
  public final ItemView itemLabelSix;

  @NonNull
  public final TextView textTenth;

  @NonNull
  public final TextView textEleventh;

  @NonNull
  public final TextView textTwelfth;

  @NonNull
  public final TextView textThirteenth;

  @NonNull
  public final TextView textFourteenth;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textFifteenth;

  @NonNull
  public final TextView textSixteenth;

  /**
   * The only text reference with the BLTextView type. A plain TextView under tag_text would fail
   * bind's assignment.
   */
  @NonNull
  public final BLTextView tagText;

  @NonNull
  public final TextView textSeventeenth;

  @NonNull
  public final TextView textEighteenth;

  @NonNull
  public final ItemView itemLabelSeven;

  public ProfileBinding(
      @NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView headerImage, @NonNull BLLinearLayout headerLayout,
      @NonNull BLConstraintLayout cardLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ItemView itemFirst, @NonNull ItemView itemSecond,
      @NonNull ItemView itemThird, @NonNull ItemView itemFourth,
      @NonNull ItemView itemFifth, @NonNull ItemView itemSixth,
      @NonNull ItemView itemSeventh, @NonNull ItemView itemEighth,
      @NonNull ItemView itemNinth, @NonNull ItemView itemTenth,
      @NonNull PortraitView portraitView, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView badgeImage,
      @NonNull LinearLayout listLayout, @NonNull NestedScrollView scrollView,
      @NonNull BLConstraintLayout footerLayout, @NonNull BLLinearLayout actionLayout,
      @NonNull LinearLayout rowFirst, @NonNull LinearLayout rowSecond,
      @NonNull LinearLayout rowThird, @NonNull BLLinearLayout rowFourth,
      @NonNull LinearLayout rowFifth, @NonNull LinearLayout rowSixth,
      @NonNull NoTouchRV recyclerView, @NonNull SwitchButton switchFirst,
      @NonNull SwitchButton switchSecond, @NonNull SwitchButton switchThird,
      @NonNull ItemView itemLabelOne, @NonNull ItemView itemLabelTwo,
      @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull ItemView itemLabelThree, @NonNull TwoLineTextView twoLineFirst,
      @NonNull TwoLineTextView twoLineSecond, @NonNull TextView textThird,
      @NonNull TextView textFourth, @NonNull TwoLineTextView twoLineThird,
      @NonNull TwoLineTextView twoLineFourth, @NonNull TwoLineTextView twoLineFifth,
      @NonNull ItemView itemLabelFour, @NonNull TextView textFifth,
      @NonNull BLLinearLayout badgeLayout, @NonNull TextView textSixth,
      @NonNull TextView textSeventh, @NonNull TextView textEighth,
      @NonNull TwoLineTextView twoLineSixth, @NonNull TextView textNinth,
      @NonNull ItemView itemLabelFive, @NonNull TwoLineTextView twoLineSeventh,
      @NonNull TwoLineTextView twoLineEighth, @NonNull ItemView itemLabelSix,
      @NonNull TextView textTenth, @NonNull TextView textEleventh,
      @NonNull TextView textTwelfth, @NonNull TextView textThirteenth,
      @NonNull TextView textFourteenth, @NonNull Button button,
      @NonNull TextView textFifteenth, @NonNull TextView textSixteenth,
      @NonNull BLTextView tagText, @NonNull TextView textSeventeenth,
      @NonNull TextView textEighteenth, @NonNull ItemView itemLabelSeven) {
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

  /**
   * Meets the ViewBinding contract by returning the same ConstraintLayout that bind received.
   * Attaching it anywhere moves the live tree that every other field points into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false. With no parent, the inflater gives the root no layout params
   * from a container, and nothing is attached, so the caller must add getRoot() to a view group
   * itself.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent whenever attachToParent is true, because parent.addView is called on
   * it directly. When a parent is given, the inflater can still build layout params for the root
   * even though attaching is done separately.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned view is the layout's own root. With true, LayoutInflater
    // returns the parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(app.R.layout.profile, parent, false);
    if (attachToParent) {
      // Adding the root to the parent does not change what bind finds, because bind only searches
      // beneath root.
      parent.addView(root);
    }
    // If bind throws for a missing id, the root has already been added to the parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any existing tree, not only one made by inflate. Each lookup uses
   * ViewBindings.findChildViewById, which searches the views beneath rootView. Its generic result
   * is cast to the local's type on assignment, so a view of the wrong type throws
   * ClassCastException on that line and is not reported as missing.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. The only exit
    // other than break is the return at its end. id is written before each lookup, so after a
    // break it holds exactly the id whose view was null. Java accepts reading id after the block
    // because every break comes after an assignment.
    missingId: {
      // Example: banner is found but header_image is absent. id takes header_image's value, that
      // lookup returns null, and the block is left. The message then names header_image, and no
      // later id is looked up.
      id = app.R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = app.R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = app.R.id.header_layout;
      BLLinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = app.R.id.card_layout;
      BLConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = app.R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = app.R.id.item_first;
      ItemView itemFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemFirst == null) {
        break missingId;
      }

      id = app.R.id.item_second;
      ItemView itemSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemSecond == null) {
        break missingId;
      }

      id = app.R.id.item_third;
      ItemView itemThird = ViewBindings.findChildViewById(rootView, id);
      if (itemThird == null) {
        break missingId;
      }

      id = app.R.id.item_fourth;
      ItemView itemFourth = ViewBindings.findChildViewById(rootView, id);
      if (itemFourth == null) {
        break missingId;
      }

      id = app.R.id.item_fifth;
      ItemView itemFifth = ViewBindings.findChildViewById(rootView, id);
      if (itemFifth == null) {
        break missingId;
      }

      id = app.R.id.item_sixth;
      ItemView itemSixth = ViewBindings.findChildViewById(rootView, id);
      if (itemSixth == null) {
        break missingId;
      }

      id = app.R.id.item_seventh;
      ItemView itemSeventh = ViewBindings.findChildViewById(rootView, id);
      if (itemSeventh == null) {
        break missingId;
      }

      id = app.R.id.item_eighth;
      ItemView itemEighth = ViewBindings.findChildViewById(rootView, id);
      if (itemEighth == null) {
        break missingId;
      }

      id = app.R.id.item_ninth;
      ItemView itemNinth = ViewBindings.findChildViewById(rootView, id);
      if (itemNinth == null) {
        break missingId;
      }

      id = app.R.id.item_tenth;
      ItemView itemTenth = ViewBindings.findChildViewById(rootView, id);
      if (itemTenth == null) {
        break missingId;
      }

      id = app.R.id.portrait_view;
      PortraitView portraitView = ViewBindings.findChildViewById(rootView, id);
      if (portraitView == null) {
        break missingId;
      }

      id = app.R.id.icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = app.R.id.icon_second;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = app.R.id.icon_third;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = app.R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = app.R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = app.R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = app.R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = app.R.id.footer_layout;
      BLConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = app.R.id.action_layout;
      BLLinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = app.R.id.row_first;
      LinearLayout rowFirst = ViewBindings.findChildViewById(rootView, id);
      if (rowFirst == null) {
        break missingId;
      }

      id = app.R.id.row_second;
      LinearLayout rowSecond = ViewBindings.findChildViewById(rootView, id);
      if (rowSecond == null) {
        break missingId;
      }

      id = app.R.id.row_third;
      LinearLayout rowThird = ViewBindings.findChildViewById(rootView, id);
      if (rowThird == null) {
        break missingId;
      }

      // row_fourth must hold a BLLinearLayout or a subclass of it. A plain LinearLayout there
      // fails the cast on assignment, before the null check is reached.
      id = app.R.id.row_fourth;
      BLLinearLayout rowFourth = ViewBindings.findChildViewById(rootView, id);
      if (rowFourth == null) {
        break missingId;
      }

      id = app.R.id.row_fifth;
      LinearLayout rowFifth = ViewBindings.findChildViewById(rootView, id);
      if (rowFifth == null) {
        break missingId;
      }

      id = app.R.id.row_sixth;
      LinearLayout rowSixth = ViewBindings.findChildViewById(rootView, id);
      if (rowSixth == null) {
        break missingId;
      }

      id = app.R.id.recycler_view;
      NoTouchRV recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = app.R.id.switch_first;
      SwitchButton switchFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchFirst == null) {
        break missingId;
      }

      id = app.R.id.switch_second;
      SwitchButton switchSecond = ViewBindings.findChildViewById(rootView, id);
      if (switchSecond == null) {
        break missingId;
      }

      id = app.R.id.switch_third;
      SwitchButton switchThird = ViewBindings.findChildViewById(rootView, id);
      if (switchThird == null) {
        break missingId;
      }

      id = app.R.id.item_label_one;
      ItemView itemLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelOne == null) {
        break missingId;
      }

      id = app.R.id.item_label_two;
      ItemView itemLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelTwo == null) {
        break missingId;
      }

      id = app.R.id.text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = app.R.id.text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = app.R.id.item_label_three;
      ItemView itemLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelThree == null) {
        break missingId;
      }

      id = app.R.id.two_line_first;
      TwoLineTextView twoLineFirst = ViewBindings.findChildViewById(rootView, id);
      if (twoLineFirst == null) {
        break missingId;
      }

      id = app.R.id.two_line_second;
      TwoLineTextView twoLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (twoLineSecond == null) {
        break missingId;
      }

      id = app.R.id.text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = app.R.id.text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = app.R.id.two_line_third;
      TwoLineTextView twoLineThird = ViewBindings.findChildViewById(rootView, id);
      if (twoLineThird == null) {
        break missingId;
      }

      id = app.R.id.two_line_fourth;
      TwoLineTextView twoLineFourth = ViewBindings.findChildViewById(rootView, id);
      if (twoLineFourth == null) {
        break missingId;
      }

      id = app.R.id.two_line_fifth;
      TwoLineTextView twoLineFifth = ViewBindings.findChildViewById(rootView, id);
      if (twoLineFifth == null) {
        break missingId;
      }

      id = app.R.id.item_label_four;
      ItemView itemLabelFour = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelFour == null) {
        break missingId;
      }

      id = app.R.id.text_fifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      // badge_layout must also be a BLLinearLayout. It is checked after text_fifth, so a layout
      // that lacks both reports text_fifth.
      id = app.R.id.badge_layout;
      BLLinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = app.R.id.text_sixth;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = app.R.id.text_seventh;
      TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = app.R.id.text_eighth;
      TextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = app.R.id.two_line_sixth;
      TwoLineTextView twoLineSixth = ViewBindings.findChildViewById(rootView, id);
      if (twoLineSixth == null) {
        break missingId;
      }

      id = app.R.id.text_ninth;
      TextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      id = app.R.id.item_label_five;
      ItemView itemLabelFive = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelFive == null) {
        break missingId;
      }

      id = app.R.id.two_line_seventh;
      TwoLineTextView twoLineSeventh = ViewBindings.findChildViewById(rootView, id);
      if (twoLineSeventh == null) {
        break missingId;
      }

      id = app.R.id.two_line_eighth;
      TwoLineTextView twoLineEighth = ViewBindings.findChildViewById(rootView, id);
      if (twoLineEighth == null) {
        break missingId;
      }

      id = app.R.id.item_label_six;
      ItemView itemLabelSix = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelSix == null) {
        break missingId;
      }

      id = app.R.id.text_tenth;
      TextView textTenth = ViewBindings.findChildViewById(rootView, id);
      if (textTenth == null) {
        break missingId;
      }

      id = app.R.id.text_eleventh;
      TextView textEleventh = ViewBindings.findChildViewById(rootView, id);
      if (textEleventh == null) {
        break missingId;
      }

      id = app.R.id.text_twelfth;
      TextView textTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (textTwelfth == null) {
        break missingId;
      }

      id = app.R.id.text_thirteenth;
      TextView textThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (textThirteenth == null) {
        break missingId;
      }

      id = app.R.id.text_fourteenth;
      TextView textFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (textFourteenth == null) {
        break missingId;
      }

      id = app.R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = app.R.id.text_fifteenth;
      TextView textFifteenth = ViewBindings.findChildViewById(rootView, id);
      if (textFifteenth == null) {
        break missingId;
      }

      id = app.R.id.text_sixteenth;
      TextView textSixteenth = ViewBindings.findChildViewById(rootView, id);
      if (textSixteenth == null) {
        break missingId;
      }

      // tag_text must be a BLTextView, while the other text ids only need to be TextView.
      id = app.R.id.tag_text;
      BLTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = app.R.id.text_seventeenth;
      TextView textSeventeenth = ViewBindings.findChildViewById(rootView, id);
      if (textSeventeenth == null) {
        break missingId;
      }

      id = app.R.id.text_eighteenth;
      TextView textEighteenth = ViewBindings.findChildViewById(rootView, id);
      if (textEighteenth == null) {
        break missingId;
      }

      // This is the 71st and last lookup. Reaching the return below means that all 71 ids were
      // found.
      id = app.R.id.item_label_seven;
      ItemView itemLabelSeven = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelSeven == null) {
        break missingId;
      }

      // The cast of rootView is the last check and runs after all lookups. The arguments follow
      // the constructor's parameter order exactly.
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
    // Reached only through a break, with id holding the id of the first missing view.
    // getResourceName turns that integer into a name of the form package:type/entry, so the
    // message gives the id by name, for example ending in id/header_image, instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller of bind or inflate either gets a binding whose
    // views all came from non-null lookups or gets no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
