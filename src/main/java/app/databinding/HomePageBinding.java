/*
 * Gives typed access to the views of the home_page layout, so callers can use fields instead of
 * repeated id searches. The inflate methods build the view tree from R.layout.home_page and hand
 * it to bind. bind looks up each required child by id in a fixed order and throws on the first one
 * that is absent. Only when every lookup succeeds does it call the constructor, which stores each
 * view and fills many extra fields with a view already held under another name. Two fields,
 * followContainer and layoutUserAction, are not constructor arguments: the constructor searches
 * the root for them by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.garrovia.chat.common.view.CuteNumberView;
import com.garrovia.chat.common.view.innerrefresh.AvatarView;
import com.garrovia.chat.common.view.innerrefresh.FollowTextView;
import com.garrovia.chat.common.widget.BaseTitleBar;
import com.noober.background.view.BLRelativeLayout;
import com.youth.banner.Banner;

/**
 * Every field is final and set once in the constructor, so a binding always points at the views of
 * one inflated tree.
 */
public final class HomePageBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot; bind casts the given root to
   * RelativeLayout, so the layout's root element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView nickname;
  /**
   * Holds the same TextView as nickname, not a second view; text set through either name shows in
   * the one widget.
   */
  @NonNull
  public final TextView signText;

  @NonNull
  public final BLRelativeLayout infoCard;

  @NonNull
  public final CuteNumberView numberView;

  @NonNull
  public final TextView bio;
  /**
   * Same object as bio.
   */
  @NonNull
  public final TextView tvRawName;

  @NonNull
  public final FrameLayout headerContainer;
  /**
   * Same FrameLayout as headerContainer.
   */
  @NonNull
  public final FrameLayout flEditInfo;

  @NonNull
  public final ImageView coverImage;
  /**
   * Same ImageView as coverImage, so an image set through goddessLevelIv replaces the cover image.
   */
  @NonNull
  public final ImageView goddessLevelIv;

  @NonNull
  public final ImageView avatarBadge;
  /**
   * Same ImageView as avatarBadge.
   */
  @NonNull
  public final ImageView levelIv;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final TextView fansCount;
  /**
   * Same TextView as fansCount.
   */
  @NonNull
  public final TextView tabTwo;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final TextView ageText;
  /**
   * Same TextView as ageText.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final LinearLayout followLayout;
  /**
   * Not passed to the constructor; it is the result of findViewById(R.id.chat) on the root. bind
   * confirms that this id exists before construction, but a caller using the constructor directly
   * must pass a root that contains it.
   */
  @NonNull
  public final LinearLayout followContainer;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final ConstraintLayout headerLayout;
  /**
   * Same ConstraintLayout as headerLayout.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout tagLayout;
  /**
   * Found in the constructor by R.id.userAction, like followContainer; the same precondition on
   * the root applies when the constructor is called directly.
   */
  @NonNull
  public final LinearLayout layoutUserAction;

  @NonNull
  public final ImageView moreIcon;
  /**
   * Same ImageView as moreIcon.
   */
  @NonNull
  public final ImageView honorIv;

  @NonNull
  public final LinearLayout photoLayout;
  /**
   * Same LinearLayout as photoLayout.
   */
  @NonNull
  public final LinearLayout verifyLayout;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final TextView actionBarLeft;
  /**
   * Same TextView as actionBarLeft.
   */
  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final ImageView onlineIcon;
  /**
   * Same ImageView as onlineIcon.
   */
  @NonNull
  public final ImageView vipIv;

  @NonNull
  public final ImageView backIcon;
  /**
   * Same ImageView as backIcon.
   */
  @NonNull
  public final ImageView pendantIv;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView idText;
  /**
   * Same TextView as idText.
   */
  @NonNull
  public final TextView idTv;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final FollowTextView followButton;
  /**
   * Same FollowTextView as followButton.
   */
  @NonNull
  public final FollowTextView tvFollowMale;

  @NonNull
  public final FollowTextView bottomFollowButton;
  /**
   * Same FollowTextView as bottomFollowButton; the male and female names map to the top and bottom
   * follow buttons, not to separate views.
   */
  @NonNull
  public final FollowTextView tvFollowFemale;

  @NonNull
  public final TextView chatButton;
  /**
   * Same TextView as chatButton.
   */
  @NonNull
  public final TextView countOne;

  @NonNull
  public final TextView giftText;
  /**
   * Same TextView as giftText.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView heightText;
  /**
   * Same TextView as heightText.
   */
  @NonNull
  public final TextView tvUserSite;

  @NonNull
  public final TextView weightText;
  /**
   * Same TextView as weightText.
   */
  @NonNull
  public final TextView tvRealPhoto;

  @NonNull
  public final TextView jobText;
  /**
   * Same TextView as jobText.
   */
  @NonNull
  public final TextView realPortraitTv;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout bottomBar;
  /**
   * Same ConstraintLayout as bottomBar.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final TextView emptyText;
  /**
   * Same TextView as emptyText.
   */
  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final LinearLayout voiceLayout;
  /**
   * Same LinearLayout as voiceLayout.
   */
  @NonNull
  public final LinearLayout voiceSignLayout;

  @NonNull
  public final TextView voiceDuration;
  /**
   * Same TextView as voiceDuration.
   */
  @NonNull
  public final TextView noteCount;

  @NonNull
  public final ViewPager2 pager;
  /**
   * Same ViewPager2 as pager, so an adapter set through vpType is the one pager shows.
   */
  @NonNull
  public final ViewPager2 vpType;

  /**
   * Takes only the distinct views; bind passes them positionally in this exact order. Many
   * neighbouring parameters share a type such as TextView, so swapping two arguments still
   * compiles and binds the wrong widget.
   */
  public HomePageBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionBarTitle,
      @NonNull AppBarLayout appBar, @NonNull AvatarView avatar, @NonNull Banner banner,
      @NonNull TextView nickname, @NonNull BLRelativeLayout infoCard,
      @NonNull CuteNumberView numberView, @NonNull TextView bio,
      @NonNull FrameLayout headerContainer, @NonNull ImageView coverImage,
      @NonNull ImageView avatarBadge, @NonNull TextView followCount, @NonNull TextView fansCount,
      @NonNull ImageView genderIcon, @NonNull TextView ageText, @NonNull TextView locationText,
      @NonNull ImageView levelIcon, @NonNull ImageView vipIcon, @NonNull LinearLayout followLayout,
      @NonNull LinearLayout fansLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull LinearLayout tagLayout, @NonNull ImageView moreIcon,
      @NonNull LinearLayout photoLayout, @NonNull TextView signatureText,
      @NonNull TextView actionBarLeft, @NonNull ImageView onlineIcon, @NonNull ImageView backIcon,
      @NonNull RecyclerView list, @NonNull ScrollView scrollView, @NonNull BaseTitleBar titleBar,
      @NonNull TextView idText, @NonNull TextView likeCount, @NonNull FollowTextView followButton,
      @NonNull FollowTextView bottomFollowButton, @NonNull TextView chatButton,
      @NonNull TextView giftText, @NonNull TextView heightText, @NonNull TextView weightText,
      @NonNull TextView jobText, @NonNull View divider, @NonNull ConstraintLayout bottomBar,
      @NonNull TextView emptyText, @NonNull ImageView voiceIcon,
      @NonNull LinearLayout voiceLayout, @NonNull TextView voiceDuration,
      @NonNull ViewPager2 pager) {
    // Fields are assigned in declaration order; each alias line copies the parameter just stored
    // rather than taking a new argument.
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.appBar = appBar;
    this.avatar = avatar;
    this.banner = banner;
    this.nickname = nickname;
    this.signText = nickname;
    this.infoCard = infoCard;
    this.numberView = numberView;
    this.bio = bio;
    this.tvRawName = bio;
    this.headerContainer = headerContainer;
    this.flEditInfo = headerContainer;
    this.coverImage = coverImage;
    this.goddessLevelIv = coverImage;
    this.avatarBadge = avatarBadge;
    this.levelIv = avatarBadge;
    this.followCount = followCount;
    this.fansCount = fansCount;
    this.tabTwo = fansCount;
    this.genderIcon = genderIcon;
    this.ageText = ageText;
    this.title = ageText;
    this.locationText = locationText;
    this.levelIcon = levelIcon;
    this.vipIcon = vipIcon;
    this.followLayout = followLayout;
    // The profile click listener tells its views by id: the chat button (R.id.chat) and the call button (R.id.userAction).
    this.followContainer = rootView.findViewById(R.id.chat);
    this.fansLayout = fansLayout;
    this.headerLayout = headerLayout;
    this.layoutTop = headerLayout;
    this.tagLayout = tagLayout;
    // findViewById searches the root and all its descendants. When the binding comes from bind,
    // the lookup for R.id.userAction has already succeeded, so this field is non-null.
    this.layoutUserAction = rootView.findViewById(R.id.userAction);
    this.moreIcon = moreIcon;
    this.honorIv = moreIcon;
    this.photoLayout = photoLayout;
    this.verifyLayout = photoLayout;
    this.signatureText = signatureText;
    this.actionBarLeft = actionBarLeft;
    this.tvEditInfo = actionBarLeft;
    this.onlineIcon = onlineIcon;
    this.vipIv = onlineIcon;
    this.backIcon = backIcon;
    this.pendantIv = backIcon;
    this.list = list;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.idText = idText;
    this.idTv = idText;
    this.likeCount = likeCount;
    this.followButton = followButton;
    this.tvFollowMale = followButton;
    this.bottomFollowButton = bottomFollowButton;
    this.tvFollowFemale = bottomFollowButton;
    this.chatButton = chatButton;
    this.countOne = chatButton;
    this.giftText = giftText;
    this.tvPrice = giftText;
    this.heightText = heightText;
    this.tvUserSite = heightText;
    this.weightText = weightText;
    this.tvRealPhoto = weightText;
    this.jobText = jobText;
    this.realPortraitTv = jobText;
    this.divider = divider;
    this.bottomBar = bottomBar;
    this.layoutBottom = bottomBar;
    this.emptyText = emptyText;
    this.emptyTv = emptyText;
    this.voiceIcon = voiceIcon;
    this.voiceLayout = voiceLayout;
    this.voiceSignLayout = voiceLayout;
    this.voiceDuration = voiceDuration;
    this.noteCount = voiceDuration;
    this.pager = pager;
    this.vpType = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The ViewBinding contract: hosts attach or return this view, for example as an activity's
    // content or a fragment's view.
    return rootView;
  }

  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachment is requested; a non-null
    // parent still supplies the layout params for the root, and attachment happens on the next
    // lines instead.
    View root = inflater.inflate(R.layout.home_page, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must supply a parent; a null parent throws
      // NullPointerException here before any binding is made.
      parent.addView(root);
    }
    // Any missing child makes bind throw, so inflate either returns a full binding or throws.
    return bind(root);
  }

  @NonNull
  public static HomePageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id the error names. If avatar and banner are both absent,
      // the block exits at avatar and the message names avatar, never banner.
      id = R.id.action_bar_title;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null both for a missing id and for a root that is not a ViewGroup.
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.info_card;
      BLRelativeLayout infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.number_view;
      CuteNumberView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.bio;
      // The only lookup for this view; the constructor stores it as both bio and tvRawName.
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.avatar_badge;
      ImageView avatarBadge = ViewBindings.findChildViewById(rootView, id);
      if (avatarBadge == null) {
        break missingId;
      }

      id = R.id.follow_count;
      TextView followCount = ViewBindings.findChildViewById(rootView, id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.fans_count;
      TextView fansCount = ViewBindings.findChildViewById(rootView, id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.gender_icon;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.fans_layout;
      LinearLayout fansLayout = ViewBindings.findChildViewById(rootView, id);
      if (fansLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.signature_text;
      TextView signatureText = ViewBindings.findChildViewById(rootView, id);
      if (signatureText == null) {
        break missingId;
      }

      id = R.id.action_bar_left;
      TextView actionBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLeft == null) {
        break missingId;
      }

      id = R.id.online_icon;
      ImageView onlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (onlineIcon == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.id_text;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.follow_button;
      FollowTextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.bottom_follow_button;
      FollowTextView bottomFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomFollowButton == null) {
        break missingId;
      }

      id = R.id.chat_button;
      TextView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.gift_text;
      TextView giftText = ViewBindings.findChildViewById(rootView, id);
      if (giftText == null) {
        break missingId;
      }

      id = R.id.height_text;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.weight_text;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.job_text;
      TextView jobText = ViewBindings.findChildViewById(rootView, id);
      if (jobText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.voice_icon;
      ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.voice_layout;
      LinearLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.voice_duration;
      TextView voiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (voiceDuration == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // This lookup and the next one only confirm that the views exist. They are not passed on,
      // because the constructor finds R.id.chat and R.id.userAction again from the root.
      id = R.id.chat;
      LinearLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.userAction;
      LinearLayout userAction = ViewBindings.findChildViewById(rootView, id);
      if (userAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. It runs only after
      // all lookups succeeded, so a missing view is always reported first.
      return new HomePageBinding((RelativeLayout) rootView, actionBarTitle, appBar, avatar,
          banner, nickname, infoCard, numberView, bio, headerContainer, coverImage, avatarBadge,
          followCount, fansCount, genderIcon, ageText, locationText, levelIcon, vipIcon,
          followLayout, fansLayout, headerLayout, tagLayout, moreIcon, photoLayout, signatureText,
          actionBarLeft, onlineIcon, backIcon, list, scrollView, titleBar, idText, likeCount,
          followButton, bottomFollowButton, chatButton, giftText, heightText, weightText, jobText,
          divider, bottomBar, emptyText, voiceIcon, voiceLayout, voiceDuration, pager);
    }
    // Reached only through a break, so id holds the value assigned just before the failed lookup.
    // getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message carries the resource name,
    // for example one ending in id/banner.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
