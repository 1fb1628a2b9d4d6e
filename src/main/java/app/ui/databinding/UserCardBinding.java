/*
 * Binds the user_card layout, a FrameLayout with a portrait, two images and a text container with
 * three text views, to typed final fields. inflate builds the tree from R.layout.user_card and
 * hands its root to bind. bind looks up seven children in order and throws at the first one it
 * cannot find. Four of the fields are second names for other fields' views. Some fields use IDs
 * unlike their names: container is R.id.text_container and titleText is R.id.content_text.
 */
package app.ui.databinding;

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

import app.R;

import com.garrovia.chat.common.view.PortraitView;

public final class UserCardBinding implements ViewBinding {
    /**
     * Obtained by casting the view given to bind, so the card's root must be a FrameLayout.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final PortraitView portrait;

    @NonNull
    public final ImageView badgeImage;
    /**
     * ivPlayImg is the same ImageView as badgeImage (R.id.badge_image).
     */
    @NonNull
    public final ImageView ivPlayImg;

    @NonNull
    public final ImageView iconImage;
    /**
     * ivSingleView is the same ImageView as iconImage (R.id.icon_image).
     */
    @NonNull
    public final ImageView ivSingleView;

    /**
     * Found under R.id.text_container.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;
    /**
     * tvContent and titleText are one TextView, found under R.id.content_text.
     */
    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;
    /**
     * ivStar is a TextView, the same one as footerText (R.id.footer_text), not an image view.
     */
    @NonNull
    public final TextView ivStar;

    /**
     * Each alias takes the same argument as its partner. Nothing is checked for null here, so
     * direct callers must pass real views.
     */
    public UserCardBinding(@NonNull FrameLayout root, @NonNull PortraitView portrait, @NonNull ImageView badgeImage, @NonNull ImageView iconImage, @NonNull LinearLayout container, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText) {
        this.root = root;
        this.portrait = portrait;
        this.badgeImage = badgeImage;
        this.ivPlayImg = badgeImage;
        this.iconImage = iconImage;
        this.ivSingleView = iconImage;
        this.container = container;
        this.titleText = titleText;
        this.tvContent = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.ivStar = footerText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the card root's layout_ attributes yield no layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only shapes layout parameters, since attachToRoot stays false.
        // Adding happens below, and a null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.user_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCardBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first missing one is reported by its ID.
        int id;
        // Each ID is stored before its search, so a break leaves id on the first missing child. A
        // card missing both icon_image and footer_text reports icon_image only.
        missingId: {
            id = R.id.portrait;
            // The generic lookup is cast to PortraitView on assignment. A view with ID portrait of
            // another class throws ClassCastException instead of being reported as missing.
            PortraitView portrait = ViewBindings.findChildViewById(rootView, id);
            if (portrait == null) {
                break missingId;
            }

            id = R.id.badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.text_container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.content_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Runs only when all seven lookups succeeded. A root that is not a FrameLayout throws
            // ClassCastException.
            return new UserCardBinding((FrameLayout) rootView, portrait, badgeImage, iconImage,
                    container, titleText, subtitleText, footerText);
        }
        // Resolves the failed ID to its package, type and entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, so every binding it returns has all fields
        // set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
