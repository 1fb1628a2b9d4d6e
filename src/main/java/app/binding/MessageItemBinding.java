/*
 * Binds the message_item layout, a FrameLayout root holding a drag layout, a portrait view and
 * four text views for name, time, content and badge. inflate expands the layout and forwards its
 * root to bind. bind finds the six children by id in order and builds the binding only when all
 * are present. A missing child ends binding with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.domain.R;

import com.garrovia.chat.common.view.DragMessageLayout;
import com.garrovia.chat.common.view.PortraitView;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DragMessageLayout dragLayout;

  @NonNull
  public final PortraitView avatarView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView badgeText;

  public MessageItemBinding(@NonNull FrameLayout rootView, @NonNull DragMessageLayout dragLayout,
      @NonNull PortraitView avatarView, @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull TextView contentText, @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.dragLayout = dragLayout;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root handed to bind is the item view itself. When
    // attachToParent is true the caller must give a non-null parent, which receives the view here.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // Worked case: if avatar_view is absent, lookups stop after drag_layout with id set to
    // R.id.avatar_view, and that name appears in the exception. Later ids such as message_time are
    // never looked up.
    missingId: {
      id = R.id.drag_layout;
      DragMessageLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      PortraitView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a wrong root type shows up as a ClassCastException only
      // after every child was found.
      return new MessageItemBinding((FrameLayout) rootView, dragLayout, avatarView, nameText,
          timeText, contentText, badgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
