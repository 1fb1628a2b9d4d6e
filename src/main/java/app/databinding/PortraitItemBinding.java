/*
 * Binds the portrait_item layout. bind finds four children by id, casts the root to
 * ConstraintLayout and returns a binding holding those children and the root. The root is stored
 * twice: as rootView and as container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.garrovia.chat.common.view.PortraitView;
import com.noober.background.view.BLTextView;

public final class PortraitItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind passes the root itself here, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final PortraitView portrait;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final BLTextView titleButton;

  @NonNull
  public final BLTextView actionButton;

  /**
   * The parameter order (portrait, container, titleButton, subtitle, actionButton) differs from
   * the field order; bind matches this signature, so direct callers must follow it too.
   */
  public PortraitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PortraitView portrait, @NonNull ConstraintLayout container,
      @NonNull BLTextView titleButton, @NonNull TextView subtitle,
      @NonNull BLTextView actionButton) {
    this.rootView = rootView;
    this.container = container;
    this.portrait = portrait;
    this.subtitle = subtitle;
    this.titleButton = titleButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortraitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.portrait_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.portrait;
      PortraitView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      // The cast runs after the portrait lookup but before the others. A root that is not a
      // ConstraintLayout therefore throws ClassCastException even if title_button is also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.title_button;
      BLTextView titleButton = ViewBindings.findChildViewById(rootView, id);
      if (titleButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.action_button;
      BLTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new PortraitItemBinding((ConstraintLayout) rootView, portrait, container,
          titleButton, subtitle, actionButton);
    }
    // id holds the last id tried before the break, so the message names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
