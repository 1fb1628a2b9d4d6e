/*
 * Wraps the emoji input bar layout: an emoji toggle, a text field, send and audio controls, and a
 * panel view from the panel library, all typed and required. Use inflate to build and bind the
 * layout, or bind on a root already inflated; bind throws if any of the five ids cannot be found
 * under the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.panel.PanelView;

import com.example.chatapp.R;

/** Binds emoji_input.xml. */
public final class EmojiInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ivEmoji;

  @NonNull
  public final EditText etText;

  @NonNull
  public final View tvSend;

  @NonNull
  public final View ivAudio;

  /**
   * Has the library's PanelView type, so the layout must place that class under this id.
   */
  @NonNull
  public final PanelView panelEmotion;

  private EmojiInputBinding(@NonNull LinearLayout rootView, @NonNull View ivEmoji, @NonNull EditText etText, @NonNull View tvSend, @NonNull View ivAudio, @NonNull PanelView panelEmotion) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.etText = etText;
    this.tvSend = tvSend;
    this.ivAudio = ivAudio;
    this.panelEmotion = panelEmotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emoji_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below the root, not the root itself, so these
      // views may sit at any depth in the layout.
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

      id = R.id.ivAudio;
      View ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.panelEmotion;
      PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      // Success returns from inside the labeled block; only a break reaches the throw below.
      return new EmojiInputBinding((LinearLayout) rootView, ivEmoji, etText, tvSend, ivAudio, panelEmotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
