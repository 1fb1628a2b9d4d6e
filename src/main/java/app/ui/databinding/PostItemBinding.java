/*
 * Binds one inflated layout rooted in a ConstraintLayout: inflate creates the tree, bind resolves
 * each required child by id, and the constructor stores them. bind checks every id in turn and
 * throws on the first one absent, so an instance returned by bind holds no null view. Many public
 * fields are aliases that point at the same view as another field, so callers can use either name.
 * Several ids here, such as R.id.Ea, R.id.Qb, R.id.Up and R.id.Uq, also appear in FeedCardBinding,
 * where they are bound under other field names.
 */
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

import app.res.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * groupVideo below is the same Group object as group. A ConstraintLayout Group applies its
   * visibility to the views it references, so toggling it through either name affects them all.
   */
  @NonNull
  public final Group group;
  @NonNull
  public final Group groupVideo;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final PortraitView portrait;

  /**
   * extraImage and ivIsAllowOtherSee share one ImageView, as do coverImage and ivHeartbeat, and
   * actionImage and ivStar below.
   */
  @NonNull
  public final ImageView extraImage;
  @NonNull
  public final ImageView ivIsAllowOtherSee;

  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final ImageView ivHeartbeat;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView actionImage;
  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout actionLayout;
  @NonNull
  public final LinearLayout layoutTextContext;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final ImageView vipIv;

  /**
   * bodyText and tvContent are one ExpandableTextView. The same doubling applies to subtitleText
   * with realPortraitTv, firstText with tvStar, thirdText with tvRecommend, fourthText with
   * tvName, sixthText with nameText and seventhText with tvTag.
   */
  @NonNull
  public final ExpandableTextView bodyText;
  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView realPortraitTv;

  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;
  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView fourthText;
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView seventhText;
  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView timeText;

  /**
   * tvStatus is declared as an ImageView and holds the same reference as closeImage.
   */
  @NonNull
  public final ImageView closeImage;
  @NonNull
  public final ImageView tvStatus;

  /**
   * Takes only the distinct views; the body fills each alias field from its partner parameter, so
   * adding a field that shares a view needs no new parameter. Many parameters share the TextView
   * or ImageView type, so an argument in the wrong slot compiles without error.
   */
  public PostItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull PortraitView portrait, @NonNull ImageView extraImage,
      @NonNull ImageView coverImage, @NonNull ImageView moreImage,
      @NonNull ImageView actionImage, @NonNull LinearLayout actionLayout,
      @NonNull FrameLayout contentFrame, @NonNull ProgressBar loadingBar,
      @NonNull ImageView iconImage, @NonNull ExpandableTextView bodyText,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull TextView sixthText, @NonNull TextView seventhText,
      @NonNull TextView timeText, @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.group = group;
    this.groupVideo = group;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.portrait = portrait;
    this.extraImage = extraImage;
    this.ivIsAllowOtherSee = extraImage;
    this.coverImage = coverImage;
    this.ivHeartbeat = coverImage;
    this.moreImage = moreImage;
    this.actionImage = actionImage;
    this.ivStar = actionImage;
    this.actionLayout = actionLayout;
    // Here layoutTextContext aliases the LinearLayout actionLayout, unlike FeedCardBinding, where
    // the field of that name holds a FrameLayout.
    this.layoutTextContext = actionLayout;
    this.contentFrame = contentFrame;
    this.loadingBar = loadingBar;
    this.iconImage = iconImage;
    this.vipIv = iconImage;
    this.bodyText = bodyText;
    this.tvContent = bodyText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.realPortraitTv = subtitleText;
    this.firstText = firstText;
    this.tvStar = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.tvRecommend = thirdText;
    this.fourthText = fourthText;
    this.tvName = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.nameText = sixthText;
    this.seventhText = seventhText;
    this.tvTag = seventhText;
    this.timeText = timeText;
    this.closeImage = closeImage;
    this.tvStatus = closeImage;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given, so the parent
    // only supplies layout params. Attaching happens through addView if requested, which then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.b1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the block it still names the
    // child that came back null.
    int id;
    // The labeled block stands in for a chain of nested checks: each break jumps past the return
    // straight to the exception code. Suppose the Group, both images and the portrait are found
    // but R.id.Qa is not: id is R.id.Qa at the break, and the message reports that resource's
    // name.
    missingId: {
      id = R.id.E8;
      // findChildViewById searches beneath rootView, and its generic return type is inferred from
      // the variable. A view of a different class under this id therefore fails with
      // ClassCastException at this assignment, not with the missing-view message.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.Ea;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.Ga;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.Na;
      PortraitView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.Qa;
      ImageView extraImage = ViewBindings.findChildViewById(rootView, id);
      if (extraImage == null) {
        break missingId;
      }

      id = R.id.Sa;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.Ya;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.pb;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.Pb;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.Qb;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.Vh;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.ni;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.Up;
      ExpandableTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.cq;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.so;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.Mq;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.Uq;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.Zq;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tr;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.ur;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.vr;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.Ar;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.Ir;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.pt;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. The root cast
      // throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new PostItemBinding((ConstraintLayout) rootView, group, leftImage, rightImage, portrait, extraImage, coverImage, moreImage, actionImage, actionLayout, contentFrame, loadingBar, iconImage, bodyText, titleText, subtitleText, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, timeText, closeImage);
    }
    // This is reached only through a break, so id is the first required id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries the resource name, not
    // as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
