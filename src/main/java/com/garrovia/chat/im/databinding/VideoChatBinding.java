/*
 * Holds the views of the video_chat layout: portrait, nickname, a warning banner with its text and
 * close button, hang-up, and the incoming-call row with its two buttons. Both inflate overloads
 * inflate without attaching, optionally add the root to a parent, and then call bind. bind checks
 * the nine views in declaration order and builds the binding only when every one is found.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.garrovia.chat.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds video_chat.xml. */
public final class VideoChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final LinearLayout clWarning;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView ivCloseWarning;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final LinearLayout llIncoming;

  /**
   * Typed as TextView in this layout, as is ivAnswer, so callers can set text on either without a
   * cast.
   */
  @NonNull
  public final TextView ivRefuse;

  @NonNull
  public final TextView ivAnswer;

  /**
   * Private; bind is the only caller, after all nine lookups succeed.
   */
  private VideoChatBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPortrait, @NonNull TextView tvNickname, @NonNull LinearLayout clWarning, @NonNull TextView tvTip, @NonNull ImageView ivCloseWarning, @NonNull ImageView ivHangUp, @NonNull LinearLayout llIncoming, @NonNull TextView ivRefuse, @NonNull TextView ivAnswer) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.tvNickname = tvNickname;
    this.clWarning = clWarning;
    this.tvTip = tvTip;
    this.ivCloseWarning = ivCloseWarning;
    this.ivHangUp = ivHangUp;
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
  public static VideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChatBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path knows which id was missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the one reported is the
      // earliest in this sequence.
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

      id = R.id.clWarning;
      LinearLayout clWarning = ViewBindings.findChildViewById(rootView, id);
      if (clWarning == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.ivCloseWarning;
      ImageView ivCloseWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWarning == null) {
        break missingId;
      }

      id = R.id.ivHangUp;
      ImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = R.id.llIncoming;
      LinearLayout llIncoming = ViewBindings.findChildViewById(rootView, id);
      if (llIncoming == null) {
        break missingId;
      }

      id = R.id.ivRefuse;
      TextView ivRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ivRefuse == null) {
        break missingId;
      }

      id = R.id.ivAnswer;
      TextView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type fails here even when all
      // children were found.
      return new VideoChatBinding((FrameLayout) rootView, ivPortrait, tvNickname, clWarning, tvTip, ivCloseWarning, ivHangUp, llIncoming, ivRefuse, ivAnswer);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
