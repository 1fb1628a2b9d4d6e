/*
 * Holds typed references to the views of the dialog_love_connect_limit layout so callers can reach
 * them without repeated id lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which looks up
 * the five required child views and builds the instance through the private constructor. Every
 * reference is final and fixed at construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds dialog_love_connect_limit.xml. */
public final class LoveConnectLimitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * tvGoChat, tvSetWord and tvEdit are typed as plain View, so callers get only View methods, such
   * as click listeners or visibility, unless they cast.
   */
  @NonNull
  public final View tvGoChat;

  @NonNull
  public final View tvSetWord;

  @NonNull
  public final View tvEdit;

  private LoveConnectLimitBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull View tvGoChat, @NonNull View tvSetWord, @NonNull View tvEdit) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvGoChat = tvGoChat;
    this.tvSetWord = tvSetWord;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoveConnectLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoveConnectLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. The explicit addView below is what attaches it, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_love_connect_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoveConnectLimitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGoChat;
      View tvGoChat = ViewBindings.findChildViewById(rootView, id);
      if (tvGoChat == null) {
        break missingId;
      }

      id = R.id.tvSetWord;
      View tvSetWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWord == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      View tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      return new LoveConnectLimitBinding((FrameLayout) rootView, tvTitle, tvContent, tvGoChat, tvSetWord, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
