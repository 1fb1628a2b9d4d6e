/*
 * Holds typed references to the views of the audio_chat layout and builds them from either a fresh
 * inflation or an existing root view. Both inflate overloads end in bind. bind looks up each
 * required id in turn under the root and stops at the first one it cannot find. The nested
 * layoutCharge view is wrapped in its own LayoutChargeBinding, so its children are checked by that
 * class. A missing view throws a NullPointerException naming that view's resource id.
 */
package com.garrovia.chat.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds audio_chat.xml. */
public final class AudioChatBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout, so passing any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvCallStatus;

  @NonNull
  public final TextView tvCallContent;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final RecyclerView rvTipList;

  @NonNull
  public final View ivFloatWindow;

  @NonNull
  public final View tvRecharge;

  /**
   * A nested binding rather than a plain view, created by LayoutChargeBinding.bind from the
   * included layout's root.
   */
  @NonNull
  public final LayoutChargeBinding layoutCharge;

  @NonNull
  public final LinearLayout llCalling;

  @NonNull
  public final CheckBox cbMute;

  @NonNull
  public final View ivHangUp;

  @NonNull
  public final CheckBox cbSpeaker;

  @NonNull
  public final LinearLayout llIncoming;

  @NonNull
  public final View ivRefuse;

  @NonNull
  public final View ivAnswer;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private AudioChatBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBackground, @NonNull ImageView ivPortrait, @NonNull TextView tvNickname, @NonNull TextView tvCallStatus, @NonNull TextView tvCallContent, @NonNull Chronometer chronometer, @NonNull RecyclerView rvTipList, @NonNull View ivFloatWindow, @NonNull View tvRecharge, @NonNull LayoutChargeBinding layoutCharge, @NonNull LinearLayout llCalling, @NonNull CheckBox cbMute, @NonNull View ivHangUp, @NonNull CheckBox cbSpeaker, @NonNull LinearLayout llIncoming, @NonNull View ivRefuse, @NonNull View ivAnswer) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivPortrait = ivPortrait;
    this.tvNickname = tvNickname;
    this.tvCallStatus = tvCallStatus;
    this.tvCallContent = tvCallContent;
    this.chronometer = chronometer;
    this.rvTipList = rvTipList;
    this.ivFloatWindow = ivFloatWindow;
    this.tvRecharge = tvRecharge;
    this.layoutCharge = layoutCharge;
    this.llCalling = llCalling;
    this.cbMute = cbMute;
    this.ivHangUp = ivHangUp;
    this.cbSpeaker = cbSpeaker;
    this.llIncoming = llIncoming;
    this.ivRefuse = ivRefuse;
    this.ivAnswer = ivAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_* attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand afterwards, so the views are found
    // on the same tree either way.
    View root = inflater.inflate(R.layout.audio_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioChatBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so the code after the labeled block can name
    // whichever lookup failed.
    int id;
    // Every break leaves this block and skips the return, landing on the throw with id still set
    // to the missing view.
    missingId: {
      id = R.id.ivBackground;
      // findChildViewById searches the root's descendants, not the root itself.
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvCallStatus;
      TextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tvCallContent;
      TextView tvCallContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCallContent == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.rvTipList;
      RecyclerView rvTipList = ViewBindings.findChildViewById(rootView, id);
      if (rvTipList == null) {
        break missingId;
      }

      id = R.id.ivFloatWindow;
      View ivFloatWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatWindow == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      View tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.layoutCharge;
      View layoutCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutCharge == null) {
        break missingId;
      }
      // If layout_charge lacks one of its own children, the exception comes from
      // LayoutChargeBinding.bind and names that child's id.
      LayoutChargeBinding binding_layoutCharge = LayoutChargeBinding.bind(layoutCharge);

      id = R.id.llCalling;
      LinearLayout llCalling = ViewBindings.findChildViewById(rootView, id);
      if (llCalling == null) {
        break missingId;
      }

      id = R.id.cbMute;
      CheckBox cbMute = ViewBindings.findChildViewById(rootView, id);
      if (cbMute == null) {
        break missingId;
      }

      id = R.id.ivHangUp;
      View ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = R.id.cbSpeaker;
      CheckBox cbSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (cbSpeaker == null) {
        break missingId;
      }

      id = R.id.llIncoming;
      LinearLayout llIncoming = ViewBindings.findChildViewById(rootView, id);
      if (llIncoming == null) {
        break missingId;
      }

      id = R.id.ivRefuse;
      View ivRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ivRefuse == null) {
        break missingId;
      }

      id = R.id.ivAnswer;
      View ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      // Reached only when all 17 lookups found a view.
      return new AudioChatBinding((FrameLayout) rootView, ivBackground, ivPortrait, tvNickname, tvCallStatus, tvCallContent, chronometer, rvTipList, ivFloatWindow, tvRecharge, binding_layoutCharge, llCalling, cbMute, ivHangUp, cbSpeaker, llIncoming, ivRefuse, ivAnswer);
    }
    // getResourceName yields the full package:type/entry name for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
