/*
 * Binds the user_detail layout, whose root is a NestedScrollView. inflate builds the tree from the
 * layout resource, and bind looks up thirty required children by id in a fixed order, then passes
 * them with the root to the constructor. Many children are reachable under two field names, both
 * set from one constructor argument, so each pair refers to a single view object. tgvUserWalk is
 * not supplied by bind: the constructor finds it itself by searching the root, so it falls outside
 * the missing-view check. A missing required child makes bind throw, naming the first one not
 * found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.garrovia.chat.common.view.TagGroupUserDetailView;
import com.garrovia.chat.common.view.TagGroupView;
import com.noober.background.view.BLTextView;

import per.wsj.library.AndRatingBar;

public final class UserDetailBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * flScoreTitle and llScoreContent refer to the same objects as firstLinearLayout and
   * secondLinearLayout respectively, as the constructor sets each pair from one argument.
   */
  @NonNull
  public final LinearLayout firstLinearLayout;
  @NonNull
  public final LinearLayout flScoreTitle;

  @NonNull
  public final LinearLayout secondLinearLayout;
  @NonNull
  public final LinearLayout llScoreContent;

  /**
   * firstTagGroup through fourthTagGroup are separate lookups. fourthTagGroup is found only after
   * userDetailTagGroup, so the missing-view report follows bind's order, not this field order.
   */
  @NonNull
  public final TagGroupView firstTagGroup;

  @NonNull
  public final TagGroupView secondTagGroup;

  @NonNull
  public final TagGroupView thirdTagGroup;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final LinearLayout fourthLinearLayout;

  @NonNull
  public final LinearLayout fifthLinearLayout;

  @NonNull
  public final LinearLayout sixthLinearLayout;

  @NonNull
  public final LinearLayout seventhLinearLayout;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  /**
   * rvUserFeed is the same RecyclerView instance, so an adapter set through either name applies to
   * the one list.
   */
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RecyclerView rvUserFeed;

  /**
   * Found at detail_user_detail_tag_group and also exposed as userTags. tgvUserWalk is looked up
   * under a different id, R.id.tgvUserWalk.
   */
  @NonNull
  public final TagGroupUserDetailView userDetailTagGroup;
  @NonNull
  public final TagGroupUserDetailView userTags;

  @NonNull
  public final TagGroupView fourthTagGroup;

  /**
   * ageText is this same TextView, found at detail_first_text_view. The same pairing holds for the
   * other text views with a second name, such as sixthTextView with countText and seventhTextView
   * with cityText.
   */
  @NonNull
  public final TextView firstTextView;
  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView secondTextView;
  @NonNull
  public final TextView detailText2;

  @NonNull
  public final TextView thirdTextView;
  @NonNull
  public final TextView detailText6;

  /**
   * Declared as BLTextView, so the view at detail_background_text_view must be of that class.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BLTextView backgroundTextView;

  @NonNull
  public final TextView fourthTextView;
  @NonNull
  public final TextView tvUserFeedHint;

  @NonNull
  public final TextView fifthTextView;
  @NonNull
  public final TextView tvUserWalkHint;

  @NonNull
  public final TextView sixthTextView;
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView seventhTextView;
  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView eighthTextView;
  @NonNull
  public final TextView tvScoreContentHint;

  @NonNull
  public final TextView ninthTextView;
  @NonNull
  public final TextView detailText4;

  @NonNull
  public final TextView tenthTextView;

  @NonNull
  public final TextView eleventhTextView;

  /**
   * Unlike the other fields, this is not a constructor argument: it is resolved inside the
   * constructor, and bind does not check it.
   */
  @NonNull
  public final com.garrovia.chat.common.view.TagGroupUserDetailView tgvUserWalk;

  /**
   * Receives thirty child views plus the root. Each argument fills its own field and, where a
   * second name exists, that alias too. Every caller of this public constructor, not only bind,
   * triggers the tgvUserWalk search on the root it passes.
   */
  public UserDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout firstLinearLayout,
      @NonNull LinearLayout secondLinearLayout, @NonNull TagGroupView firstTagGroup,
      @NonNull TagGroupView secondTagGroup, @NonNull TagGroupView thirdTagGroup,
      @NonNull ImageView firstImageView, @NonNull LinearLayout thirdLinearLayout,
      @NonNull LinearLayout fourthLinearLayout, @NonNull LinearLayout fifthLinearLayout,
      @NonNull LinearLayout sixthLinearLayout, @NonNull LinearLayout seventhLinearLayout,
      @NonNull AndRatingBar ratingBar, @NonNull ImageView secondImageView,
      @NonNull ImageView thirdImageView, @NonNull RecyclerView recyclerView,
      @NonNull TagGroupUserDetailView userDetailTagGroup, @NonNull TagGroupView fourthTagGroup,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull BLTextView backgroundTextView,
      @NonNull TextView fourthTextView, @NonNull TextView fifthTextView,
      @NonNull TextView sixthTextView, @NonNull TextView seventhTextView,
      @NonNull TextView eighthTextView, @NonNull TextView ninthTextView,
      @NonNull TextView tenthTextView, @NonNull TextView eleventhTextView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.firstLinearLayout = firstLinearLayout;
    this.flScoreTitle = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.llScoreContent = secondLinearLayout;
    this.firstTagGroup = firstTagGroup;
    this.secondTagGroup = secondTagGroup;
    this.thirdTagGroup = thirdTagGroup;
    this.firstImageView = firstImageView;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fourthLinearLayout = fourthLinearLayout;
    this.fifthLinearLayout = fifthLinearLayout;
    this.sixthLinearLayout = sixthLinearLayout;
    this.seventhLinearLayout = seventhLinearLayout;
    this.ratingBar = ratingBar;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.recyclerView = recyclerView;
    this.rvUserFeed = recyclerView;
    this.userDetailTagGroup = userDetailTagGroup;
    this.userTags = userDetailTagGroup;
    this.fourthTagGroup = fourthTagGroup;
    this.firstTextView = firstTextView;
    this.ageText = firstTextView;
    this.secondTextView = secondTextView;
    this.detailText2 = secondTextView;
    this.thirdTextView = thirdTextView;
    this.detailText6 = thirdTextView;
    this.backgroundTextView = backgroundTextView;
    this.fourthTextView = fourthTextView;
    this.tvUserFeedHint = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.tvUserWalkHint = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.countText = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.cityText = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.tvScoreContentHint = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.detailText4 = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
    // findViewById searches the root and its descendants for R.id.tgvUserWalk and returns null
    // when no such view exists. No exception is raised here in that case, unlike the missing-view
    // path in bind.
    this.tgvUserWalk = rootView.findViewById(R.id.tgvUserWalk);
  }

  /**
   * Returns the NestedScrollView root with its own type, so callers need no cast from View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false makes the inflater return the layout's NestedScrollView root
    // instead of parent, so bind receives the right view; parent still shapes the layout
    // parameters.
    View root = inflater.inflate(R.layout.user_detail, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing id, skipping the
    // return. Because the lookups run top to bottom, a layout missing both detail_rating_bar and
    // detail_recycler_view reports the rating bar.
    missingId: {
      id = R.id.detail_constraint_layout;
      // findChildViewById's result is cast to the declared type on assignment. A child with the
      // right id but another view class therefore raises ClassCastException, here and in the
      // lookups below, instead of reaching the missing-id path.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.detail_first_linear_layout;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.detail_second_linear_layout;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.detail_first_tag_group;
      TagGroupView firstTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstTagGroup == null) {
        break missingId;
      }

      id = R.id.detail_second_tag_group;
      TagGroupView secondTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondTagGroup == null) {
        break missingId;
      }

      id = R.id.detail_third_tag_group;
      TagGroupView thirdTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdTagGroup == null) {
        break missingId;
      }

      id = R.id.detail_first_image_view;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.detail_third_linear_layout;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = R.id.detail_fourth_linear_layout;
      LinearLayout fourthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLinearLayout == null) {
        break missingId;
      }

      id = R.id.detail_fifth_linear_layout;
      LinearLayout fifthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLinearLayout == null) {
        break missingId;
      }

      id = R.id.detail_sixth_linear_layout;
      LinearLayout sixthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthLinearLayout == null) {
        break missingId;
      }

      id = R.id.detail_seventh_linear_layout;
      LinearLayout seventhLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhLinearLayout == null) {
        break missingId;
      }

      id = R.id.detail_rating_bar;
      AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.detail_second_image_view;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.detail_third_image_view;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.detail_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.detail_user_detail_tag_group;
      TagGroupUserDetailView userDetailTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (userDetailTagGroup == null) {
        break missingId;
      }

      id = R.id.detail_fourth_tag_group;
      TagGroupView fourthTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (fourthTagGroup == null) {
        break missingId;
      }

      // Text views are looked up after all layouts, images and tag groups.
      // detail_background_text_view comes between the third and fourth numbered text views, which
      // decides which id is reported when several are missing.
      id = R.id.detail_first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.detail_second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.detail_third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.detail_background_text_view;
      BLTextView backgroundTextView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTextView == null) {
        break missingId;
      }

      id = R.id.detail_fourth_text_view;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.detail_fifth_text_view;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.detail_sixth_text_view;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.detail_seventh_text_view;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = R.id.detail_eighth_text_view;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = R.id.detail_ninth_text_view;
      TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninthTextView == null) {
        break missingId;
      }

      id = R.id.detail_tenth_text_view;
      TextView tenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (tenthTextView == null) {
        break missingId;
      }

      id = R.id.detail_eleventh_text_view;
      TextView eleventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (eleventhTextView == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a NestedScrollView, or the cast throws
      // ClassCastException. The thirty children are passed in the constructor's parameter order.
      return new UserDetailBinding((NestedScrollView) rootView, constraintLayout,
          firstLinearLayout, secondLinearLayout, firstTagGroup, secondTagGroup, thirdTagGroup,
          firstImageView, thirdLinearLayout, fourthLinearLayout, fifthLinearLayout,
          sixthLinearLayout, seventhLinearLayout, ratingBar, secondImageView, thirdImageView,
          recyclerView, userDetailTagGroup, fourthTagGroup, firstTextView, secondTextView,
          thirdTextView, backgroundTextView, fourthTextView, fifthTextView, sixthTextView,
          seventhTextView, eighthTextView, ninthTextView, tenthTextView, eleventhTextView);
    }
    // The resource name, of the form package:id/entry, identifies which required child was absent.
    // A NullPointerException is thrown so that no binding with a null required child is ever
    // returned from bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
