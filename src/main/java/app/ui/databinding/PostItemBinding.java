package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.garrovia.chat.common.view.PortraitView;

import in.FeedIds;
import l4.ViewBinding;
import l4.ViewBindings;

/**
 * Holds typed references to every ID'd child of the post item layout, resolved once in bind. All
 * 24 child views are required, so the layout must contain each one under the root.
 */
public final class PostItemBinding implements ViewBinding {
  @g.NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout Group, whose visibility is applied to every view it references, so
   * setting one of those views' visibility directly can be overridden.
   */
  @g.NonNull
  public final Group group;

  @g.NonNull
  public final ImageView leftImage;

  @g.NonNull
  public final ImageView rightImage;

  @g.NonNull
  public final PortraitView portrait;

  @g.NonNull
  public final ImageView extraImage;

  @g.NonNull
  public final ImageView coverImage;

  @g.NonNull
  public final ImageView moreImage;

  @g.NonNull
  public final ImageView actionImage;

  @g.NonNull
  public final LinearLayout actionLayout;

  @g.NonNull
  public final FrameLayout contentFrame;

  @g.NonNull
  public final ProgressBar loadingBar;

  @g.NonNull
  public final ImageView iconImage;

  @g.NonNull
  public final ExpandableTextView bodyText;

  @g.NonNull
  public final TextView titleText;

  @g.NonNull
  public final TextView subtitleText;

  @g.NonNull
  public final TextView firstText;

  @g.NonNull
  public final TextView secondText;

  @g.NonNull
  public final TextView thirdText;

  @g.NonNull
  public final TextView fourthText;

  @g.NonNull
  public final TextView fifthText;

  @g.NonNull
  public final TextView sixthText;

  @g.NonNull
  public final TextView seventhText;

  @g.NonNull
  public final TextView timeText;

  @g.NonNull
  public final ImageView closeImage;

  /**
   * Stores the views as given and checks nothing. Only bind guarantees that they all come from the
   * same inflated hierarchy.
   */
  public PostItemBinding(@g.NonNull ConstraintLayout rootView, @g.NonNull Group group,
      @g.NonNull ImageView leftImage, @g.NonNull ImageView rightImage,
      @g.NonNull PortraitView portrait, @g.NonNull ImageView extraImage,
      @g.NonNull ImageView coverImage, @g.NonNull ImageView moreImage,
      @g.NonNull ImageView actionImage, @g.NonNull LinearLayout actionLayout,
      @g.NonNull FrameLayout contentFrame, @g.NonNull ProgressBar loadingBar,
      @g.NonNull ImageView iconImage, @g.NonNull ExpandableTextView bodyText,
      @g.NonNull TextView titleText, @g.NonNull TextView subtitleText, @g.NonNull TextView firstText,
      @g.NonNull TextView secondText, @g.NonNull TextView thirdText,
      @g.NonNull TextView fourthText, @g.NonNull TextView fifthText,
      @g.NonNull TextView sixthText, @g.NonNull TextView seventhText,
      @g.NonNull TextView timeText, @g.NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.group = group;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.portrait = portrait;
    this.extraImage = extraImage;
    this.coverImage = coverImage;
    this.moreImage = moreImage;
    this.actionImage = actionImage;
    this.actionLayout = actionLayout;
    this.contentFrame = contentFrame;
    this.loadingBar = loadingBar;
    this.iconImage = iconImage;
    this.bodyText = bodyText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.timeText = timeText;
    this.closeImage = closeImage;
  }

  @g.NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params until it is added to a container.
   */
  @g.NonNull
  public static PostItemBinding inflate(@g.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @g.NonNull
  public static PostItemBinding inflate(@g.NonNull LayoutInflater inflater,
      @g.Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand. That way bind receives
    // the layout's own root, not the parent that inflate returns when attaching. Passing parent
    // still gives the root layout params built for it.
    View root = inflater.inflate(FeedIds.LayoutIds.b1, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @g.NonNull
  public static PostItemBinding bind(@g.NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Lookups run in the order below and stop at the first missing view. Only that one is
    // reported, even if several are absent.
    missingId: {
      id = FeedIds.IdRes.E8;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Ea;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Ga;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Na;
      PortraitView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Qa;
      ImageView extraImage = ViewBindings.findChildViewById(rootView, id);
      if (extraImage == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Sa;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Ya;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = FeedIds.IdRes.pb;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Pb;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Qb;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Vh;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = FeedIds.IdRes.ni;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Up;
      ExpandableTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = FeedIds.IdRes.cq;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = FeedIds.IdRes.so;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Mq;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Uq;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Zq;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = FeedIds.IdRes.tr;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = FeedIds.IdRes.ur;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = FeedIds.IdRes.vr;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Ar;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Ir;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = FeedIds.IdRes.pt;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, for example when a view
      // from another layout is passed in.
      return new PostItemBinding((ConstraintLayout) rootView, group, leftImage, rightImage, portrait, extraImage, coverImage, moreImage, actionImage, actionLayout, contentFrame, loadingBar, iconImage, bodyText, titleText, subtitleText, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, timeText, closeImage);
    }
    // Reached only through a break. The missing ID is turned into its resource name for the
    // message; getResourceName itself throws Resources.NotFoundException for an ID with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
