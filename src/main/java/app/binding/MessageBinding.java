/*
 * Binds the message layout: a FrameLayout root with two LinearLayout groups and two TextViews.
 * inflate creates the tree and calls bind. bind looks up groupLeft, textOther, groupRight and
 * textSelf in that order. Each is searched independently beneath the root, so bind does not check
 * which group a text view sits in. The first missing ID ends the lookups with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds message.xml. */
public final class MessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by ID anywhere beneath the root, independently of textOther.
   */
  @NonNull
  public final LinearLayout groupLeft;

  @NonNull
  public final TextView textOther;

  /**
   * Looked up only after groupLeft and textOther succeed.
   */
  @NonNull
  public final LinearLayout groupRight;

  /**
   * The last lookup, so it is reported missing only when the other three exist.
   */
  @NonNull
  public final TextView textSelf;

  private MessageBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout groupLeft, @NonNull TextView textOther, @NonNull LinearLayout groupRight, @NonNull TextView textSelf) {
    this.rootView = rootView;
    this.groupLeft = groupLeft;
    this.textOther = textOther;
    this.groupRight = groupRight;
    this.textSelf = textSelf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here; attaching is done separately.
    View root = inflater.inflate(R.layout.message, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBinding bind(@NonNull View rootView) {
    // Holds the ID being searched so a break can report it.
    int id;
    missingId: {
      id = R.id.groupLeft;
      LinearLayout groupLeft = ViewBindings.findChildViewById(rootView, id);
      if (groupLeft == null) {
        break missingId;
      }

      id = R.id.textOther;
      TextView textOther = ViewBindings.findChildViewById(rootView, id);
      if (textOther == null) {
        break missingId;
      }

      id = R.id.groupRight;
      LinearLayout groupRight = ViewBindings.findChildViewById(rootView, id);
      if (groupRight == null) {
        break missingId;
      }

      id = R.id.textSelf;
      TextView textSelf = ViewBindings.findChildViewById(rootView, id);
      if (textSelf == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new MessageBinding((FrameLayout) rootView, groupLeft, textOther, groupRight, textSelf);
    }
    // If groupLeft and textOther exist but groupRight does not, id is R.id.groupRight and textSelf
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
