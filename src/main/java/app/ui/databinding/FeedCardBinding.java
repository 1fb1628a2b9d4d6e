/*
 * Holds typed references to the views of one inflated card layout, so callers avoid repeated
 * lookups. inflate builds the view tree and hands its root to bind. bind finds each required child
 * by id and passes them to the constructor. If any child is absent, bind throws before an object
 * exists, so every field of an instance returned by bind is non-null. Some public fields are
 * second names for the same view, so a change made to the view through one name shows through the
 * other.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.garrovia.chat.common.view.PortraitView;
import com.garrovia.chat.feed.view.FeedLoveView;

import app.res.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final PortraitView portraitOne;

  @NonNull
  public final PortraitView portraitTwo;

  @NonNull
  public final FrameLayout contentFrame;
  @NonNull
  public final FrameLayout layoutTextContext;

  @NonNull
  public final ExpandableTextView bodyText;
  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final FeedLoveView loveView;

  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView secondText;
  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView thirdText;

  /**
   * The constructor does no lookups or checks. Its arguments are positional and several share a
   * type, so swapping two TextViews still compiles but binds them to the wrong fields.
   */
  public FeedCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull PortraitView portraitOne,
      @NonNull PortraitView portraitTwo, @NonNull FrameLayout contentFrame,
      @NonNull ExpandableTextView bodyText, @NonNull FeedLoveView loveView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.portraitOne = portraitOne;
    this.portraitTwo = portraitTwo;
    this.contentFrame = contentFrame;
    // layoutTextContext is not a separate view: it holds the same FrameLayout reference as
    // contentFrame. The same pairing holds for tvContent, tvName1 and tvName2 below.
    this.layoutTextContext = contentFrame;
    this.bodyText = bodyText;
    this.tvContent = bodyText;
    this.loveView = loveView;
    this.firstText = firstText;
    this.tvName1 = firstText;
    this.secondText = secondText;
    this.tvName2 = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent.
    // The addView below attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.c1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedCardBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Lookups run in the order written and stop at the first miss. For example, if the avatar is
    // found but R.id.Oa is absent, the break leaves id equal to R.id.Oa, and that resource name
    // goes into the message.
    missingId: {
      id = R.id.Ea;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.Oa;
      PortraitView portraitOne = ViewBindings.findChildViewById(rootView, id);
      if (portraitOne == null) {
        break missingId;
      }

      id = R.id.Pa;
      PortraitView portraitTwo = ViewBindings.findChildViewById(rootView, id);
      if (portraitTwo == null) {
        break missingId;
      }

      id = R.id.Qb;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.Up;
      ExpandableTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.rq;
      FeedLoveView loveView = ViewBindings.findChildViewById(rootView, id);
      if (loveView == null) {
        break missingId;
      }

      id = R.id.Nq;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.Oq;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.Uq;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Reaching here means all lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new FeedCardBinding((ConstraintLayout) rootView, avatarImage, portraitOne,
          portraitTwo, contentFrame, bodyText, loveView, firstText, secondText, thirdText);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
