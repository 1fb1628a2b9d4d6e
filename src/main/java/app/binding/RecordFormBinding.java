/*
 * Binds the recordForm layout: a LinearLayout root carrying twelve required children. Among them
 * are text views, a styled badge, a record button, a tag flow layout and an animation view. bind
 * looks them up one by one in a fixed order, nesting each check inside the previous one. It either
 * constructs the binding with all twelve or throws naming the first id that is missing. inflate
 * and inflateInto build the layout from R.layout.recordForm and finish in bind, so every entry
 * point enforces the same set of required views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.domain.R;
import com.airbnb.lottie.LottieAnimationView;
import com.garrovia.chat.mine.ui.edit.detail.view.RecordButton;
import com.noober.background.view.BLTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class RecordFormBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleText;

    /**
     * Found by id badgeText, and it must be a BLTextView.
     */
    @NonNull
    public final BLTextView badge;

    /**
     * Found by id formSubtitle.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * A descendant LinearLayout found by id tagContainer, held separately from root.
     */
    @NonNull
    public final LinearLayout tagContainer;

    @NonNull
    public final RecordButton recordButton;

    @NonNull
    public final TagFlowLayout tagLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView hintText;

    /**
     * Found by id recordAnimation.
     */
    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView footerSubText;

    /**
     * Assigns each of the thirteen arguments to its own field. Argument order matters: several
     * parameters share the TextView type, so a swapped pair would still compile but bind the wrong
     * views.
     */
    public RecordFormBinding(@NonNull LinearLayout root,
                             @NonNull TextView titleText,
                             @NonNull BLTextView badge,
                             @NonNull TextView subtitleText,
                             @NonNull LinearLayout tagContainer,
                             @NonNull RecordButton recordButton,
                             @NonNull TagFlowLayout tagLayout,
                             @NonNull TextView timeText,
                             @NonNull TextView countText,
                             @NonNull TextView hintText,
                             @NonNull LottieAnimationView animation,
                             @NonNull TextView footerText,
                             @NonNull TextView footerSubText) {
        this.root = root;
        this.titleText = titleText;
        this.badge = badge;
        this.subtitleText = subtitleText;
        this.tagContainer = tagContainer;
        this.recordButton = recordButton;
        this.tagLayout = tagLayout;
        this.timeText = timeText;
        this.countText = countText;
        this.hintText = hintText;
        this.animation = animation;
        this.footerText = footerText;
        this.footerSubText = footerSubText;
    }

    /**
     * The lookup order is formTitle, badgeText, formSubtitle, tagContainer, recordButton,
     * tagLayout, timeText, countText, hintText, recordAnimation, footerText, footerSubText. Later
     * lookups are skipped after the first miss, so only one missing id is ever reported even when
     * several are absent.
     */
    @NonNull
    public static RecordFormBinding bind(@NonNull View view) {
        // id begins as formTitle and is overwritten in each else branch, so on failure it holds
        // the first id whose lookup returned null.
        int id = R.id.formTitle;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            int badgeId = R.id.badgeText;
            // findChildViewById is generic, so the child's type is checked by the cast at this
            // assignment. A view with this id that is not a BLTextView throws ClassCastException
            // here rather than the missing-view exception.
            BLTextView badge = ViewBindings.findChildViewById(view, badgeId);
            if (badge != null) {
                int subId = R.id.formSubtitle;
                TextView subtitleText = ViewBindings.findChildViewById(view, subId);
                if (subtitleText != null) {
                    int tagContainerId = R.id.tagContainer;
                    LinearLayout tagContainer = ViewBindings.findChildViewById(view, tagContainerId);
                    if (tagContainer != null) {
                        int recordButtonId = R.id.recordButton;
                        // The same type rule applies to these custom views: a view with the right
                        // id but the wrong class fails at the assignment.
                        RecordButton recordButton = ViewBindings.findChildViewById(view, recordButtonId);
                        if (recordButton != null) {
                            int tagLayoutId = R.id.tagLayout;
                            TagFlowLayout tagLayout = ViewBindings.findChildViewById(view, tagLayoutId);
                            if (tagLayout != null) {
                                int timeTextId = R.id.timeText;
                                TextView timeText = ViewBindings.findChildViewById(view, timeTextId);
                                if (timeText != null) {
                                    int countTextId = R.id.countText;
                                    TextView countText = ViewBindings.findChildViewById(view, countTextId);
                                    if (countText != null) {
                                        int hintTextId = R.id.hintText;
                                        TextView hintText = ViewBindings.findChildViewById(view, hintTextId);
                                        if (hintText != null) {
                                            int animationId = R.id.recordAnimation;
                                            LottieAnimationView animation = ViewBindings.findChildViewById(view, animationId);
                                            if (animation != null) {
                                                int footerId = R.id.footerText;
                                                TextView footerText = ViewBindings.findChildViewById(view, footerId);
                                                if (footerText != null) {
                                                    int footerSubId = R.id.footerSubText;
                                                    TextView footerSubText = ViewBindings.findChildViewById(view, footerSubId);
                                                    if (footerSubText != null) {
                                                        // The root cast to LinearLayout happens only here,
                                                        // after all twelve children are found.
                                                        return new RecordFormBinding(
                                                                (LinearLayout) view,
                                                                titleText,
                                                                badge,
                                                                subtitleText,
                                                                tagContainer,
                                                                recordButton,
                                                                tagLayout,
                                                                timeText,
                                                                countText,
                                                                hintText,
                                                                animation,
                                                                footerText,
                                                                footerSubText
                                                        );
                                                    }
                                                    // Example: if every view up to footerText is present
                                                    // but footerSubText is not, id becomes
                                                    // R.id.footerSubText and the exception reports its
                                                    // resource name.
                                                    id = footerSubId;
                                                } else {
                                                    id = footerId;
                                                }
                                            } else {
                                                id = animationId;
                                            }
                                        } else {
                                            id = hintTextId;
                                        }
                                    } else {
                                        id = countTextId;
                                    }
                                } else {
                                    id = timeTextId;
                                }
                            } else {
                                id = tagLayoutId;
                            }
                        } else {
                            id = recordButtonId;
                        }
                    } else {
                        id = tagContainerId;
                    }
                } else {
                    id = subId;
                }
            } else {
                // This outermost else means the title was found but the badge was missing. If the
                // title itself is missing, no branch runs and id keeps formTitle.
                id = badgeId;
            }
        }
        // The message is built from the resource name rather than the raw integer, so it shows
        // which layout id is missing.
        String missingName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }

    @NonNull
    public static RecordFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a container and stays
        // detached.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static RecordFormBinding inflateInto(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parentOrNull,
                                                boolean attach) {
        // attachToRoot false means inflate returns the layout root, which is the view bind
        // expects. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.recordForm, parentOrNull, false);
        if (attach) {
            // This runs before bind, so when attach is true and a child is missing, the view is
            // already in the parent when the exception is thrown. A true attach also needs a
            // non-null parent.
            parentOrNull.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
