/*
 * Wraps the layout_charge layout, either inflated fresh or taken from an existing root such as the
 * copy included in audio_chat. bind looks up tvCharge, clNotification and tvNotification in that
 * order and builds the binding only when all three exist. The first one that is absent is named in
 * a NullPointerException.
 */
package com.garrovia.chat.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds layout_charge.xml. */
public final class LayoutChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvCharge;

  @NonNull
  public final LinearLayout clNotification;

  @NonNull
  public final TextView tvNotification;

  private LayoutChargeBinding(@NonNull LinearLayout rootView, @NonNull View tvCharge, @NonNull LinearLayout clNotification, @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.tvCharge = tvCharge;
    this.clNotification = clNotification;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, then added to parent when asked, before bind runs on
    // it.
    View root = inflater.inflate(R.layout.layout_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargeBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id so the failure path after the block can report it.
    int id;
    missingId: {
      id = R.id.tvCharge;
      View tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.clNotification;
      LinearLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // The root must be a LinearLayout; AudioChatBinding passes the included view it found by id,
      // so that view must also be one.
      return new LayoutChargeBinding((LinearLayout) rootView, tvCharge, clNotification, tvNotification);
    }
    // Only reached through a break, with id naming the first missing of the three views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
