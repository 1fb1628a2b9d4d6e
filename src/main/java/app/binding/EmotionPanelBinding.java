/*
 * Holds typed references to the views of the emotion_panel layout: a LinearLayout root, a delete
 * view and a RecyclerView. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up each child by ID and builds the binding only when both are found. Otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds emotion_panel.xml. */
public final class EmotionPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers must cast it to use anything beyond the plain View API.
   */
  @NonNull
  public final View ivDelete;

  @NonNull
  public final RecyclerView rvEmoji;

  private EmotionPanelBinding(@NonNull LinearLayout rootView, @NonNull View ivDelete, @NonNull RecyclerView rvEmoji) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rvEmoji = rvEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that match the
    // parent's type without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.emotion_panel, parent, false);
    if (attachToParent) {
      // When attachToParent is true a null parent throws NullPointerException here, so callers
      // that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionPanelBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.ivDelete;
      View ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rvEmoji;
      RecyclerView rvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoji == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed in is a LinearLayout.
      return new EmotionPanelBinding((LinearLayout) rootView, ivDelete, rvEmoji);
    }
    // Reached only through break. For example, if ivDelete is found but rvEmoji is not, id is
    // R.id.rvEmoji and the message ends with its resource name in package:id/rvEmoji form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
