/*
 * Exposes the item_system_message layout as a LinearLayout root plus six children: four TextViews,
 * an ImageView and a LinearLayout. Both inflate methods build the view tree and hand it to bind,
 * and bind may also be called on a view inflated by other means. bind fetches all six children
 * once, so later code reads the public fields instead of searching the tree again. If any child is
 * missing, it throws before a binding exists.
 */
package app.databinding;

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

import com.example.chatapp.R;

/** Binds item_system_message.xml. */
public final class ItemSystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContent;

  /**
   * Held as LinearLayout. bind finds tvButton by its own id and does not check that it sits inside
   * this layout.
   */
  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final TextView tvButton;

  private ItemSystemMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull ImageView ivImage, @NonNull TextView tvContent, @NonNull LinearLayout layoutButton, @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.layoutButton = layoutButton;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflater returns the item root; parent is optional
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share one id variable that is overwritten before each search. After a break
    // it holds the id of the first missing view, e.g. tvContent if the first three were found.
    missingId: {
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      return new ItemSystemMessageBinding((LinearLayout) rootView, tvTime, tvTitle, ivImage, tvContent, layoutButton, tvButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
