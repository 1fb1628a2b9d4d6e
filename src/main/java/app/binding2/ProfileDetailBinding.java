/*
 * Binds a layout rooted at a LinearLayout and checks more of it than the other bindings do. bind
 * looks up 19 typed children in order, including PortraitView, FollowTextView, BaseTitleBar and
 * AndRatingBar widgets. It then walks a list of 18 further ids and requires each to exist
 * somewhere in the root's tree. Only when all of these pass does it build the binding, whose
 * constructor stores the 19 views and resolves the 18 extra ones again by findViewById. A missing
 * view at any stage ends in a NullPointerException that names its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.PortraitView;
import com.garrovia.chat.common.view.innerrefresh.FollowTextView;
import com.garrovia.chat.common.widget.BaseTitleBar;

import app.feature.R;
import per.wsj.library.AndRatingBar;

public final class ProfileDetailBinding implements ViewBinding {
  /**
   * The fields from here to tvFeedContent are filled by findViewById in the constructor. bind
   * confirms each of their ids exists before construction but not its type, so a view of another
   * class at one of these ids fails only when the constructor assigns it.
   */
  @NonNull
  public final TextView btnSubmit;
  @NonNull
  public final RecyclerView reasonList;
  @NonNull
  public final AndRatingBar ratingBar;
  @NonNull
  public final EditText contentEdit;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final TextView countText;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final PortraitView portraitView;
  @NonNull
  public final TextView tagText;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final FollowTextView tvFollow;
  @NonNull
  public final LinearLayout llComment;
  @NonNull
  public final TextView tvBottomHint;
  @NonNull
  public final TextView tvFeedTitle;
  @NonNull
  public final TextView tvFeedContent;
  @NonNull
  public final LinearLayout rootView;

  /**
   * The fields from here on are the 19 views bind finds with ViewBindings.findChildViewById, in
   * the same order as its lookups and the constructor's parameters.
   */
  @NonNull
  public final Button accountAuthDetail;

  @NonNull
  public final TextView accountAuthUsername;

  @NonNull
  public final TextView accountAuthUserid;

  @NonNull
  public final EditText activityteethnessEditCmt;

  @NonNull
  public final PortraitView avatarIv;

  @NonNull
  public final LinearLayout avatarPannel;

  @NonNull
  public final AndRatingBar bar;

  @NonNull
  public final RecyclerView chatForbbidenRv;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvAvskchvjsbcws;

  @NonNull
  public final TextView tvBleshshciwch;

  @NonNull
  public final TextView tvChshcncitgcv;

  @NonNull
  public final FollowTextView tvFollowtheir;

  @NonNull
  public final TextView tvRedinformation;

  @NonNull
  public final TextView tvSecondTime;

  @NonNull
  public final TextView tvSktdggshcnts;

  @NonNull
  public final TextView tvUnsvvoiic;

  @NonNull
  public final TextView tvUnvsucicbles;

  @NonNull
  public final TextView txSsvopjklfiyfv;

  /**
   * Parameters after rootView follow bind's lookup order; many share the TextView type, so a
   * reordered call still compiles but assigns views to the wrong fields.
   */
  public ProfileDetailBinding(@NonNull LinearLayout rootView, @NonNull Button accountAuthDetail,
      @NonNull TextView accountAuthUsername, @NonNull TextView accountAuthUserid,
      @NonNull EditText activityteethnessEditCmt, @NonNull PortraitView avatarIv,
      @NonNull LinearLayout avatarPannel, @NonNull AndRatingBar bar,
      @NonNull RecyclerView chatForbbidenRv, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvAvskchvjsbcws, @NonNull TextView tvBleshshciwch,
      @NonNull TextView tvChshcncitgcv, @NonNull FollowTextView tvFollowtheir,
      @NonNull TextView tvRedinformation, @NonNull TextView tvSecondTime,
      @NonNull TextView tvSktdggshcnts, @NonNull TextView tvUnsvvoiic,
      @NonNull TextView tvUnvsucicbles, @NonNull TextView txSsvopjklfiyfv) {
    this.rootView = rootView;
    this.accountAuthDetail = accountAuthDetail;
    this.accountAuthUsername = accountAuthUsername;
    this.accountAuthUserid = accountAuthUserid;
    this.activityteethnessEditCmt = activityteethnessEditCmt;
    this.avatarIv = avatarIv;
    this.avatarPannel = avatarPannel;
    this.bar = bar;
    this.chatForbbidenRv = chatForbbidenRv;
    this.titleBar = titleBar;
    this.tvAvskchvjsbcws = tvAvskchvjsbcws;
    this.tvBleshshciwch = tvBleshshciwch;
    this.tvChshcncitgcv = tvChshcncitgcv;
    this.tvFollowtheir = tvFollowtheir;
    this.tvRedinformation = tvRedinformation;
    this.tvSecondTime = tvSecondTime;
    this.tvSktdggshcnts = tvSktdggshcnts;
    this.tvUnsvvoiic = tvUnsvvoiic;
    this.tvUnvsucicbles = tvUnvsucicbles;
    this.txSsvopjklfiyfv = txSsvopjklfiyfv;
    // These 18 lookups repeat the existence checks bind made in its final loop; when the
    // constructor is called directly rather than through bind, no such check precedes them.
    this.btnSubmit = rootView.findViewById(R.id.btn_submit);
    this.reasonList = rootView.findViewById(R.id.reason_list);
    this.ratingBar = rootView.findViewById(R.id.rating_bar);
    this.contentEdit = rootView.findViewById(R.id.content_edit);
    this.dateText = rootView.findViewById(R.id.date_text);
    this.timeText = rootView.findViewById(R.id.time_text);
    this.priceText = rootView.findViewById(R.id.price_text);
    this.countText = rootView.findViewById(R.id.count_text);
    this.statusText = rootView.findViewById(R.id.status_text);
    this.portraitView = rootView.findViewById(R.id.portrait_view);
    this.tagText = rootView.findViewById(R.id.tag_text);
    this.nameText = rootView.findViewById(R.id.name_text);
    this.subtitleText = rootView.findViewById(R.id.subtitle_text);
    this.tvFollow = rootView.findViewById(R.id.tv_follow);
    this.llComment = rootView.findViewById(R.id.ll_comment);
    this.tvBottomHint = rootView.findViewById(R.id.tv_bottom_hint);
    this.tvFeedTitle = rootView.findViewById(R.id.tv_feed_title);
    this.tvFeedContent = rootView.findViewById(R.id.tv_feed_content);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed at construction, which after inflate is the inflated layout root
    // itself.
    return rootView;
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container layout parameters and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, which bind
    // needs. Attachment, if requested, follows via addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.X, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every failing check breaks here to the throw with id holding the id tried last; e.g. if the
    // ninth lookup, for the title bar, fails, id is R.id.Ks.
    missingId: {
      id = R.id .F3;
      Button accountAuthDetail = ViewBindings.findChildViewById(rootView, id);
      if (accountAuthDetail == null) {
        break missingId;
      }

      id = R.id .f4;
      TextView accountAuthUsername = ViewBindings.findChildViewById(rootView, id);
      if (accountAuthUsername == null) {
        break missingId;
      }

      id = R.id .h4;
      TextView accountAuthUserid = ViewBindings.findChildViewById(rootView, id);
      if (accountAuthUserid == null) {
        break missingId;
      }

      id = R.id .n6;
      EditText activityteethnessEditCmt = ViewBindings.findChildViewById(rootView, id);
      if (activityteethnessEditCmt == null) {
        break missingId;
      }

      // PortraitView, like the other custom widget types below, must be what the layout declares
      // at this id or a subclass, or the generic lookup's cast fails on assignment.
      id = R.id .Ed;
      PortraitView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id .mf;
      LinearLayout avatarPannel = ViewBindings.findChildViewById(rootView, id);
      if (avatarPannel == null) {
        break missingId;
      }

      id = R.id .ym;
      AndRatingBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id .Lm;
      RecyclerView chatForbbidenRv = ViewBindings.findChildViewById(rootView, id);
      if (chatForbbidenRv == null) {
        break missingId;
      }

      id = R.id .Ks;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id .Ct;
      TextView tvAvskchvjsbcws = ViewBindings.findChildViewById(rootView, id);
      if (tvAvskchvjsbcws == null) {
        break missingId;
      }

      id = R.id .eu;
      TextView tvBleshshciwch = ViewBindings.findChildViewById(rootView, id);
      if (tvBleshshciwch == null) {
        break missingId;
      }

      id = R.id .fu;
      TextView tvChshcncitgcv = ViewBindings.findChildViewById(rootView, id);
      if (tvChshcncitgcv == null) {
        break missingId;
      }

      id = R.id .iu;
      FollowTextView tvFollowtheir = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowtheir == null) {
        break missingId;
      }

      id = R.id .Eu;
      TextView tvRedinformation = ViewBindings.findChildViewById(rootView, id);
      if (tvRedinformation == null) {
        break missingId;
      }

      id = R.id .cv;
      TextView tvSecondTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTime == null) {
        break missingId;
      }

      id = R.id .dv;
      TextView tvSktdggshcnts = ViewBindings.findChildViewById(rootView, id);
      if (tvSktdggshcnts == null) {
        break missingId;
      }

      id = R.id .ev;
      TextView tvUnsvvoiic = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsvvoiic == null) {
        break missingId;
      }

      id = R.id .fv;
      TextView tvUnvsucicbles = ViewBindings.findChildViewById(rootView, id);
      if (tvUnvsucicbles == null) {
        break missingId;
      }

      id = R.id .gv;
      TextView txSsvopjklfiyfv = ViewBindings.findChildViewById(rootView, id);
      if (txSsvopjklfiyfv == null) {
        break missingId;
      }

      // This loop runs only after all 19 typed lookups succeed. It checks the extra ids in array
      // order with View.findViewById, which, unlike findChildViewById, also matches rootView
      // itself.
      for (int extraId : new int[] {R.id.btn_submit, R.id.reason_list, R.id.rating_bar,
          R.id.content_edit, R.id.date_text, R.id.time_text, R.id.price_text, R.id.count_text,
          R.id.status_text, R.id.portrait_view, R.id.tag_text, R.id.name_text, R.id.subtitle_text,
          R.id.tv_follow, R.id.ll_comment, R.id.tv_bottom_hint, R.id.tv_feed_title,
          R.id.tv_feed_content}) {
        // Assigning id before the test keeps the error path accurate: if the first 17 extras exist
        // but tv_feed_content does not, id is R.id.tv_feed_content when the loop breaks and the
        // message names it.
        id = extraId;
        // A found view is discarded here and the constructor looks it up again, so each extra id
        // is searched twice on a successful bind.
        if (rootView.findViewById(id) == null) {
          break missingId;
        }
      }

      // The cast requires a LinearLayout root; it is reached only after all 37 existence checks
      // passed.
      return new ProfileDetailBinding((LinearLayout) rootView, accountAuthDetail,
          accountAuthUsername, accountAuthUserid, activityteethnessEditCmt, avatarIv, avatarPannel,
          bar, chatForbbidenRv, titleBar, tvAvskchvjsbcws, tvBleshshciwch, tvChshcncitgcv,
          tvFollowtheir, tvRedinformation, tvSecondTime, tvSktdggshcnts, tvUnsvvoiic,
          tvUnvsucicbles, txSsvopjklfiyfv);
    }
    // Every break follows an assignment of the id being checked, so this always names the view
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
