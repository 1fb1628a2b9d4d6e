package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import in.FeedIds;
import l4.ViewBinding;
import l4.ViewBindings;

/**
 * The only required child is the RecyclerView under a LinearLayout root.
 */
public final class RecyclerBinding3 implements ViewBinding {
  @g.NonNull
  public final LinearLayout rootView;

  @g.NonNull
  public final RecyclerView recyclerView;

  public RecyclerBinding3(@g.NonNull LinearLayout rootView,
      @g.NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @g.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @g.NonNull
  public static RecyclerBinding3 inflate(@g.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @g.NonNull
  public static RecyclerBinding3 inflate(@g.NonNull LayoutInflater inflater,
      @g.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind gets the layout root. If attachToParent is
    // true and parent is null, this throws NullPointerException.
    View root = inflater.inflate(FeedIds.LayoutIds.v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @g.NonNull
  public static RecyclerBinding3 bind(@g.NonNull View rootView) {
    int id;
    // If the RecyclerView is missing, id still holds its ID and the message names it.
    missingId: {
      id = FeedIds.IdRes.Gj;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RecyclerBinding3((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
