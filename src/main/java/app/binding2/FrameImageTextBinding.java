/*
 * Gives typed access to the frame_image_text layout, whose root is cast to a FrameLayout holding
 * two required children. bind finds the image and text views by ID and passes them with the root
 * to the constructor, and the first one missing ends in a NullPointerException naming its ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mp.R;

public final class FrameImageTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * frameLayout and contentFrame both hold the view bind passes as frameLayout, which is the
     * root; ivCheck and textView are the same objects as imageView and useModeTextView.
     */
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final TextView useModeTextView;
    @NonNull
    public final TextView textView;

    /**
     * Assigns each argument to two fields, so either name reaches the same view.
     */
    public FrameImageTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TextView useModeTextView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.contentFrame = frameLayout;
        this.imageView = imageView;
        this.ivCheck = imageView;
        this.useModeTextView = useModeTextView;
        this.textView = useModeTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FrameImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so parent only lends layout parameters; if attachToParent is true the
        // view is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.frame_image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameImageTextBinding bind(@NonNull View rootView) {
        // The root view doubles as the frame layout field.
        FrameLayout frameLayout = (FrameLayout) rootView;
        // The cast above runs before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException first. id is set before each search, so with image_view missing the
        // error names it and use_mode_text_view is never searched.
        int id = R.id.image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.use_mode_text_view;
            TextView useModeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (useModeTextView != null) {
                return new FrameImageTextBinding((FrameLayout) rootView, frameLayout, imageView, useModeTextView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
