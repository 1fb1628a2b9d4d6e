/*
 * Holds typed references to the views of the constraint_card layout. Either inflate overload
 * expands the layout and hands its root to bind. bind looks up the action button, title, subtitle
 * and footer by id, throws on the first one missing, and requires the root to be a
 * BLConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.domain.R;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class ConstraintCardBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Same object as rootView: bind passes the root, cast to BLConstraintLayout, for both fields.
   */
  @NonNull
  public final BLConstraintLayout containerLayout;

  @NonNull
  public final TextView footerText;

  public ConstraintCardBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLTextView actionButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull BLConstraintLayout containerLayout,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.containerLayout = containerLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, and parent,
    // when given, still supplies layout params. Attaching is then done by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.constraint_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintCardBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // A failed lookup breaks out with id still set to that view's id, so the message names the
    // first missing view. For example, a layout lacking title_view stops right after action_button
    // is found and reports title_view.
    missingId: {
      id = R.id.action_button;
      BLTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root of another type throws ClassCastException before
      // footer_text is checked.
      BLConstraintLayout containerLayout = (BLConstraintLayout) rootView;

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ConstraintCardBinding((BLConstraintLayout) rootView, actionButton, titleText,
          subtitleText, containerLayout, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
