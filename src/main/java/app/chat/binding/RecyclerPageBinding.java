/*
 * Gives typed access to the recycler_page layout under a RelativeLayout root. inflate creates the
 * tree and defers to bind, which finds seven child views by id in a set order and passes them to
 * the constructor. The binding then only keeps those references for callers. No field is aliased
 * or looked up later, so when the binding is built through bind, every view it exposes has passed
 * the missing-view check.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.BaseTitleBar;

public final class RecyclerPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Parameter order (title, container, subtitle, recyclerView, scrollView, titleBar, footer)
   * follows bind's lookup order, not the field order. bind's call must match it position by
   * position, because several parameters share the TextView type and a swap would still compile.
   */
  public RecyclerPageBinding(@NonNull RelativeLayout root, @NonNull TextView title,
      @NonNull LinearLayout container, @NonNull TextView subtitle,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull BaseTitleBar titleBar, @NonNull TextView footer) {
    this.root = root;
    this.container = container;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.footer = footer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root takes layout params from it without being attached; addView
    // attaches it when requested, which keeps bind's argument the page root.
    View root = inflater.inflate(app.chat.R.layout.recycler_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = app.chat.R.id.page_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = app.chat.R.id.page_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = app.chat.R.id.page_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The search is limited to rootView's descendants, so a view with this id elsewhere in the
      // window is never returned.
      id = app.chat.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = app.chat.R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = app.chat.R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = app.chat.R.id.page_footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      return new RecyclerPageBinding((RelativeLayout) rootView, title, container, subtitle,
          recyclerView, scrollView, titleBar, footer);
    }
    // Each lookup above overwrites id before searching, so here it names the first view absent
    // from the layout, for example page_footer when only the footer is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
