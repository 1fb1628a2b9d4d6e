/*
 * Gives typed access to the edit_search layout: a search input, a list, an empty-state text and an
 * editable title bar under a LinearLayout root. bind looks each one up by id, failing on the first
 * that is missing, and the constructor stores them. contentEdit and subtitleTv are second names
 * for input and emptyText, so each pair refers to one view.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.EditTitleBar;

public final class EditSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText input;
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;
  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final EditTitleBar titleBar;

  public EditSearchBinding(@NonNull LinearLayout container, @NonNull EditText input,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyText,
      @NonNull EditTitleBar titleBar) {
    this.container = container;
    this.input = input;
    // Same object as input, so listeners or text set through either name act on the one search
    // field.
    this.contentEdit = input;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    // Same object as emptyText; no separate view is looked up for it.
    this.subtitleTv = emptyText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return container;
  }

  @NonNull
  public static EditSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is this layout's root; addView attaches
    // it afterwards only when attachToParent is true.
    View root = inflater.inflate(app.chat.R.layout.edit_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = app.chat.R.id.search_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = app.chat.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = app.chat.R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = app.chat.R.id.title_bar;
      EditTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new EditSearchBinding((LinearLayout) rootView, input, recyclerView, emptyText,
          titleBar);
    }
    // Reached by break with id set to the lookup that failed; its resource name makes the
    // exception message point at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
