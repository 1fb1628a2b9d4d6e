/*
 * Binds a layout rooted in a LinearLayout that holds an icon, five LinearLayouts, two TextViews
 * and a divider View. inflate passes the fresh root to bind. bind looks up each child by id and
 * throws, naming the first one missing; otherwise it hands the children to the constructor. The
 * constructor fills both the plain field and any alias that shares the same view.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.noober.background.view.BLImageView;

import app.res.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLImageView iconImage;

  /**
   * firstRow through fourthRow each have a second field naming the same LinearLayout: llSavePic,
   * llModifyPermiss, llPinTop and llFeedDelete, in that order. fifthRow has none.
   */
  @NonNull
  public final LinearLayout firstRow;
  @NonNull
  public final LinearLayout llSavePic;

  @NonNull
  public final LinearLayout secondRow;
  @NonNull
  public final LinearLayout llModifyPermiss;

  @NonNull
  public final LinearLayout thirdRow;
  @NonNull
  public final LinearLayout llPinTop;

  @NonNull
  public final LinearLayout fourthRow;
  @NonNull
  public final LinearLayout llFeedDelete;

  @NonNull
  public final LinearLayout fifthRow;

  /**
   * cancelView is the same TextView as titleText, and vSavePic below is the same View as
   * dividerView.
   */
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;
  @NonNull
  public final View vSavePic;

  public ProfileMenuBinding(@NonNull LinearLayout rootView, @NonNull BLImageView iconImage,
      @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow, @NonNull LinearLayout fourthRow,
      @NonNull LinearLayout fifthRow, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.firstRow = firstRow;
    this.llSavePic = firstRow;
    this.secondRow = secondRow;
    this.llModifyPermiss = secondRow;
    this.thirdRow = thirdRow;
    this.llPinTop = thirdRow;
    this.fourthRow = fourthRow;
    this.llFeedDelete = fourthRow;
    this.fifthRow = fifthRow;
    this.titleText = titleText;
    this.cancelView = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.vSavePic = dividerView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root of this layout must be a LinearLayout, because bind casts to it. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.d1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMenuBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in order, and the first null exits the block with id left on that lookup's
    // value. For instance, with all rows present but R.id.Lp absent, the thrown message ends in
    // the name of R.id.Lp.
    missingId: {
      id = R.id.u2;
      BLImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.uc;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.Cc;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.Ec;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.Kc;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.Lc;
      LinearLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = R.id.Lp;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Wo;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.Hs;
      // A divider of any View subclass found under R.id.Hs satisfies this lookup, because no
      // narrower type is requested.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The row and text arguments are positional and same-typed, so their order here decides
      // which field each view lands in.
      return new ProfileMenuBinding((LinearLayout) rootView, iconImage, firstRow, secondRow, thirdRow, fourthRow, fifthRow, titleText, subtitleText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
