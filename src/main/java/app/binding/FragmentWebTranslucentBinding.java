/*
 * Binds the fragment_web_translucent layout: a FrameLayout root holding a web view, an error
 * container and a progress bar. inflate creates the tree and delegates to bind, which resolves the
 * children in the order web view, error container, progress bar. Before the progress bar lookup,
 * bind turns the error container into its own nested WebErrorBinding. If any lookup returns null,
 * bind throws a NullPointerException naming that ID instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;

import com.example.chatapp.R;

/** Binds fragment_web_translucent.xml. */
public final class FragmentWebTranslucentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  /**
   * Not a raw view: this is the nested binding built from the errorContainer view, so that
   * layout's children are reached through it.
   */
  @NonNull
  public final WebErrorBinding errorContainer;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentWebTranslucentBinding(@NonNull FrameLayout rootView, @NonNull WebView webView, @NonNull WebErrorBinding errorContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.webView = webView;
    this.errorContainer = errorContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebTranslucentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebTranslucentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attachToRoot stays false.
    View root = inflater.inflate(R.layout.fragment_web_translucent, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebTranslucentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the failure path can report exactly which view was
    // absent.
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // The nested bind runs before progressBar is checked. So if errorContainer is present but
      // progressBar is absent, the nested binding is built and then dropped when the exception is
      // thrown.
      WebErrorBinding binding_errorContainer = WebErrorBinding.bind(errorContainer);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentWebTranslucentBinding((FrameLayout) rootView, webView, binding_errorContainer, progressBar);
    }
    // Only reached through break; getResourceName turns the int ID into a readable name such as
    // package:id/progressBar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
