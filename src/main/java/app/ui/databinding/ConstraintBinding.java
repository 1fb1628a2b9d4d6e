package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import in.FeedIds;
import l4.ViewBinding;

/**
 * The layout has no ID'd children, so this binding holds only the root.
 */
public final class ConstraintBinding implements ViewBinding {
  @g.NonNull
  public final ConstraintLayout rootView;

  public ConstraintBinding(@g.NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @g.NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @g.NonNull
  public static ConstraintBinding inflate(@g.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @g.NonNull
  public static ConstraintBinding inflate(@g.NonNull LayoutInflater inflater,
      @g.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(FeedIds.LayoutIds.H3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @g.NonNull
  public static ConstraintBinding bind(@g.NonNull View rootView) {
    // With no child lookups, the only checks are this null check, whose message is "rootView", and
    // the cast. The cast throws ClassCastException for a root that is not a ConstraintLayout.
    Objects.requireNonNull(rootView, "rootView");
    return new ConstraintBinding((ConstraintLayout) rootView);
  }
}
