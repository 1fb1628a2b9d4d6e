/*
 * Binds the avatarList layout to typed fields. bind walks a fixed sequence of seven child ids
 * under a LinearLayout root. It either returns a binding holding every one of those views or
 * throws a NullPointerException naming the first id it could not find. inflate and inflateInto
 * first build the layout and then hand its root to bind, so every entry point ends in the same
 * checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.domain.R;
import com.noober.background.view.BLView;

/**
 * As a ViewBinding, getRoot returns the same LinearLayout that bind received and cast.
 */
public final class AvatarListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final BLView badge;

    /**
     * Filled from the view with id iconImage, not from an id matching the field name.
     */
    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageCenter;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView statusText;

    public AvatarListBinding(@NonNull LinearLayout root,
                             @NonNull BLView badge,
                             @NonNull ImageView imageLeft,
                             @NonNull ImageView imageCenter,
                             @NonNull ImageView imageRight,
                             @NonNull TextView nameText,
                             @NonNull TextView detailText,
                             @NonNull TextView statusText) {
        this.root = root;
        this.badge = badge;
        this.imageLeft = imageLeft;
        this.imageCenter = imageCenter;
        this.imageRight = imageRight;
        this.nameText = nameText;
        this.detailText = detailText;
        this.statusText = statusText;
    }

    /**
     * Looks each id up among the root's descendants in the order badgeView, iconImage,
     * centerImage, rightImage, nameText, detailText, statusText. The nesting stops at the first
     * null, and the matching else branch stores that id in id. Example: if the first three are
     * found but rightImage is absent, id becomes R.id.rightImage and the exception message carries
     * its resource name. The root cast to LinearLayout runs only once all seven children are
     * found, so a wrong root type surfaces as ClassCastException only on an otherwise complete
     * layout.
     */
    @NonNull
    public static AvatarListBinding bind(@NonNull View view) {
        int id = R.id.badgeView;
        BLView badge = ViewBindings.findChildViewById(view, id);
        if (badge != null) {
            int leftId = R.id.iconImage;
            ImageView imageLeft = ViewBindings.findChildViewById(view, leftId);
            if (imageLeft != null) {
                int centerId = R.id.centerImage;
                ImageView imageCenter = ViewBindings.findChildViewById(view, centerId);
                if (imageCenter != null) {
                    int rightId = R.id.rightImage;
                    ImageView imageRight = ViewBindings.findChildViewById(view, rightId);
                    if (imageRight != null) {
                        int nameId = R.id.nameText;
                        TextView name = ViewBindings.findChildViewById(view, nameId);
                        if (name != null) {
                            int detailId = R.id.detailText;
                            TextView detail = ViewBindings.findChildViewById(view, detailId);
                            if (detail != null) {
                                int statusId = R.id.statusText;
                                TextView status = ViewBindings.findChildViewById(view, statusId);
                                if (status != null) {
                                    return new AvatarListBinding((LinearLayout) view, badge, imageLeft, imageCenter, imageRight, name, detail, status);
                                }
                                id = statusId;
                            } else {
                                id = detailId;
                            }
                        } else {
                            id = nameId;
                        }
                    } else {
                        id = rightId;
                    }
                } else {
                    id = centerId;
                }
            } else {
                id = leftId;
            }
        }
        // Reached only after a failed lookup. id starts as badgeView, so a miss on the outermost
        // lookup needs no else branch.
        String missingName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }

    @NonNull
    public static AvatarListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a container and stays
        // detached.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static AvatarListBinding inflateInto(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parentOrNull,
                                                boolean attach) {
        // The parent is passed only so the inflater can build matching layout params. attachToRoot
        // is false, so the returned view is the layout root itself, which is added by hand below.
        View root = inflater.inflate(R.layout.avatarList, parentOrNull, false);
        if (attach) {
            // A true attach requires a non-null parent, because addView is called on it directly.
            parentOrNull.addView(root);
        }
        // Binding runs after the optional attach. If a child is missing, the exception is thrown
        // with the view already added to the parent.
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
