/*
 * Gives typed access to the views of the chat_search layout. inflate creates the view tree and
 * passes it to bind. bind finds each required child by id and throws at the first one that is
 * absent; otherwise it hands those children and the root to the constructor. The constructor also
 * looks up contentEdit directly from the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.BaseTitleBar;

import resource.R;

public final class ChatSearchBinding implements ViewBinding {
  /**
   * Filled by findViewById in the constructor rather than checked in bind, so it is null if the
   * tree has no content_edit view.
   */
  @NonNull
  public final EditText contentEdit;
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final BaseTitleBar titleBar;

  public ChatSearchBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull EditText searchInput, @NonNull RecyclerView resultList,
      @NonNull RecyclerView historyList, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.searchInput = searchInput;
    this.resultList = resultList;
    this.historyList = historyList;
    this.titleBar = titleBar;
    this.contentEdit = rootView.findViewById(R.id.content_edit);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView below so that bind
    // receives the inflated root. For that reason attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // id is set before each search, so a failed check breaks out with id naming that view. For
    // example, a missing search_input gives a message ending in :id/search_input.
    missingId: {
      id = R.id.search_cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. Each lookup above
      // likewise fails with ClassCastException on a view of the wrong class.
      return new ChatSearchBinding((LinearLayout) rootView, cancelButton, searchInput, resultList,
          historyList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
