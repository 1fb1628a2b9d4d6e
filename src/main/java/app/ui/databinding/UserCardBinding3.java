/*
 * Binds R.layout.user_card_praise, a ConstraintLayout root, to typed fields for a call button, a
 * follow text, an avatar, a photo list, an expandable text, five images, three layouts and six
 * text views. inflate builds the tree and passes its root to bind, which looks up all nineteen
 * children by id in a fixed sequence and throws, with the first absent id's resource name, before
 * any binding object is built. Three of the views are exposed under two field names each, and both
 * names always hold the same instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.garrovia.chat.common.view.PhotoRV;
import com.garrovia.chat.common.view.innerrefresh.AvatarView;
import com.garrovia.chat.common.view.innerrefresh.CallButton;
import com.garrovia.chat.common.view.innerrefresh.FollowTextView;

import app.R;

/**
 * Holds the root and nineteen child views of R.layout.user_card_praise. Every field is final and
 * non-null, so bind either finds all of them or throws.
 */
public final class UserCardBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CallButton callButton;
    /**
     * cbCall is assigned the same CallButton as callButton; it is an alias, not a second button.
     */
    @NonNull
    public final CallButton cbCall;

    @NonNull
    public final FollowTextView followText;
    /**
     * ftvFollow aliases followText; both are set from one constructor argument.
     */
    @NonNull
    public final FollowTextView ftvFollow;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final PhotoRV photoList;

    @NonNull
    public final ExpandableTextView expandableText;
    /**
     * tvContent is the same ExpandableTextView as expandableText, so state set through one is seen
     * through the other.
     */
    @NonNull
    public final ExpandableTextView tvContent;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final TextView signText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final ImageView imageFive;

    /**
     * Twenty parameters, several sharing a type (five ImageViews, six TextViews, two
     * LinearLayouts); callers must pass them in exactly this order, since a swapped pair compiles
     * and silently binds the wrong view.
     */
    public UserCardBinding3(@NonNull ConstraintLayout rootView, @NonNull CallButton callButton,
            @NonNull FollowTextView followText, @NonNull AvatarView avatarView,
            @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
            @NonNull ImageView imageThree, @NonNull LinearLayout infoLayout,
            @NonNull FrameLayout frameLayout, @NonNull LinearLayout actionLayout,
            @NonNull ImageView imageFour, @NonNull PhotoRV photoList,
            @NonNull ExpandableTextView expandableText, @NonNull TextView nameText,
            @NonNull TextView ageText, @NonNull TextView cityText, @NonNull TextView signText,
            @NonNull TextView tagText, @NonNull TextView distanceText, @NonNull ImageView imageFive) {
        this.rootView = rootView;
        this.callButton = callButton;
        // Each alias is written from the same parameter as its partner, so the pairs cbCall and
        // callButton, ftvFollow and followText, tvContent and expandableText can never diverge.
        this.cbCall = callButton;
        this.followText = followText;
        this.ftvFollow = followText;
        this.avatarView = avatarView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.infoLayout = infoLayout;
        this.frameLayout = frameLayout;
        this.actionLayout = actionLayout;
        this.imageFour = imageFour;
        this.photoList = photoList;
        this.expandableText = expandableText;
        this.tvContent = expandableText;
        this.nameText = nameText;
        this.ageText = ageText;
        this.cityText = cityText;
        this.signText = signText;
        this.tagText = tagText;
        this.distanceText = distanceText;
        this.imageFive = imageFive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCardBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCardBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to generate layout params for the root; attaching is manual, and
        // with attachToParent true a null parent makes addView fail.
        View root = inflater.inflate(R.layout.user_card_praise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCardBinding3 bind(@NonNull View rootView) {
        // With nineteen lookups, the exception reports only the first missing id in this sequence;
        // once that view is added, a second absent view is reported on the next bind.
        int id;
        // A missing child view breaks out to the exception below.
        missingId: {
            // The lookup order here decides which id is named when several are missing;
            // call_button is checked first, so it is reported ahead of any later gap.
            id = R.id.call_button;
            CallButton callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            id = R.id.follow_text;
            FollowTextView followText = ViewBindings.findChildViewById(rootView, id);
            if (followText == null) {
                break missingId;
            }

            id = R.id.avatar_view;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.user_card_image_one;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.user_card_image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.user_card_image_three;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.info_layout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.user_card_frame;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.action_layout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.user_card_image_four;
            ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = R.id.photo_list;
            PhotoRV photoList = ViewBindings.findChildViewById(rootView, id);
            if (photoList == null) {
                break missingId;
            }

            // expandable_text is found like the other children, and its single view is then stored
            // as both expandableText and tvContent.
            id = R.id.expandable_text;
            ExpandableTextView expandableText = ViewBindings.findChildViewById(rootView, id);
            if (expandableText == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.age_text;
            TextView ageText = ViewBindings.findChildViewById(rootView, id);
            if (ageText == null) {
                break missingId;
            }

            id = R.id.city_text;
            TextView cityText = ViewBindings.findChildViewById(rootView, id);
            if (cityText == null) {
                break missingId;
            }

            id = R.id.sign_text;
            TextView signText = ViewBindings.findChildViewById(rootView, id);
            if (signText == null) {
                break missingId;
            }

            id = R.id.tag_text;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.distance_text;
            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            // user_card_image_five is looked up last and is also the last constructor argument,
            // after distance_text.
            id = R.id.user_card_image_five;
            ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
            if (imageFive == null) {
                break missingId;
            }

            // This argument order mirrors the constructor's parameters one for one; the cast
            // throws ClassCastException if the root handed to bind is not a ConstraintLayout.
            return new UserCardBinding3((ConstraintLayout) rootView, callButton, followText,
                    avatarView, imageOne, imageTwo, imageThree, infoLayout, frameLayout,
                    actionLayout, imageFour, photoList, expandableText, nameText, ageText, cityText,
                    signText, tagText, distanceText, imageFive);
        }
        // getResourceName turns the int id into its readable package:type/entry form, so the
        // message points at the layout entry that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
