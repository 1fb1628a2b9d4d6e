/*
 * Holds typed references to the translucent web page's views: a title bar, an error panel with its
 * own nested binding, a web view and a progress bar. Callers get an instance from inflate, which
 * inflates the layout and hands the root to bind, or from bind on a root already inflated. bind
 * looks up each required view by id in order and throws on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;

import com.garrovia.chat.common.widget.BaseTitleBar;

import com.example.chatapp.R;

/** Binds activity_web_translucent.xml. */
public final class ActivityWebTranslucentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final WebErrorBinding errorContainer;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityWebTranslucentBinding(@NonNull RelativeLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull WebErrorBinding errorContainer, @NonNull WebView webView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.errorContainer = errorContainer;
    this.webView = webView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebTranslucentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebTranslucentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params, and keeps the
    // returned root the layout's own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_translucent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebTranslucentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id holding that view's id, so the code after
    // the block can name it; success returns from inside.
    missingId: {
      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // The error container is an included layout, so its own binding is built from the found
      // view, and that bind can throw as well.
      WebErrorBinding binding_errorContainer = WebErrorBinding.bind(errorContainer);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's root must be that class.
      return new ActivityWebTranslucentBinding((RelativeLayout) rootView, titleBar, binding_errorContainer, webView, progressBar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
