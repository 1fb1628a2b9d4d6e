/*
 * Gives typed access to the views of the coordinator_tabs layout. Either inflate overload inflates
 * the layout and passes its root to bind. bind looks up twenty-one required children in a fixed
 * order, and the first missing one aborts with a NullPointerException that names its id. The
 * constructor takes twenty-two views but fills thirty-two fields, because ten fields are aliases
 * that hold the same object as a partner field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lucode.hackware.magicindicator.MagicIndicator;
import app.R;

public final class CoordinatorTabsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final AppBarLayout appBarLayout;
  /**
   * appBar is the same AppBarLayout object as appBarLayout.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView headerImage;
  /**
   * topImage and headerImage refer to one ImageView.
   */
  @NonNull
  public final ImageView topImage;

  @NonNull
  public final RelativeLayout headerLayout;
  /**
   * topPanel shares its RelativeLayout with headerLayout.
   */
  @NonNull
  public final RelativeLayout topPanel;

  @NonNull
  public final ImageView actionIcon;
  /**
   * searchIcon is assigned the actionIcon argument, so the two fields point at the same ImageView.
   */
  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView extraIcon;
  /**
   * shareIcon is the same ImageView as extraIcon.
   */
  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final BLRelativeLayout buttonLayout;
  /**
   * leftPanel refers to the same BLRelativeLayout as buttonLayout.
   */
  @NonNull
  public final BLRelativeLayout leftPanel;

  @NonNull
  public final TextView buttonText;
  /**
   * subtitleText is the same TextView as buttonText; text set through either name replaces what
   * the other shows.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView coverImage;
  /**
   * leftIcon and coverImage are one ImageView under two names.
   */
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView badgeImage;
  /**
   * badgeIcon holds the same ImageView as badgeImage.
   */
  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final BLRelativeLayout indicatorLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;
  /**
   * toolbarLayout is the same CollapsingToolbarLayout object as collapsingToolbar.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BLTextView primaryButton;

  @NonNull
  public final BLTextView secondaryButton;

  @NonNull
  public final ViewPager2 viewPager;

  public CoordinatorTabsBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView labelText,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView headerImage,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView actionIcon,
      @NonNull ImageView extraIcon, @NonNull BLRelativeLayout buttonLayout,
      @NonNull TextView buttonText, @NonNull ImageView coverImage, @NonNull ImageView badgeImage,
      @NonNull BLRelativeLayout indicatorLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView recyclerView, @NonNull ImageView menuIcon, @NonNull ImageView moreIcon,
      @NonNull RelativeLayout topBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView titleText, @NonNull BLTextView primaryButton,
      @NonNull BLTextView secondaryButton, @NonNull ViewPager2 viewPager) {
    // Only the unaliased names appear as parameters; each alias field below copies the argument of
    // its partner.
    this.rootView = rootView;
    this.labelText = labelText;
    this.appBarLayout = appBarLayout;
    this.appBar = appBarLayout;
    this.headerImage = headerImage;
    this.topImage = headerImage;
    this.headerLayout = headerLayout;
    this.topPanel = headerLayout;
    this.actionIcon = actionIcon;
    this.searchIcon = actionIcon;
    this.extraIcon = extraIcon;
    this.shareIcon = extraIcon;
    this.buttonLayout = buttonLayout;
    this.leftPanel = buttonLayout;
    this.buttonText = buttonText;
    this.subtitleText = buttonText;
    this.coverImage = coverImage;
    this.leftIcon = coverImage;
    this.badgeImage = badgeImage;
    this.badgeIcon = badgeImage;
    this.indicatorLayout = indicatorLayout;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.menuIcon = menuIcon;
    this.moreIcon = moreIcon;
    this.topBarLayout = topBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbarLayout = collapsingToolbar;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root itself is returned and handed to bind;
    // parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.coordinator_tabs, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers asking to attach must
    // pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorTabsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup failure breaks to the code after this block; only when all twenty-one views are
    // found does control reach the return.
    missingId: {
      id = R.id.labelText;
      // labelText is the first lookup, so a layout missing every child reports labelText.
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.extraIcon;
      ImageView extraIcon = ViewBindings.findChildViewById(rootView, id);
      if (extraIcon == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      // The generic lookup result is cast to the declared type at this assignment, so a view of
      // another class under this id throws a ClassCastException instead of a NullPointerException.
      BLRelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      BLRelativeLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      RelativeLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      // The BLTextView lookups are cast at the assignment in the same way as the other typed
      // lookups.
      BLTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      BLTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout at the top of the layout; the argument order
      // must match the constructor's parameter order, since several neighbouring parameters share
      // a type and a swap would still compile.
      return new CoordinatorTabsBinding((CoordinatorLayout) rootView, labelText, appBarLayout,
          headerImage, headerLayout, actionIcon, extraIcon, buttonLayout, buttonText, coverImage,
          badgeImage, indicatorLayout, magicIndicator, recyclerView, menuIcon, moreIcon,
          topBarLayout, collapsingToolbar, titleText, primaryButton, secondaryButton, viewPager);
    }
    // id still holds the last lookup attempted: if moreIcon is missing, it equals R.id.moreIcon,
    // and getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
