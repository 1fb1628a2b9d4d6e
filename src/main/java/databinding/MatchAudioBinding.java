/*
 * Wraps the dialog_match_audio layout in an object that exposes its nine required child views as
 * final typed fields. Both inflate overloads funnel into bind, which resolves each id in turn.
 * Only when all nine are found does bind call the private constructor, with the root cast to
 * FrameLayout. Nothing is cached or shared between instances, and each bind call returns a new
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds dialog_match_audio.xml. */
public final class MatchAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * container is a LinearLayout found beneath the root, and is a separate view from the
   * FrameLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView portraitIv;

  @NonNull
  public final View verifiedIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View chatButton;

  @NonNull
  public final View confirmButton;

  private MatchAudioBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull ImageView portraitIv, @NonNull View verifiedIcon, @NonNull TextView nameText, @NonNull TextView subtitleText, @NonNull TextView infoText, @NonNull TextView priceText, @NonNull View chatButton, @NonNull View confirmButton) {
    this.rootView = rootView;
    this.container = container;
    this.portraitIv = portraitIv;
    this.verifiedIcon = verifiedIcon;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.priceText = priceText;
    this.chatButton = chatButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout parameters from a
    // parent and must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_match_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchAudioBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Because id
    // is assigned before each lookup, it always names the first view that was not found. Example:
    // if verifiedIcon is absent, container and portraitIv succeed, id holds R.id.verifiedIcon, and
    // the six later lookups are skipped.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.portraitIv;
      ImageView portraitIv = ViewBindings.findChildViewById(rootView, id);
      if (portraitIv == null) {
        break missingId;
      }

      id = R.id.verifiedIcon;
      View verifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedIcon == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.chatButton;
      View chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      View confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a layout whose root is not a
      // FrameLayout fails here with ClassCastException rather than with the missing-view message.
      return new MatchAudioBinding((FrameLayout) rootView, container, portraitIv, verifiedIcon, nameText, subtitleText, infoText, priceText, chatButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
