/*
 * Inflates or wraps the activity_user_detail_edit layout and holds typed references to six
 * id-tagged views beneath a LinearLayout root. Both inflate overloads end in bind. bind looks up
 * each id in a fixed order and builds an instance only when all six are present, so every field of
 * a constructed binding is non-null. If a lookup fails, bind stops at that id and throws
 * NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garrovia.chat.common.widget.itemview.ItemView;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import com.example.chatapp.R;

/** Binds activity_user_detail_edit.xml. */
public final class ActivityUserDetailEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemView remarkItem;

  @NonNull
  public final View permissionItem;

  @NonNull
  public final View shareItem;

  @NonNull
  public final SwitchButton followSwitch;

  @NonNull
  public final SwitchButton blackSwitch;

  @NonNull
  public final View reportItem;

  /**
   * Private, so bind is the only way to construct a binding, and it passes in views that have
   * already passed their null checks.
   */
  private ActivityUserDetailEditBinding(@NonNull LinearLayout rootView, @NonNull ItemView remarkItem, @NonNull View permissionItem, @NonNull View shareItem, @NonNull SwitchButton followSwitch, @NonNull SwitchButton blackSwitch, @NonNull View reportItem) {
    this.rootView = rootView;
    this.remarkItem = remarkItem;
    this.permissionItem = permissionItem;
    this.shareItem = shareItem;
    this.followSwitch = followSwitch;
    this.blackSwitch = blackSwitch;
    this.reportItem = reportItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so the returned view is the layout's own
    // root rather than parent. parent is used only for layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_user_detail_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so when a break leaves this block, id still holds
    // the first view that was not found. Ids after it are never tried.
    missingId: {
      id = R.id.remarkItem;
      ItemView remarkItem = ViewBindings.findChildViewById(rootView, id);
      if (remarkItem == null) {
        break missingId;
      }

      id = R.id.permissionItem;
      View permissionItem = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem == null) {
        break missingId;
      }

      id = R.id.shareItem;
      View shareItem = ViewBindings.findChildViewById(rootView, id);
      if (shareItem == null) {
        break missingId;
      }

      id = R.id.followSwitch;
      SwitchButton followSwitch = ViewBindings.findChildViewById(rootView, id);
      if (followSwitch == null) {
        break missingId;
      }

      id = R.id.blackSwitch;
      SwitchButton blackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (blackSwitch == null) {
        break missingId;
      }

      id = R.id.reportItem;
      View reportItem = ViewBindings.findChildViewById(rootView, id);
      if (reportItem == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A root that is not a LinearLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new ActivityUserDetailEditBinding((LinearLayout) rootView, remarkItem, permissionItem, shareItem, followSwitch, blackSwitch, reportItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
