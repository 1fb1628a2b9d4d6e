/*
 * Binds the item_life_moment layout: a LinearLayout root with twenty-five required children, one
 * of which, layoutVideo, is an included layout bound through LayoutVideoBinding. inflate creates
 * the tree and always passes it to bind. bind finds each child by ID in the order the fields are
 * declared and wraps the layoutVideo child in its own binding. It builds this binding only when
 * every lookup succeeds. The first child not found ends the lookups and is reported in a
 * NullPointerException by its resource name.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

import com.example.chatapp.R;

/** Binds item_life_moment.xml. */
public final class ItemLifeMomentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind assumes the layout's root is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView vipIv;

  /**
   * Declared as plain View, as are tvStatus, ivIsAllowOtherSee and the three views at the end. For
   * these only the ID is required, not a particular widget class.
   */
  @NonNull
  public final View realPortraitIv;

  @NonNull
  public final View tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final View ivIsAllowOtherSee;

  /**
   * Found by its own ID like every other child. contentView and tvContent are searched from the
   * root, not from inside this layout.
   */
  @NonNull
  public final LinearLayout layoutTextContext;

  @NonNull
  public final ExpandableTextView contentView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView ivSingleView;

  @NonNull
  public final RecyclerView rvPhoto;

  /**
   * This field is the binding of an included layout rather than a view, so its children are
   * reached through it, for example layoutVideo.playerView.
   */
  @NonNull
  public final LayoutVideoBinding layoutVideo;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final LinearLayout blllPraise;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final ImageView ivHeartbeat;

  @NonNull
  public final View tvPinTop;

  @NonNull
  public final View tvSetPermiss;

  @NonNull
  public final View tvDeleteFeed;

  private ItemLifeMomentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead, @NonNull TextView tvNickname, @NonNull TextView nickname, @NonNull ImageView vipIv, @NonNull View realPortraitIv, @NonNull View tvStatus, @NonNull TextView tvTime, @NonNull TextView time, @NonNull TextView info, @NonNull TextView tagText, @NonNull View ivIsAllowOtherSee, @NonNull LinearLayout layoutTextContext, @NonNull ExpandableTextView contentView, @NonNull TextView tvContent, @NonNull ImageView ivSingleView, @NonNull RecyclerView rvPhoto, @NonNull LayoutVideoBinding layoutVideo, @NonNull TextView tvTag, @NonNull LinearLayout blllPraise, @NonNull ImageView ivStar, @NonNull TextView tvStar, @NonNull ImageView ivHeartbeat, @NonNull View tvPinTop, @NonNull View tvSetPermiss, @NonNull View tvDeleteFeed) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvNickname = tvNickname;
    this.nickname = nickname;
    this.vipIv = vipIv;
    this.realPortraitIv = realPortraitIv;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.time = time;
    this.info = info;
    this.tagText = tagText;
    this.ivIsAllowOtherSee = ivIsAllowOtherSee;
    this.layoutTextContext = layoutTextContext;
    this.contentView = contentView;
    this.tvContent = tvContent;
    this.ivSingleView = ivSingleView;
    this.rvPhoto = rvPhoto;
    this.layoutVideo = layoutVideo;
    this.tvTag = tvTag;
    this.blllPraise = blllPraise;
    this.ivStar = ivStar;
    this.tvStar = tvStar;
    this.ivHeartbeat = ivHeartbeat;
    this.tvPinTop = tvPinTop;
    this.tvSetPermiss = tvSetPermiss;
    this.tvDeleteFeed = tvDeleteFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifeMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only produces layout params for the inflated root. It must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_life_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifeMomentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the view that was
    // missing. Example: if rvPhoto is absent, the fifteen lookups before it succeed and id is
    // R.id.rvPhoto. The views after it are never searched.
    missingId: {
      id = R.id.ivHead;
      // findChildViewById takes its result type from the variable it is assigned to. A view with
      // the right ID but the wrong class therefore throws ClassCastException rather than the
      // missing-view message.
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.vipIv;
      ImageView vipIv = ViewBindings.findChildViewById(rootView, id);
      if (vipIv == null) {
        break missingId;
      }

      id = R.id.realPortraitIv;
      View realPortraitIv = ViewBindings.findChildViewById(rootView, id);
      if (realPortraitIv == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      View tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.ivIsAllowOtherSee;
      View ivIsAllowOtherSee = ViewBindings.findChildViewById(rootView, id);
      if (ivIsAllowOtherSee == null) {
        break missingId;
      }

      id = R.id.layoutTextContext;
      LinearLayout layoutTextContext = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextContext == null) {
        break missingId;
      }

      id = R.id.contentView;
      ExpandableTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.ivSingleView;
      ImageView ivSingleView = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleView == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      // The include is first found as a plain View, so that its absence is reported under
      // layoutVideo's own ID.
      View layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }
      // Binding the include also checks its inner playerView. If playerView is missing,
      // LayoutVideoBinding.bind throws with that ID, and the lookups from tvTag onward are never
      // reached.
      LayoutVideoBinding binding_layoutVideo = LayoutVideoBinding.bind(layoutVideo);

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.blllPraise;
      LinearLayout blllPraise = ViewBindings.findChildViewById(rootView, id);
      if (blllPraise == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvPinTop;
      View tvPinTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPinTop == null) {
        break missingId;
      }

      id = R.id.tvSetPermiss;
      View tvSetPermiss = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPermiss == null) {
        break missingId;
      }

      id = R.id.tvDeleteFeed;
      View tvDeleteFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFeed == null) {
        break missingId;
      }

      // Passes binding_layoutVideo, not the raw included view, to match the field type. The root
      // cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemLifeMomentBinding((LinearLayout) rootView, ivHead, tvNickname, nickname, vipIv, realPortraitIv, tvStatus, tvTime, time, info, tagText, ivIsAllowOtherSee, layoutTextContext, contentView, tvContent, ivSingleView, rvPhoto, binding_layoutVideo, tvTag, blllPraise, ivStar, tvStar, ivHeartbeat, tvPinTop, tvSetPermiss, tvDeleteFeed);
    }
    // Reached only through a break. getResourceName gives the package:id/name form of the missing
    // ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
