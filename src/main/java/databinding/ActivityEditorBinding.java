/*
 * Inflates activity_editor and exposes its ScrollView root together with 48 child views. The
 * children include a title bar, a PortraitView, labels in warning and checking pairs, three
 * ImageViews named siv, a RecyclerView, a ProgressBar and sixteen ItemView rows. Both inflate
 * overloads inflate the layout unattached, optionally add it to a parent, and pass it to bind.
 * bind resolves the 48 ids one by one in the same order as the fields. It stops at the first id
 * that is not found and throws an exception naming it, so a binding is only ever built with every
 * field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ScrollView;
import com.garrovia.chat.common.widget.BaseTitleBar;
import android.widget.ImageView;
import com.garrovia.chat.common.widget.itemview.ItemView;
import android.widget.LinearLayout;
import com.garrovia.chat.common.view.PortraitView;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds activity_editor.xml, the profile editor page (EditorActivity). */
public final class ActivityEditorBinding implements ViewBinding {
  /**
   * Unlike the bindings whose root is a LinearLayout, this layout's top element must be a
   * ScrollView, because bind casts the root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * loadingLottie is typed as plain View, so the layout may use any view class for this id without
   * breaking the assignment in bind.
   */
  @NonNull
  public final View loadingLottie;

  @NonNull
  public final TextView userInfoPercentTv;

  /**
   * PortraitView is a custom view type. The view found for this id must be a PortraitView or a
   * subclass of it, or the assignment in bind fails.
   */
  @NonNull
  public final PortraitView portraitView;

  @NonNull
  public final TextView tvAvatarStar;

  @NonNull
  public final TextView tvAvatarHint;

  /**
   * Names such as warningAvatarTv, warningCoverTv, warningAudioSignTv and warningWishTv each pair
   * with a checking label, apart from the avatar. All of them are required lookups like any other
   * field.
   */
  @NonNull
  public final TextView warningAvatarTv;

  @NonNull
  public final TextView tvPortraitHint;

  /**
   * textView21, textView18, textView2 and textView23 keep the names of their layout ids. Renaming
   * one means changing that id in the layout as well.
   */
  @NonNull
  public final TextView textView21;

  @NonNull
  public final ImageView ivRealAuthArrow;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvCoverStar;

  /**
   * sivOne, sivTwo and sivThree are three separate ImageView fields and are looked up in that
   * order.
   */
  @NonNull
  public final ImageView sivOne;

  @NonNull
  public final ImageView sivTwo;

  @NonNull
  public final ImageView sivThree;

  @NonNull
  public final TextView checkingCoverTv;

  @NonNull
  public final TextView warningCoverTv;

  /**
   * This single RecyclerView is the only list in the layout that bind resolves.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView videoCoverIv;

  @NonNull
  public final ImageView videoPlayIv;

  @NonNull
  public final TextView tvAudioStar;

  /**
   * voiceSignLayout must be a LinearLayout or a subclass of it, since bind assigns the lookup
   * result to that type.
   */
  @NonNull
  public final LinearLayout voiceSignLayout;

  @NonNull
  public final TextView textView2;

  /**
   * progressBar must resolve to a ProgressBar or a subclass of it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView voiceSignTitleTv;

  @NonNull
  public final TextView tvVoiceSignRecord;

  @NonNull
  public final TextView warningAudioSignTv;

  @NonNull
  public final TextView checkingAudioSignTv;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView wishTv;

  @NonNull
  public final TextView warningWishTv;

  @NonNull
  public final TextView checkingWishTv;

  /**
   * itemView1 to itemView16 are checked in numeric order. A missing itemView5, for example, stops
   * bind before itemView6 is looked up.
   */
  @NonNull
  public final ItemView itemView1;

  @NonNull
  public final ItemView itemView2;

  @NonNull
  public final ItemView itemView3;

  @NonNull
  public final ItemView itemView4;

  @NonNull
  public final ItemView itemView5;

  @NonNull
  public final ItemView itemView6;

  @NonNull
  public final ItemView itemView7;

  @NonNull
  public final ItemView itemView8;

  @NonNull
  public final ItemView itemView9;

  @NonNull
  public final ItemView itemView10;

  @NonNull
  public final ItemView itemView11;

