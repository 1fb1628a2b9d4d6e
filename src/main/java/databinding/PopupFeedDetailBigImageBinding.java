/*
 * Binds the popup_feed_detail_big_image layout, a ConstraintLayout tree, to twenty-five final
 * fields. The fields are TextView, ImageView, LinearLayout, ProgressBar, the custom PortraitView
 * and plain View types. inflate creates the tree and calls bind, which performs one lookup per
 * field in declaration order and constructs the binding only if all twenty-five succeed. Every
 * view is required, so a layout that drops any one of them makes bind throw.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garrovia.chat.common.view.PortraitView;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds popup_feed_detail_big_image.xml. */
public final class PopupFeedDetailBigImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPager;

  /**
   * clTop is held as a LinearLayout. If the view with this id is another ViewGroup type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clTop;

  @NonNull
  public final View ivClose;

  /**
   * PortraitView is a project widget; the binding stores the reference and calls none of its
   * methods.
   */
  @NonNull
  public final PortraitView portraitView;

  @NonNull
  public final TextView tvName;

  /**
   * Fields typed as plain View, such as vipIv, realPortraitTv and tvStatus, offer only View
   * methods unless the caller casts them.
   */
  @NonNull
  public final View vipIv;

  @NonNull
  public final View realPortraitTv;

  @NonNull
  public final View tvStatus;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View ivMore;

  @NonNull
  public final View tvRecommend;

  @NonNull
  public final View ivIsAllowOtherSee;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View viewDetail;

  @NonNull
  public final View ivStar;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final ImageView ivHeartbeat;

  /**
   * groupVideo and the four views after it are required like every other field. This class never
   * changes their visibility, so any showing or hiding is done by callers.
   */
  @NonNull
  public final LinearLayout groupVideo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvCurrentTime;

  /**
   * The binding only stores the ProgressBar; no value such as max or progress is set here.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDuration;

  /**
   * The constructor is private, so instances come only from bind, which ensures every argument is
   * non-null.
   */
  private PopupFeedDetailBigImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPager, @NonNull LinearLayout clTop, @NonNull View ivClose, @NonNull PortraitView portraitView, @NonNull TextView tvName, @NonNull View vipIv, @NonNull View realPortraitTv, @NonNull View tvStatus, @NonNull TextView tvAge, @NonNull TextView tvTime, @NonNull View ivMore, @NonNull View tvRecommend, @NonNull View ivIsAllowOtherSee, @NonNull TextView tvContent, @NonNull TextView tvTag, @NonNull TextView tvDate, @NonNull View viewDetail, @NonNull View ivStar, @NonNull TextView tvStar, @NonNull ImageView ivHeartbeat, @NonNull LinearLayout groupVideo, @NonNull ImageView ivPlay, @NonNull TextView tvCurrentTime, @NonNull ProgressBar progressBar, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.tvPager = tvPager;
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.portraitView = portraitView;
    this.tvName = tvName;
    this.vipIv = vipIv;
    this.realPortraitTv = realPortraitTv;
    this.tvStatus = tvStatus;
    this.tvAge = tvAge;
    this.tvTime = tvTime;
    this.ivMore = ivMore;
    this.tvRecommend = tvRecommend;
    this.ivIsAllowOtherSee = ivIsAllowOtherSee;
    this.tvContent = tvContent;
    this.tvTag = tvTag;
    this.tvDate = tvDate;
    this.viewDetail = viewDetail;
    this.ivStar = ivStar;
    this.tvStar = tvStar;
    this.ivHeartbeat = ivHeartbeat;
    this.groupVideo = groupVideo;
    this.ivPlay = ivPlay;
    this.tvCurrentTime = tvCurrentTime;
    this.progressBar = progressBar;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFeedDetailBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload creates the view with no parent, leaving the caller to attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFeedDetailBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. With attachToParent true it is then added to parent, which
    // must not be null in that case.
    View root = inflater.inflate(R.layout.popup_feed_detail_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFeedDetailBigImageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the twenty-five lookups, so on a break it identifies exactly
    // the first missing view. Example: if tvTag is absent, the fourteen lookups before it succeed,
    // id equals R.id.tvTag, and the ten remaining lookups are never attempted.
    missingId: {
      id = R.id.tvPager;
      // tvPager is looked up first, so a tree that lacks every id reports tvPager.
      TextView tvPager = ViewBindings.findChildViewById(rootView, id);
      if (tvPager == null) {
        break missingId;
      }

      id = R.id.clTop;
      LinearLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivClose;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.portraitView;
      PortraitView portraitView = ViewBindings.findChildViewById(rootView, id);
      if (portraitView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vipIv;
      View vipIv = ViewBindings.findChildViewById(rootView, id);
      if (vipIv == null) {
        break missingId;
      }

      id = R.id.realPortraitTv;
      View realPortraitTv = ViewBindings.findChildViewById(rootView, id);
      if (realPortraitTv == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      View tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.ivMore;
      View ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      View tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.ivIsAllowOtherSee;
      View ivIsAllowOtherSee = ViewBindings.findChildViewById(rootView, id);
      if (ivIsAllowOtherSee == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.viewDetail;
      View viewDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      id = R.id.ivStar;
      View ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.ivHeartbeat;
      ImageView ivHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartbeat == null) {
        break missingId;
      }

      id = R.id.groupVideo;
      LinearLayout groupVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // All lookups finish before the ConstraintLayout cast, so a wrong root type is reported only
      // once every child view has been found.
      return new PopupFeedDetailBigImageBinding((ConstraintLayout) rootView, tvPager, clTop, ivClose, portraitView, tvName, vipIv, realPortraitTv, tvStatus, tvAge, tvTime, ivMore, tvRecommend, ivIsAllowOtherSee, tvContent, tvTag, tvDate, viewDetail, ivStar, tvStar, ivHeartbeat, groupVideo, ivPlay, tvCurrentTime, progressBar, tvDuration);
    }
    // getResourceName converts the numeric id into its resource name for the message. The
    // exception thrown is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
