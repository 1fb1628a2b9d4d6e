/*
 * Gives typed access to the reward_item layout: a LinearLayout root with a container, a portrait
 * image, a portrait view, three text views and a check box. inflate builds the tree and calls
 * bind. bind fetches the seven children by ID in declaration order. It returns a binding only when
 * all seven exist, and otherwise throws a NullPointerException for the first missing ID. Every
 * field is final and set once, so a binding keeps the same views for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds reward_item.xml. */
public final class RewardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant found by ID, separate from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView portraitIv;

  /**
   * Typed as plain View even though portraitIv is an ImageView, so it needs a cast before use
   * beyond the View API.
   */
  @NonNull
  public final View realPortraitTv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView extInfoTv;

  /**
   * A CheckBox, so its checked state can be read or set directly through this field.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * Private, so bind is the only creator and passes a non-null view for every argument.
   */
  private RewardItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ImageView portraitIv, @NonNull View realPortraitTv, @NonNull TextView nicknameTv, @NonNull TextView subTitleTv, @NonNull TextView extInfoTv, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.container = container;
    this.portraitIv = portraitIv;
    this.realPortraitTv = realPortraitTv;
    this.nicknameTv = nicknameTv;
    this.subTitleTv = subTitleTv;
    this.extInfoTv = extInfoTv;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params because attachToRoot is false; attaching is handled
    // below.
    View root = inflater.inflate(R.layout.reward_item, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the failure path can report it.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.portraitIv;
      ImageView portraitIv = ViewBindings.findChildViewById(rootView, id);
      if (portraitIv == null) {
        break missingId;
      }

      id = R.id.realPortraitTv;
      View realPortraitTv = ViewBindings.findChildViewById(rootView, id);
      if (realPortraitTv == null) {
        break missingId;
      }

      id = R.id.nicknameTv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.extInfoTv;
      TextView extInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (extInfoTv == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new RewardItemBinding((LinearLayout) rootView, container, portraitIv, realPortraitTv, nicknameTv, subTitleTv, extInfoTv, checkBox);
    }
    // If the first four lookups succeed and subTitleTv is missing, id is R.id.subTitleTv, so
    // extInfoTv and checkBox are never looked up and the message names subTitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
