/*
 * Exposes typed fields for every identified view in the teller_new layout under its LinearLayout
 * root. These include the title bar, the scroll container, an amount text, an EditText for the
 * number, and three parallel option rows (llWechat, llAli, llBank). The binding is created by
 * inflate, which builds the view tree and then calls bind, or by bind on an existing tree. bind
 * resolves all 27 child ids in sequence and constructs the binding only when none is missing.
 * Otherwise it throws a NullPointerException naming the first absent id, so a layout edit that
 * drops or renames an id surfaces at bind time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;
import com.garrovia.chat.common.widget.BaseTitleBar;

/** Binds teller_new.xml. */
public final class TellerNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAmount;

  /**
   * Typed only as View, so callers must cast it before using any text- or button-specific methods.
   * The same holds for bltvExchange, btnAll, the three arrow views, btnTellerDesc,
   * imLeftTellerDescArrow and btnWithdraw.
   */
  @NonNull
  public final View buyTipsTv;

  @NonNull
  public final View bltvExchange;

  @NonNull
  public final EditText etWithdrawNum;

  @NonNull
  public final View btnAll;

  @NonNull
  public final TextView tvArrival;

  /**
   * llWechat, rbWx, tvWxAccount and ivWechatArrow form the first of three rows with the same
   * types: a LinearLayout, a RadioButton, a TextView and a View. The llAli and llBank groups below
   * repeat this shape.
   */
  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RadioButton rbWx;

  @NonNull
  public final TextView tvWxAccount;

  @NonNull
  public final View ivWechatArrow;

  @NonNull
  public final LinearLayout llAli;

  @NonNull
  public final RadioButton rbAli;

  @NonNull
  public final TextView tvAliAccount;

  @NonNull
  public final View ivAliArrow;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final RadioButton rbBank;

  @NonNull
  public final TextView tvBankAccount;

  @NonNull
  public final View ivBankArrow;

  @NonNull
  public final LinearLayout blllTellerHint;

  @NonNull
  public final TextView tvLeftTellerNum;

  @NonNull
  public final View btnTellerDesc;

  @NonNull
  public final View imLeftTellerDescArrow;

  /**
   * Despite the im prefix, this field is typed as TextView, while imLeftTellerDescArrow above is a
   * plain View.
   */
  @NonNull
  public final TextView imLeftTellerDesc;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View btnWithdraw;

  /**
   * Parameter order must match the argument order at the call in bind. Several adjacent parameters
   * share a type, so swapping two of them would still compile but wire the wrong views.
   */
  private TellerNewBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull NestedScrollView scrollView, @NonNull TextView tvAmount, @NonNull View buyTipsTv, @NonNull View bltvExchange, @NonNull EditText etWithdrawNum, @NonNull View btnAll, @NonNull TextView tvArrival, @NonNull LinearLayout llWechat, @NonNull RadioButton rbWx, @NonNull TextView tvWxAccount, @NonNull View ivWechatArrow, @NonNull LinearLayout llAli, @NonNull RadioButton rbAli, @NonNull TextView tvAliAccount, @NonNull View ivAliArrow, @NonNull LinearLayout llBank, @NonNull RadioButton rbBank, @NonNull TextView tvBankAccount, @NonNull View ivBankArrow, @NonNull LinearLayout blllTellerHint, @NonNull TextView tvLeftTellerNum, @NonNull View btnTellerDesc, @NonNull View imLeftTellerDescArrow, @NonNull TextView imLeftTellerDesc, @NonNull TextView tvTips, @NonNull View btnWithdraw) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.scrollView = scrollView;
    this.tvAmount = tvAmount;
    this.buyTipsTv = buyTipsTv;
    this.bltvExchange = bltvExchange;
    this.etWithdrawNum = etWithdrawNum;
    this.btnAll = btnAll;
    this.tvArrival = tvArrival;
    this.llWechat = llWechat;
    this.rbWx = rbWx;
    this.tvWxAccount = tvWxAccount;
    this.ivWechatArrow = ivWechatArrow;
    this.llAli = llAli;
    this.rbAli = rbAli;
    this.tvAliAccount = tvAliAccount;
    this.ivAliArrow = ivAliArrow;
    this.llBank = llBank;
    this.rbBank = rbBank;
    this.tvBankAccount = tvBankAccount;
    this.ivBankArrow = ivBankArrow;
    this.blllTellerHint = blllTellerHint;
    this.tvLeftTellerNum = tvLeftTellerNum;
    this.btnTellerDesc = btnTellerDesc;
    this.imLeftTellerDescArrow = imLeftTellerDescArrow;
    this.imLeftTellerDesc = imLeftTellerDesc;
    this.tvTips = tvTips;
    this.btnWithdraw = btnWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TellerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment is done by the explicit addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.teller_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellerNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and then looks it up below rootView. A null result breaks out
    // of the labeled block, skipping the remaining lookups. For example, if etWithdrawNum is
    // missing, id holds R.id.etWithdrawNum at the break, and the later ids from btnAll onward are
    // never searched.
    missingId: {
      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.buyTipsTv;
      View buyTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTipsTv == null) {
        break missingId;
      }

      id = R.id.bltvExchange;
      View bltvExchange = ViewBindings.findChildViewById(rootView, id);
      if (bltvExchange == null) {
        break missingId;
      }

      id = R.id.etWithdrawNum;
      EditText etWithdrawNum = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawNum == null) {
        break missingId;
      }

      id = R.id.btnAll;
      View btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.tvArrival;
      TextView tvArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvArrival == null) {
        break missingId;
      }

      id = R.id.llWechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.rbWx;
      RadioButton rbWx = ViewBindings.findChildViewById(rootView, id);
      if (rbWx == null) {
        break missingId;
      }

      id = R.id.tvWxAccount;
      TextView tvWxAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWxAccount == null) {
        break missingId;
      }

      id = R.id.ivWechatArrow;
      View ivWechatArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatArrow == null) {
        break missingId;
      }

      id = R.id.llAli;
      LinearLayout llAli = ViewBindings.findChildViewById(rootView, id);
      if (llAli == null) {
        break missingId;
      }

      id = R.id.rbAli;
      RadioButton rbAli = ViewBindings.findChildViewById(rootView, id);
      if (rbAli == null) {
        break missingId;
      }

      id = R.id.tvAliAccount;
      TextView tvAliAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAliAccount == null) {
        break missingId;
      }

      id = R.id.ivAliArrow;
      View ivAliArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAliArrow == null) {
        break missingId;
      }

      id = R.id.llBank;
      LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.rbBank;
      RadioButton rbBank = ViewBindings.findChildViewById(rootView, id);
      if (rbBank == null) {
        break missingId;
      }

      id = R.id.tvBankAccount;
      TextView tvBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccount == null) {
        break missingId;
      }

      id = R.id.ivBankArrow;
      View ivBankArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBankArrow == null) {
        break missingId;
      }

      id = R.id.blllTellerHint;
      LinearLayout blllTellerHint = ViewBindings.findChildViewById(rootView, id);
      if (blllTellerHint == null) {
        break missingId;
      }

      id = R.id.tvLeftTellerNum;
      TextView tvLeftTellerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTellerNum == null) {
        break missingId;
      }

      id = R.id.btnTellerDesc;
      View btnTellerDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnTellerDesc == null) {
        break missingId;
      }

      id = R.id.imLeftTellerDescArrow;
      View imLeftTellerDescArrow = ViewBindings.findChildViewById(rootView, id);
      if (imLeftTellerDescArrow == null) {
        break missingId;
      }

      id = R.id.imLeftTellerDesc;
      TextView imLeftTellerDesc = ViewBindings.findChildViewById(rootView, id);
      if (imLeftTellerDesc == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      View btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. The cast assumes the layout root is a
      // LinearLayout; any other root throws a ClassCastException here.
      return new TellerNewBinding((LinearLayout) rootView, titleBar, scrollView, tvAmount, buyTipsTv, bltvExchange, etWithdrawNum, btnAll, tvArrival, llWechat, rbWx, tvWxAccount, ivWechatArrow, llAli, rbAli, tvAliAccount, ivAliArrow, llBank, rbBank, tvBankAccount, ivBankArrow, blllTellerHint, tvLeftTellerNum, btnTellerDesc, imLeftTellerDescArrow, imLeftTellerDesc, tvTips, btnWithdraw);
    }
    // getResourceName maps the last assigned id to its package:type/name string, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
