/*
 * Gives typed access to the activity_about layout: a version text, a protocol text and two views
 * typed only as View. inflate builds the layout and passes its root to bind. bind searches the
 * four children in order and either returns a binding holding all of them or throws naming the
 * first one missing.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds activity_about.xml. */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVersion;

  /**
   * Declared as plain View, so only View methods are available without a cast; the same holds for
   * checkUpdateTv.
   */
  @NonNull
  public final View tvEnv;

  @NonNull
  public final View checkUpdateTv;

  @NonNull
  public final TextView protocolTv;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVersion, @NonNull View tvEnv, @NonNull View checkUpdateTv, @NonNull TextView protocolTv) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.tvEnv = tvEnv;
    this.checkUpdateTv = checkUpdateTv;
    this.protocolTv = protocolTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. Attaching happens in the
    // addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id searched, so the
    // exception message names that view.
    missingId: {
      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvEnv;
      View tvEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvEnv == null) {
        break missingId;
      }

      id = R.id.checkUpdateTv;
      View checkUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateTv == null) {
        break missingId;
      }

      id = R.id.protocolTv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, tvVersion, tvEnv, checkUpdateTv, protocolTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
