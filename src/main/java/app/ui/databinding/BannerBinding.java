/*
 * Binds R.layout.banner_item to typed fields: inflate builds the view tree and hands its root to
 * bind, which looks up the banner, image and text children by id and wraps them, with the root, in
 * one holder of final fields. bind returns only when all three children are found. Otherwise it
 * throws with the resource name of the first missing id, so a caller holding a binding can use
 * each field without a null check.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import app.R;

public final class BannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final TextView textView;

    public BannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
            @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.banner = banner;
        this.imageView = imageView;
        // ivHeader is given the same ImageView as imageView, so the two fields are one view under
        // two names; setting an image through either changes what both show.
        this.ivHeader = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params generated for that parent type;
        // attaching is done by hand just below, and a true attachToParent with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it is exactly the view that was not
        // found.
        int id;
        // A missing child view breaks out to the exception below.
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.banner_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.banner_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a
            // ConstraintLayout, even when all three children exist.
            return new BannerBinding((ConstraintLayout) rootView, banner, imageView, textView);
        }
        // getResourceName turns the int id into its readable package:type/entry form, so the
        // message names the view rather than printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
