/*
 * Inflates activity_bind_account and exposes its LinearLayout root, a BaseTitleBar, seven ItemView
 * rows and the RecyclerView rvBank. The two inflate overloads inflate the layout without attaching
 * it, optionally add it to a parent, and hand it to bind. bind resolves the nine children in
 * declaration order and returns a binding only if all of them exist. Otherwise it throws an
 * exception that names the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.BaseTitleBar;
import com.garrovia.chat.common.widget.itemview.ItemView;
import com.example.chatapp.R;

/** Binds activity_bind_account.xml. */
public final class ActivityBindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * The seven ItemView fields must resolve to ItemView or a subclass of it, because the lookup
   * result is assigned to that type.
   */
  @NonNull
  public final ItemView itemPhoneBind;

  @NonNull
  public final ItemView itemWeiXinBind;

  @NonNull
  public final ItemView itemQQBind;

  @NonNull
  public final ItemView itemWeiBoBind;

  @NonNull
  public final ItemView itemAliBind;

  @NonNull
  public final ItemView itemBankBind;

  /**
   * rvBank sits between itemBankBind and itemCancelAccount in the lookup order. A missing rvBank
   * therefore stops bind before itemCancelAccount is checked.
   */
  @NonNull
  public final RecyclerView rvBank;

  @NonNull
  public final ItemView itemCancelAccount;

  private ActivityBindAccountBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull ItemView itemPhoneBind, @NonNull ItemView itemWeiXinBind, @NonNull ItemView itemQQBind, @NonNull ItemView itemWeiBoBind, @NonNull ItemView itemAliBind, @NonNull ItemView itemBankBind, @NonNull RecyclerView rvBank, @NonNull ItemView itemCancelAccount) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.itemPhoneBind = itemPhoneBind;
    this.itemWeiXinBind = itemWeiXinBind;
    this.itemQQBind = itemQQBind;
    this.itemWeiBoBind = itemWeiBoBind;
    this.itemAliBind = itemAliBind;
    this.itemBankBind = itemBankBind;
    this.rvBank = rvBank;
    this.itemCancelAccount = itemCancelAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means root is this layout's top view and not parent. The later
    // addView attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so when the block breaks it holds the id that failed.
    // For example, with titleBar through itemAliBind present and itemBankBind absent, id is
    // R.id.itemBankBind.
    missingId: {
      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.itemPhoneBind;
      ItemView itemPhoneBind = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoneBind == null) {
        break missingId;
      }

      id = R.id.itemWeiXinBind;
      ItemView itemWeiXinBind = ViewBindings.findChildViewById(rootView, id);
      if (itemWeiXinBind == null) {
        break missingId;
      }

      id = R.id.itemQQBind;
      ItemView itemQQBind = ViewBindings.findChildViewById(rootView, id);
      if (itemQQBind == null) {
        break missingId;
      }

      id = R.id.itemWeiBoBind;
      ItemView itemWeiBoBind = ViewBindings.findChildViewById(rootView, id);
      if (itemWeiBoBind == null) {
        break missingId;
      }

      id = R.id.itemAliBind;
      ItemView itemAliBind = ViewBindings.findChildViewById(rootView, id);
      if (itemAliBind == null) {
        break missingId;
      }

      id = R.id.itemBankBind;
      ItemView itemBankBind = ViewBindings.findChildViewById(rootView, id);
      if (itemBankBind == null) {
        break missingId;
      }

      id = R.id.rvBank;
      RecyclerView rvBank = ViewBindings.findChildViewById(rootView, id);
      if (rvBank == null) {
        break missingId;
      }

      id = R.id.itemCancelAccount;
      ItemView itemCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemCancelAccount == null) {
        break missingId;
      }

      // The constructor is reached only after all nine lookups have succeeded. The cast needs the
      // layout's top element to be a LinearLayout.
      return new ActivityBindAccountBinding((LinearLayout) rootView, titleBar, itemPhoneBind, itemWeiXinBind, itemQQBind, itemWeiBoBind, itemAliBind, itemBankBind, rvBank, itemCancelAccount);
    }
    // getResourceName gives the package-qualified name, so in the example above the message ends
    // with id/itemBankBind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
