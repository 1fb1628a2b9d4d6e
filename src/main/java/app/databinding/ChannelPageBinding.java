/*
 * Holds typed references to the views of the channel_page layout, so callers can reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each required child by id in a fixed order and builds the binding. The first id
 * that is not found stops the lookup and is reported by resource name in a NullPointerException.
 * Several fields are second names for the same object, so a change made through one name shows
 * through its partner.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.cheng.channel.ChannelView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lucode.hackware.magicindicator.MagicIndicator;
import app.binding.LinearButtonPanelBinding;
import app.R;

public final class ChannelPageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView channelIcon;
  /**
   * closeIcon is filled from the same constructor argument as channelIcon, so both fields point at
   * one ImageView.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ChannelView channelView;

  @NonNull
  public final ConstraintLayout channelLayout;
  /**
   * clError is the same ConstraintLayout as channelLayout, not a separate view.
   */
  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final FrameLayout channelFrame;
  /**
   * flEditChannel refers to the same FrameLayout as channelFrame.
   */
  @NonNull
  public final FrameLayout flEditChannel;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * buttonPanel is a nested binding over an included layout rather than a bare view, so that
   * layout's own child views are reached through it.
   */
  @NonNull
  public final LinearButtonPanelBinding buttonPanel;
  /**
   * toolbarBinding is the same nested binding object as buttonPanel.
   */
  @NonNull
  public final LinearButtonPanelBinding toolbarBinding;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final View spaceView;
  /**
   * spacerView and spaceView are one View under two names.
   */
  @NonNull
  public final View spacerView;

  @NonNull
  public final ViewPager2 viewPager;

  public ChannelPageBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView channelIcon, @NonNull ChannelView channelView,
      @NonNull ConstraintLayout channelLayout, @NonNull FrameLayout channelFrame,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearButtonPanelBinding buttonPanel,
      @NonNull RelativeLayout topBarLayout, @NonNull View spaceView, @NonNull ViewPager2 viewPager) {
    // The constructor takes eleven arguments but fills sixteen fields: each alias field is given
    // the argument of its partner.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.channelIcon = channelIcon;
    this.closeIcon = channelIcon;
    this.channelView = channelView;
    this.channelLayout = channelLayout;
    this.clError = channelLayout;
    this.channelFrame = channelFrame;
    this.flEditChannel = channelFrame;
    this.magicIndicator = magicIndicator;
    this.buttonPanel = buttonPanel;
    this.toolbarBinding = buttonPanel;
    this.topBarLayout = topBarLayout;
    this.spaceView = spaceView;
    this.spacerView = spaceView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no layout params from a container and is returned
    // unattached, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than the parent; a non-null parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.channel_page, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelPageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any missing view breaks out of this labeled block to the code after it, skipping the
    // constructor; only a full set of ten found views reaches the return.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView for this id; a null result means
      // the layout has no such view.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.channelIcon;
      ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.channelView;
      ChannelView channelView = ViewBindings.findChildViewById(rootView, id);
      if (channelView == null) {
        break missingId;
      }

      id = R.id.channelLayout;
      ConstraintLayout channelLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelLayout == null) {
        break missingId;
      }

      id = R.id.channelFrame;
      FrameLayout channelFrame = ViewBindings.findChildViewById(rootView, id);
      if (channelFrame == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      View buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }
      // The found include root is wrapped in its own binding before the remaining lookups
      // continue.
      LinearButtonPanelBinding buttonPanelBinding = LinearButtonPanelBinding.bind(buttonPanel);

      id = R.id.topBarLayout;
      RelativeLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type fails
      // here with a ClassCastException.
      return new ChannelPageBinding((CoordinatorLayout) rootView, appBarLayout, channelIcon,
          channelView, channelLayout, channelFrame, magicIndicator, buttonPanelBinding,
          topBarLayout, spaceView, viewPager);
    }
    // This is reached only after a break, and id still holds the lookup that failed: if
    // channelView is absent, id equals R.id.channelView, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
