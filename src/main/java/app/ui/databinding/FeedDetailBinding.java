/*
 * Binds the feed_detail layout: a LinearLayout root with seven required children, namely a title
 * bar, a RefreshEmptyRecyclerView, an EditText, a PanelView and three plain views. inflate always
 * passes the new tree to bind. bind finds the children in a fixed order and builds the binding
 * only when all of them are found. The first child not found stops the lookups and is reported in
 * a NullPointerException by its resource name. A layout edit that drops or renames one of these
 * IDs therefore fails as soon as the layout is inflated.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garrovia.chat.common.widget.BaseTitleBar;
import androidx.viewbinding.ViewBindings;
import com.garrovia.chat.common.view.RefreshEmptyRecyclerView;

import com.effective.android.panel.view.panel.PanelView;

import com.example.chatapp.R;

/** Binds feed_detail.xml. */
public final class FeedDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final RefreshEmptyRecyclerView contentLayout;

  /**
   * Declared as plain View, like ivEmoji and tvSend, so the lookup needs only the ID and no
   * particular widget class.
   */
  @NonNull
  public final View tvCommentTip;

  @NonNull
  public final View ivEmoji;

  @NonNull
  public final EditText etText;

  @NonNull
  public final View tvSend;

  @NonNull
  public final PanelView panelEmotion;

  private FeedDetailBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull RefreshEmptyRecyclerView contentLayout, @NonNull View tvCommentTip, @NonNull View ivEmoji, @NonNull EditText etText, @NonNull View tvSend, @NonNull PanelView panelEmotion) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.tvCommentTip = tvCommentTip;
    this.ivEmoji = ivEmoji;
    this.etText = etText;
    this.tvSend = tvSend;
    this.panelEmotion = panelEmotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to make layout params for the root. It must be non-null when
    // attachToParent is true, because it then receives addView.
    View root = inflater.inflate(R.layout.feed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. Example: if etText is missing, titleBar
    // through ivEmoji are found and id is left at R.id.etText. The exception then names etText,
    // and tvSend and panelEmotion are never searched.
    missingId: {
      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RefreshEmptyRecyclerView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvCommentTip;
      View tvCommentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTip == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      View ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.tvSend;
      View tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.panelEmotion;
      PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FeedDetailBinding((LinearLayout) rootView, titleBar, contentLayout, tvCommentTip, ivEmoji, etText, tvSend, panelEmotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
