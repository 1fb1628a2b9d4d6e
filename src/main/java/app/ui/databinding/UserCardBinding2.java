/*
 * Binds the views of the userCard layout to final fields through the usual chain. inflate creates
 * the view tree and hands the root to bind, bind finds each required child by id in a fixed order,
 * and the constructor stores the results. The included video section is kept as a
 * VideoLayoutBinding rather than a view. Many fields are filled from ids with different names, so
 * bind, not the field names, shows which view a field holds.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

import com.airbnb.lottie.LottieAnimationView;
import com.garrovia.chat.common.view.PhotoRV;
import com.garrovia.chat.common.view.PortraitView;
import com.garrovia.chat.common.view.UserSexView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

/**
 * Every view field comes from a lookup in bind that fails on null, so fields are non-null for
 * objects made by bind or inflate.
 */
public final class UserCardBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final PortraitView portrait;

    /**
     * Holds the view with id rightIcon.
     */
    @NonNull
    public final ImageView iconA;

    /**
     * Holds the view with id badgeIcon.
     */
    @NonNull
    public final ImageView iconB;

    /**
     * Holds the view with id topIcon.
     */
    @NonNull
    public final ImageView iconC;

    /**
     * Holds the view with id bottomIcon.
     */
    @NonNull
    public final ImageView iconD;

    @NonNull
    public final LinearLayout actionRow;

    /**
     * Wraps the child with id includedLayout via VideoLayoutBinding.bind.
     */
    @NonNull
    public final VideoLayoutBinding includedLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final PhotoRV photoList;

    /**
     * Holds the view with id contentText.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView distanceText;

    /**
     * Holds the view with id statusText.
     */
    @NonNull
    public final TextView ageText;

    /**
     * Holds the view with id titleText, which must be a BLTextView or bind throws
     * ClassCastException.
     */
    @NonNull
    public final BLTextView tagText;

    /**
     * Holds the view with id subtitleText.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Holds the view with id countText.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final UserSexView sexView;

    @NonNull
    public final BLView cardView;

    @NonNull
    public final ImageView cover;

    /**
     * Assigns each argument to its field without checks; only bind verifies the views.
     */
    public UserCardBinding2(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
                            @NonNull PortraitView portrait, @NonNull ImageView iconA,
                            @NonNull ImageView iconB, @NonNull ImageView iconC,
                            @NonNull ImageView iconD, @NonNull LinearLayout actionRow,
                            @NonNull VideoLayoutBinding includedLayout,
                            @NonNull LottieAnimationView animationView, @NonNull ImageView moreIcon,
                            @NonNull PhotoRV photoList, @NonNull TextView nameText,
                            @NonNull TextView timeText, @NonNull TextView distanceText,
                            @NonNull TextView ageText, @NonNull BLTextView tagText,
                            @NonNull TextView titleText, @NonNull TextView subtitleText,
                            @NonNull UserSexView sexView, @NonNull BLView cardView,
                            @NonNull ImageView cover) {
        this.rootLayout = root;
        this.barrier = barrier;
        this.portrait = portrait;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.iconD = iconD;
        this.actionRow = actionRow;
        this.includedLayout = includedLayout;
        this.animationView = animationView;
        this.moreIcon = moreIcon;
        this.photoList = photoList;
        this.nameText = nameText;
        this.timeText = timeText;
        this.distanceText = distanceText;
        this.ageText = ageText;
        this.tagText = tagText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sexView = sexView;
        this.cardView = cardView;
        this.cover = cover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UserCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static UserCardBinding2 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view the layout's root; with true the inflater would return
        // parent, and bind would cast the wrong view.
        View root = inflater.inflate(R.layout.userCard, parent, false);
        if (attachToParent) {
            // Added before bind runs, so a failing bind leaves the root attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing child in lookup order. Each typed
     * assignment casts, so a child with the right id but another class throws ClassCastException
     * at its own line instead.
     */
    @NonNull
    public static UserCardBinding2 bind(@NonNull View rootView) {
        // Assigned before each search, so after a break it holds the id that failed.
        int id;
        // Any missing child view leaves this block with its id set for the error below.
        missingId: {
            // Order decides which id is reported: with both barrier and cover missing, the block
            // stops at barrier.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.portrait;
            PortraitView portrait = ViewBindings.findChildViewById(rootView, id);
            if (portrait == null) {
                break missingId;
            }

            // Id rightIcon fills iconA; from here on, ids and field names often differ.
            id = R.id.rightIcon;
            ImageView iconA = ViewBindings.findChildViewById(rootView, id);
            if (iconA == null) {
                break missingId;
            }

            id = R.id.badgeIcon;
            ImageView iconB = ViewBindings.findChildViewById(rootView, id);
            if (iconB == null) {
                break missingId;
            }

            id = R.id.topIcon;
            ImageView iconC = ViewBindings.findChildViewById(rootView, id);
            if (iconC == null) {
                break missingId;
            }

            id = R.id.bottomIcon;
            ImageView iconD = ViewBindings.findChildViewById(rootView, id);
            if (iconD == null) {
                break missingId;
            }

            id = R.id.actionRow;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = R.id.includedLayout;
            View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) {
                break missingId;
            }
            // Built right after the include is found, before the remaining lookups run.
            VideoLayoutBinding includedLayoutBinding = VideoLayoutBinding.bind(includedLayout);

            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.moreIcon;
            ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.photoList;
            PhotoRV photoList = ViewBindings.findChildViewById(rootView, id);
            if (photoList == null) {
                break missingId;
            }

            // From here the text ids shift: contentText fills nameText, statusText fills ageText,
            // titleText fills tagText, subtitleText fills titleText, and countText fills
            // subtitleText.
            id = R.id.contentText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.distanceText;
            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView ageText = ViewBindings.findChildViewById(rootView, id);
            if (ageText == null) {
                break missingId;
            }

            id = R.id.titleText;
            BLTextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.sexView;
            UserSexView sexView = ViewBindings.findChildViewById(rootView, id);
            if (sexView == null) {
                break missingId;
            }

            id = R.id.cardView;
            BLView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast to ConstraintLayout is the last
            // check.
            return new UserCardBinding2((ConstraintLayout) rootView, barrier, portrait, iconA, iconB,
                    iconC, iconD, actionRow, includedLayoutBinding, animationView, moreIcon, photoList,
                    nameText, timeText, distanceText, ageText, tagText, titleText, subtitleText,
                    sexView, cardView, cover);
        }
        // Reached only by break; the id becomes its full resource name, such as package:id/cover
        // when the cover view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
