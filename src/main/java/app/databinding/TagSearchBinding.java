/*
 * Binds the tag_search layout to typed fields. inflate builds the tree from the layout resource,
 * and bind finds eleven required children by id. One of them is an included panel that gets
 * wrapped in its own LinearButtonPanelBinding. bind then passes all of them, with the root, to the
 * constructor. Several children are exposed under two field names, and both names of a pair point
 * at the same view object, so a change made through one is visible through the other. bind throws
 * for a missing child and casts the root to ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.binding.LinearButtonPanelBinding;

import com.garrovia.chat.common.view.TagGroupNormalView;
import com.garrovia.chat.common.widget.edittext.ClearEditText;

public final class TagSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same instance as etSearch, since the constructor assigns both from the one editText argument.
   */
  @NonNull
  public final ClearEditText editText;
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView firstImageView;
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView secondImageView;
  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout firstLinearLayout;
  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final LinearLayout secondLinearLayout;
  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final TextView firstTextView;
  @NonNull
  public final TextView hintText;

  /**
   * Holds the binding of the included panel rather than a bare view; toolbarInclude refers to the
   * same binding object.
   */
  @NonNull
  public final LinearButtonPanelBinding buttonPanel;
  @NonNull
  public final LinearButtonPanelBinding toolbarInclude;

  @NonNull
  public final TagGroupNormalView tagGroup;
  @NonNull
  public final TagGroupNormalView tgvHistory;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final TextView secondTextView;

  /**
   * Takes one argument per distinct child and fills each alias field from the same argument. For
   * example, firstLinearLayout and rightPanel both get the view found at
   * search_first_linear_layout. Because every field is final, the two names of a pair can never
   * come to differ.
   */
  public TagSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ClearEditText editText,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout firstLinearLayout,
      @NonNull LinearLayout secondLinearLayout, @NonNull TextView firstTextView,
      @NonNull LinearButtonPanelBinding buttonPanel, @NonNull TagGroupNormalView tagGroup,
      @NonNull LinearLayout thirdLinearLayout, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.editText = editText;
    this.etSearch = editText;
    this.firstImageView = firstImageView;
    this.leftIcon = firstImageView;
    this.secondImageView = secondImageView;
    this.rightIcon = secondImageView;
    this.frameLayout = frameLayout;
    this.contentFrame = frameLayout;
    this.firstLinearLayout = firstLinearLayout;
    this.rightPanel = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.llHistory = secondLinearLayout;
    this.firstTextView = firstTextView;
    this.hintText = firstTextView;
    this.buttonPanel = buttonPanel;
    this.toolbarInclude = buttonPanel;
    this.tagGroup = tagGroup;
    this.tgvHistory = tagGroup;
    this.thirdLinearLayout = thirdLinearLayout;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs; parent
    // is passed only so that the layout parameters match it.
    View root = inflater.inflate(R.layout.tag_search, parent, false);
    // Requires a non-null parent when true, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // A break leaves this block with id holding the failing id, skipping the return and reaching
    // the exception below. For example, if search_frame_layout is absent, the three earlier
    // lookups succeed and id is left at search_frame_layout.
    missingId: {
      id = R.id.search_edit_text;
      ClearEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.search_first_image_view;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.search_second_image_view;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.search_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.search_first_linear_layout;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.search_second_linear_layout;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.search_first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.search_button_panel;
      // Found as a plain View; LinearButtonPanelBinding.bind then builds that panel's own binding
      // from it.
      View buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. If one of those fails, this
      // binding is dropped along with everything else found so far.
      LinearButtonPanelBinding bindingButtonPanel = LinearButtonPanelBinding.bind(buttonPanel);

      id = R.id.search_tag_group;
      // Each lookup result is cast to the declared type on assignment. A child with the right id
      // but another view class therefore throws ClassCastException, not the missing-view
      // exception.
      TagGroupNormalView tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.search_third_linear_layout;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = R.id.search_second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new TagSearchBinding((ConstraintLayout) rootView, editText, firstImageView,
          secondImageView, frameLayout, firstLinearLayout, secondLinearLayout, firstTextView,
          bindingButtonPanel, tagGroup, thirdLinearLayout, secondTextView);
    }
    // Converts the numeric id to its resource name, of the form package:id/entry, for the
    // exception message. Callers get a NullPointerException rather than a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