  @NonNull
  public final ItemView itemView12;

  @NonNull
  public final ItemView itemView13;

  @NonNull
  public final ItemView itemView14;

  @NonNull
  public final ItemView itemView15;

  @NonNull
  public final ItemView itemView16;

  /**
   * The constructor is private, so bind is the only way in. Each of the 49 arguments, the root
   * plus 48 children, is stored once in a final field.
   */
  private ActivityEditorBinding(@NonNull ScrollView rootView, @NonNull BaseTitleBar titleBar, @NonNull View loadingLottie, @NonNull TextView userInfoPercentTv, @NonNull PortraitView portraitView, @NonNull TextView tvAvatarStar, @NonNull TextView tvAvatarHint, @NonNull TextView warningAvatarTv, @NonNull TextView tvPortraitHint, @NonNull TextView textView21, @NonNull ImageView ivRealAuthArrow, @NonNull TextView textView18, @NonNull TextView tvCoverStar, @NonNull ImageView sivOne, @NonNull ImageView sivTwo, @NonNull ImageView sivThree, @NonNull TextView checkingCoverTv, @NonNull TextView warningCoverTv, @NonNull RecyclerView recyclerView, @NonNull ImageView videoCoverIv, @NonNull ImageView videoPlayIv, @NonNull TextView tvAudioStar, @NonNull LinearLayout voiceSignLayout, @NonNull TextView textView2, @NonNull ProgressBar progressBar, @NonNull TextView voiceSignTitleTv, @NonNull TextView tvVoiceSignRecord, @NonNull TextView warningAudioSignTv, @NonNull TextView checkingAudioSignTv, @NonNull TextView textView23, @NonNull TextView wishTv, @NonNull TextView warningWishTv, @NonNull TextView checkingWishTv, @NonNull ItemView itemView1, @NonNull ItemView itemView2, @NonNull ItemView itemView3, @NonNull ItemView itemView4, @NonNull ItemView itemView5, @NonNull ItemView itemView6, @NonNull ItemView itemView7, @NonNull ItemView itemView8, @NonNull ItemView itemView9, @NonNull ItemView itemView10, @NonNull ItemView itemView11, @NonNull ItemView itemView12, @NonNull ItemView itemView13, @NonNull ItemView itemView14, @NonNull ItemView itemView15, @NonNull ItemView itemView16) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.loadingLottie = loadingLottie;
    this.userInfoPercentTv = userInfoPercentTv;
    this.portraitView = portraitView;
    this.tvAvatarStar = tvAvatarStar;
    this.tvAvatarHint = tvAvatarHint;
    this.warningAvatarTv = warningAvatarTv;
    this.tvPortraitHint = tvPortraitHint;
    this.textView21 = textView21;
    this.ivRealAuthArrow = ivRealAuthArrow;
    this.textView18 = textView18;
    this.tvCoverStar = tvCoverStar;
    this.sivOne = sivOne;
    this.sivTwo = sivTwo;
    this.sivThree = sivThree;
    this.checkingCoverTv = checkingCoverTv;
    this.warningCoverTv = warningCoverTv;
    this.recyclerView = recyclerView;
    this.videoCoverIv = videoCoverIv;
    this.videoPlayIv = videoPlayIv;
    this.tvAudioStar = tvAudioStar;
    this.voiceSignLayout = voiceSignLayout;
    this.textView2 = textView2;
    this.progressBar = progressBar;
    this.voiceSignTitleTv = voiceSignTitleTv;
    this.tvVoiceSignRecord = tvVoiceSignRecord;
    this.warningAudioSignTv = warningAudioSignTv;
    this.checkingAudioSignTv = checkingAudioSignTv;
    this.textView23 = textView23;
    this.wishTv = wishTv;
    this.warningWishTv = warningWishTv;
    this.checkingWishTv = checkingWishTv;
    this.itemView1 = itemView1;
    this.itemView2 = itemView2;
    this.itemView3 = itemView3;
    this.itemView4 = itemView4;
    this.itemView5 = itemView5;
    this.itemView6 = itemView6;
    this.itemView7 = itemView7;
    this.itemView8 = itemView8;
    this.itemView9 = itemView9;
    this.itemView10 = itemView10;
    this.itemView11 = itemView11;
    this.itemView12 = itemView12;
    this.itemView13 = itemView13;
    this.itemView14 = itemView14;
    this.itemView15 = itemView15;
    this.itemView16 = itemView16;
  }

  /**
   * Returns the same ScrollView that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which is the same as calling the
    // three-argument overload with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's own ScrollView rather than parent, and
    // bind needs that view as its root.
    View root = inflater.inflate(R.layout.activity_editor, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value can still be read after a
    // break.
    int id;
    missingId: {
      // Every step below repeats the same pattern: set id, look up the view under rootView, and
      // break if the result is null. id therefore always names the step that failed.
      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.loadingLottie;
      // The result is accepted as a plain View, so only a missing id can fail this step, never a
      // type mismatch.
      View loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.userInfoPercentTv;
      TextView userInfoPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPercentTv == null) {
        break missingId;
      }

      id = R.id.portraitView;
      // If titleBar, loadingLottie and userInfoPercentTv are all found but this id is absent, the
      // break leaves id at R.id.portraitView.
      PortraitView portraitView = ViewBindings.findChildViewById(rootView, id);
      if (portraitView == null) {
        break missingId;
      }

      id = R.id.tvAvatarStar;
      TextView tvAvatarStar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarStar == null) {
        break missingId;
      }

      id = R.id.tvAvatarHint;
      TextView tvAvatarHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarHint == null) {
        break missingId;
      }

      id = R.id.warningAvatarTv;
      TextView warningAvatarTv = ViewBindings.findChildViewById(rootView, id);
      if (warningAvatarTv == null) {
        break missingId;
      }

      id = R.id.tvPortraitHint;
      TextView tvPortraitHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPortraitHint == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.ivRealAuthArrow;
      ImageView ivRealAuthArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRealAuthArrow == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tvCoverStar;
      TextView tvCoverStar = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverStar == null) {
        break missingId;
      }

      id = R.id.sivOne;
      ImageView sivOne = ViewBindings.findChildViewById(rootView, id);
      if (sivOne == null) {
        break missingId;
      }

      id = R.id.sivTwo;
      ImageView sivTwo = ViewBindings.findChildViewById(rootView, id);
      if (sivTwo == null) {
        break missingId;
      }

      id = R.id.sivThree;
      ImageView sivThree = ViewBindings.findChildViewById(rootView, id);
      if (sivThree == null) {
        break missingId;
      }

      id = R.id.checkingCoverTv;
      TextView checkingCoverTv = ViewBindings.findChildViewById(rootView, id);
      if (checkingCoverTv == null) {
        break missingId;
      }

      id = R.id.warningCoverTv;
      TextView warningCoverTv = ViewBindings.findChildViewById(rootView, id);
      if (warningCoverTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView lookup comes after the cover labels and before the video images, so a
      // missing recyclerView stops bind before videoCoverIv is checked.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.videoCoverIv;
      ImageView videoCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverIv == null) {
        break missingId;
      }

      id = R.id.videoPlayIv;
      ImageView videoPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIv == null) {
        break missingId;
      }

      id = R.id.tvAudioStar;
      TextView tvAudioStar = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioStar == null) {
        break missingId;
      }

      id = R.id.voiceSignLayout;
      // The result is assigned to LinearLayout, which is the type the voiceSignLayout field
      // declares.
      LinearLayout voiceSignLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceSignLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.voiceSignTitleTv;
      TextView voiceSignTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceSignTitleTv == null) {
        break missingId;
      }

      id = R.id.tvVoiceSignRecord;
      TextView tvVoiceSignRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceSignRecord == null) {
        break missingId;
      }

      id = R.id.warningAudioSignTv;
      TextView warningAudioSignTv = ViewBindings.findChildViewById(rootView, id);
      if (warningAudioSignTv == null) {
        break missingId;
      }

      id = R.id.checkingAudioSignTv;
      TextView checkingAudioSignTv = ViewBindings.findChildViewById(rootView, id);
      if (checkingAudioSignTv == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.wishTv;
      TextView wishTv = ViewBindings.findChildViewById(rootView, id);
      if (wishTv == null) {
        break missingId;
      }

      id = R.id.warningWishTv;
      TextView warningWishTv = ViewBindings.findChildViewById(rootView, id);
      if (warningWishTv == null) {
        break missingId;
      }

      id = R.id.checkingWishTv;
      TextView checkingWishTv = ViewBindings.findChildViewById(rootView, id);
      if (checkingWishTv == null) {
        break missingId;
      }

      // The sixteen ItemView lookups come last, after the 32 views of the other types.
      id = R.id.itemView1;
      ItemView itemView1 = ViewBindings.findChildViewById(rootView, id);
      if (itemView1 == null) {
        break missingId;
      }

      id = R.id.itemView2;
      ItemView itemView2 = ViewBindings.findChildViewById(rootView, id);
      if (itemView2 == null) {
        break missingId;
      }

      id = R.id.itemView3;
      ItemView itemView3 = ViewBindings.findChildViewById(rootView, id);
      if (itemView3 == null) {
        break missingId;
      }

      id = R.id.itemView4;
      ItemView itemView4 = ViewBindings.findChildViewById(rootView, id);
      if (itemView4 == null) {
        break missingId;
      }

      id = R.id.itemView5;
      ItemView itemView5 = ViewBindings.findChildViewById(rootView, id);
      if (itemView5 == null) {
        break missingId;
      }

      id = R.id.itemView6;
      ItemView itemView6 = ViewBindings.findChildViewById(rootView, id);
      if (itemView6 == null) {
        break missingId;
      }

      id = R.id.itemView7;
      ItemView itemView7 = ViewBindings.findChildViewById(rootView, id);
      if (itemView7 == null) {
        break missingId;
      }

      id = R.id.itemView8;
      ItemView itemView8 = ViewBindings.findChildViewById(rootView, id);
      if (itemView8 == null) {
        break missingId;
      }

      id = R.id.itemView9;
      ItemView itemView9 = ViewBindings.findChildViewById(rootView, id);
      if (itemView9 == null) {
        break missingId;
      }

      id = R.id.itemView10;
      ItemView itemView10 = ViewBindings.findChildViewById(rootView, id);
      if (itemView10 == null) {
        break missingId;
      }

      id = R.id.itemView11;
      ItemView itemView11 = ViewBindings.findChildViewById(rootView, id);
      if (itemView11 == null) {
        break missingId;
      }

      id = R.id.itemView12;
      ItemView itemView12 = ViewBindings.findChildViewById(rootView, id);
      if (itemView12 == null) {
        break missingId;
      }

      id = R.id.itemView13;
      ItemView itemView13 = ViewBindings.findChildViewById(rootView, id);
      if (itemView13 == null) {
        break missingId;
      }

      id = R.id.itemView14;
      ItemView itemView14 = ViewBindings.findChildViewById(rootView, id);
      if (itemView14 == null) {
        break missingId;
      }

      id = R.id.itemView15;
      ItemView itemView15 = ViewBindings.findChildViewById(rootView, id);
      if (itemView15 == null) {
        break missingId;
      }

      // itemView16 is the 48th and final lookup. Passing it means every required view exists.
      id = R.id.itemView16;
      ItemView itemView16 = ViewBindings.findChildViewById(rootView, id);
      if (itemView16 == null) {
        break missingId;
      }

      // The constructor is reached only after all 48 lookups have succeeded. The cast to
      // ScrollView throws ClassCastException if the layout's top element is of another type.
      return new ActivityEditorBinding((ScrollView) rootView, titleBar, loadingLottie, userInfoPercentTv, portraitView, tvAvatarStar, tvAvatarHint, warningAvatarTv, tvPortraitHint, textView21, ivRealAuthArrow, textView18, tvCoverStar, sivOne, sivTwo, sivThree, checkingCoverTv, warningCoverTv, recyclerView, videoCoverIv, videoPlayIv, tvAudioStar, voiceSignLayout, textView2, progressBar, voiceSignTitleTv, tvVoiceSignRecord, warningAudioSignTv, checkingAudioSignTv, textView23, wishTv, warningWishTv, checkingWishTv, itemView1, itemView2, itemView3, itemView4, itemView5, itemView6, itemView7, itemView8, itemView9, itemView10, itemView11, itemView12, itemView13, itemView14, itemView15, itemView16);
    }
    // The name is package-qualified. In the portraitView example the message ends with
    // id/portraitView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
