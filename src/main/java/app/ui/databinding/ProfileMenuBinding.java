package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.noober.background.view.BLImageView;

import in.FeedIds;
import l4.ViewBinding;
import l4.ViewBindings;

/**
 * Every child is required: an icon, five row containers, two texts and a divider. bind reports
 * only the first one missing.
 */
public final class ProfileMenuBinding implements ViewBinding {
  @g.NonNull
  public final LinearLayout rootView;

  @g.NonNull
  public final BLImageView iconImage;

  @g.NonNull
  public final LinearLayout firstRow;

  @g.NonNull
  public final LinearLayout secondRow;

  @g.NonNull
  public final LinearLayout thirdRow;

  @g.NonNull
  public final LinearLayout fourthRow;

  @g.NonNull
  public final LinearLayout fifthRow;

  @g.NonNull
  public final TextView titleText;

  @g.NonNull
  public final TextView subtitleText;

  /**
   * Typed as plain View, so any view type carrying this ID satisfies the binding.
   */
  @g.NonNull
  public final View dividerView;

  public ProfileMenuBinding(@g.NonNull LinearLayout rootView, @g.NonNull BLImageView iconImage,
      @g.NonNull LinearLayout firstRow, @g.NonNull LinearLayout secondRow,
      @g.NonNull LinearLayout thirdRow, @g.NonNull LinearLayout fourthRow,
      @g.NonNull LinearLayout fifthRow, @g.NonNull TextView titleText,
      @g.NonNull TextView subtitleText, @g.NonNull View dividerView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

  @g.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @g.NonNull
  public static ProfileMenuBinding inflate(@g.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @g.NonNull
  public static ProfileMenuBinding inflate(@g.NonNull LayoutInflater inflater,
      @g.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and then added manually, so bind gets the menu root rather
    // than parent. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(FeedIds.LayoutIds.d1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @g.NonNull
  public static ProfileMenuBinding bind(@g.NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the ID of the absent view for the
    // message below.
    missingId: {
      id = FeedIds.IdRes.u2;
      BLImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = FeedIds.IdRes.uc;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Cc;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Ec;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Kc;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Lc;
      LinearLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Lp;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Wo;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = FeedIds.IdRes.Hs;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ProfileMenuBinding((LinearLayout) rootView, iconImage, firstRow, secondRow, thirdRow, fourthRow, fifthRow, titleText, subtitleText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
