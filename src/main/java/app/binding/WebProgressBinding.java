/*
 * Binds the webProgress layout, a ConstraintLayout root with an icon, an included header, a
 * progress bar and a web view. bind looks the children up in order. For the header, it finds the
 * header's root view and binds it with LinearButtonBinding, so the header's own label and button
 * are required too. inflate and inflateInto build the layout and finish in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.domain.R;
import com.tencent.smtt.sdk.WebView;

public final class WebProgressBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    /**
     * A nested binding rather than a view. Its getRoot is the header view found by id
     * headerLayout.
     */
    @NonNull
    public final LinearButtonBinding header;

    @NonNull
    public final ProgressBar progress;

    /**
     * Typed as the imported SDK's WebView class, not android.webkit.WebView, so the child with id
     * webView must be that class.
     */
    @NonNull
    public final WebView webView;

    public WebProgressBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView icon,
            @NonNull LinearButtonBinding header,
            @NonNull ProgressBar progress,
            @NonNull WebView webView) {
        this.root = root;
        this.icon = icon;
        this.header = header;
        this.progress = progress;
        this.webView = webView;
    }

    @NonNull
    public static WebProgressBinding bind(@NonNull View view) {
        // The order is iconImage, headerLayout, progressBar, webView, and id records the first one
        // that is missing.
        int id = R.id.iconImage;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            int headerId = R.id.headerLayout;
            // Kept as a plain View because its type is checked by LinearButtonBinding.bind, which
            // casts it to LinearLayout.
            View headerView = ViewBindings.findChildViewById(view, headerId);
            if (headerView != null) {
                // This runs before the progress and web lookups. A header missing its buttonLabel
                // or actionButton throws from the nested bind, naming that inner id, even when
                // later views are also absent.
                LinearButtonBinding header = LinearButtonBinding.bind(headerView);
                int progressId = R.id.progressBar;
                ProgressBar progress = ViewBindings.findChildViewById(view, progressId);
                if (progress != null) {
                    int webId = R.id.webView;
                    WebView web = ViewBindings.findChildViewById(view, webId);
                    if (web != null) {
                        // The root cast happens only after every child lookup and the header
                        // binding succeed.
                        return new WebProgressBinding((ConstraintLayout) view, icon, header, progress, web);
                    }
                    id = webId;
                } else {
                    id = progressId;
                }
            } else {
                id = headerId;
            }
        }
        // Example: the icon and header are found but progressBar is absent, so id is left as
        // R.id.progressBar for the message.
        String missingName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }

    @NonNull
    public static WebProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static WebProgressBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parentOrNull,
            boolean attach) {
        View root = inflater.inflate(R.layout.webProgress, parentOrNull, false);
        if (attach) {
            // A true attach requires a non-null parent, and the view is added before bind runs.
            parentOrNull.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
