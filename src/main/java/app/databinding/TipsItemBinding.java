/*
 * Gives typed references to the seventeen views of the tips_item layout, grouped under
 * emptyLayout, tipsLayout, audioLayout and tipsActionLayout. It also holds three plain views for
 * the operate and bottom areas. The inflate overloads build R.layout.tips_item and hand the root
 * to bind. bind resolves the sixteen children one by one in declaration order and constructs the
 * binding only when every lookup succeeds. The binding only holds references; which group is
 * visible and what each view shows is left to the code that uses it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.example.chatapp.R;

/** Binds tips_item.xml. */
public final class TipsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout emptyHintLayout;

  @NonNull
  public final TextView emptyTitleTv;

  @NonNull
  public final TextView emptyContentTv;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final ImageView protraitIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView extInfoTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout audioLayout;

  /**
   * A Lottie animation view, so callers can drive its animation through this reference as well as
   * set it up.
   */
  @NonNull
  public final LottieAnimationView audioLottie;

  @NonNull
  public final TextView audioLengthTv;

  @NonNull
  public final LinearLayout tipsActionLayout;

  /**
   * These three are declared as plain View, so the layout may use any view class for these ids;
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View operateLayout;

  @NonNull
  public final View operateHintView;

  @NonNull
  public final View tipsBottomLayout;

  /**
   * Private: instances come only from bind, which guarantees that every argument is non-null.
   */
  private TipsItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout, @NonNull LinearLayout emptyHintLayout, @NonNull TextView emptyTitleTv, @NonNull TextView emptyContentTv, @NonNull LinearLayout tipsLayout, @NonNull ImageView protraitIv, @NonNull TextView titleTv, @NonNull TextView extInfoTv, @NonNull TextView contentTv, @NonNull LinearLayout audioLayout, @NonNull LottieAnimationView audioLottie, @NonNull TextView audioLengthTv, @NonNull LinearLayout tipsActionLayout, @NonNull View operateLayout, @NonNull View operateHintView, @NonNull View tipsBottomLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyHintLayout = emptyHintLayout;
    this.emptyTitleTv = emptyTitleTv;
    this.emptyContentTv = emptyContentTv;
    this.tipsLayout = tipsLayout;
    this.protraitIv = protraitIv;
    this.titleTv = titleTv;
    this.extInfoTv = extInfoTv;
    this.contentTv = contentTv;
    this.audioLayout = audioLayout;
    this.audioLottie = audioLottie;
    this.audioLengthTv = audioLengthTv;
    this.tipsActionLayout = tipsActionLayout;
    this.operateLayout = operateLayout;
    this.operateHintView = operateHintView;
    this.tipsBottomLayout = tipsBottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until someone adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the item root rather than the parent. attachToParent
    // then only adds that root to parent.
    View root = inflater.inflate(R.layout.tips_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs. A break therefore leaves id naming exactly the
    // view that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyHintLayout;
      LinearLayout emptyHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyHintLayout == null) {
        break missingId;
      }

      id = R.id.emptyTitleTv;
      TextView emptyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTv == null) {
        break missingId;
      }

      id = R.id.emptyContentTv;
      TextView emptyContentTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentTv == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.protraitIv;
      ImageView protraitIv = ViewBindings.findChildViewById(rootView, id);
      if (protraitIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.extInfoTv;
      TextView extInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (extInfoTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.audioLayout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audioLottie;
      LottieAnimationView audioLottie = ViewBindings.findChildViewById(rootView, id);
      if (audioLottie == null) {
        break missingId;
      }

      id = R.id.audioLengthTv;
      TextView audioLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (audioLengthTv == null) {
        break missingId;
      }

      id = R.id.tipsActionLayout;
      LinearLayout tipsActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsActionLayout == null) {
        break missingId;
      }

      id = R.id.operateLayout;
      View operateLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateLayout == null) {
        break missingId;
      }

      id = R.id.operateHintView;
      View operateHintView = ViewBindings.findChildViewById(rootView, id);
      if (operateHintView == null) {
        break missingId;
      }

      id = R.id.tipsBottomLayout;
      View tipsBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsBottomLayout == null) {
        break missingId;
      }

      // The order of arguments must match the constructor's parameter order. Several share a type
      // (LinearLayout, TextView, View), so a swap would still compile.
      return new TipsItemBinding((LinearLayout) rootView, emptyLayout, emptyHintLayout, emptyTitleTv, emptyContentTv, tipsLayout, protraitIv, titleTv, extInfoTv, contentTv, audioLayout, audioLottie, audioLengthTv, tipsActionLayout, operateLayout, operateHintView, tipsBottomLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
