/*
 * Wraps the bottom-list popup so callers get its list, empty-state text and dividers as typed
 * fields. inflate expands popup_bottom_list and passes the root to bind. bind resolves the
 * children in the order header divider, footer divider, list, empty text, and stops at the first
 * one missing. Only after every lookup succeeds is the root cast to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.domain.R;

/**
 * Binds popup_bottom_list: a LinearLayout root holding two divider views, a RecyclerView and an
 * empty-state text. All four are required.
 */
public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  public RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull View headerDivider,
      @NonNull View footerDivider, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.footerDivider = footerDivider;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout's own root, not parent. A
    // non-null parent is needed when attachToParent is true, since the view is then added to it by
    // hand.
    View root = inflater.inflate(R.layout.popup_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // If recycler_view is absent, id has already moved past both dividers. The exception therefore
    // names recycler_view, and empty_text is never looked up.
    missingId: {
      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new RecyclerListBinding((LinearLayout) rootView, headerDivider, footerDivider,
          recyclerView, emptyText);
    }
    // Resolves the stored id to its resource name for the message; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
