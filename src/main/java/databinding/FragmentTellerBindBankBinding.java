/*
 * Wraps the bank-card binding form layout, giving typed access to its LinearLayout root and
 * thirteen children: four EditTexts, each followed in lookup order by a TextView, a nested
 * LinearLayout, a CheckBox with a TextView, and two plain views. inflate builds the tree and
 * routes it to bind, which looks each child up once in a fixed order and fails fast, naming the
 * first missing id. The fields are final, so a binding always refers to the views found when it
 * was built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds fragment_teller_bind_bank.xml. */
public final class FragmentTellerBindBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBankCardNumber;

  @NonNull
  public final TextView tvBankTip;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextView tvPhoneTip;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvNameTip;

  /**
   * Declared as LinearLayout, so a view of another class under this id makes bind fail with
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final LinearLayout clCard;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final TextView tvCardTip;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Typed only as View, so callers get no TextView methods here without a cast.
   */
  @NonNull
  public final View tvHelp;

  @NonNull
  public final View btnSubmit;

  /**
   * Private, so instances exist only after bind has found every child non-null.
   */
  private FragmentTellerBindBankBinding(@NonNull LinearLayout rootView, @NonNull EditText etBankCardNumber, @NonNull TextView tvBankTip, @NonNull EditText etPhoneNumber, @NonNull TextView tvPhoneTip, @NonNull EditText etName, @NonNull TextView tvNameTip, @NonNull LinearLayout clCard, @NonNull EditText etCardNumber, @NonNull TextView tvCardTip, @NonNull CheckBox cbAgreement, @NonNull TextView tvAgreement, @NonNull View tvHelp, @NonNull View btnSubmit) {
    this.rootView = rootView;
    this.etBankCardNumber = etBankCardNumber;
    this.tvBankTip = tvBankTip;
    this.etPhoneNumber = etPhoneNumber;
    this.tvPhoneTip = tvPhoneTip;
    this.etName = etName;
    this.tvNameTip = tvNameTip;
    this.clCard = clCard;
    this.etCardNumber = etCardNumber;
    this.tvCardTip = tvCardTip;
    this.cbAgreement = cbAgreement;
    this.tvAgreement = tvAgreement;
    this.tvHelp = tvHelp;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTellerBindBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTellerBindBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root bind expects. When attaching,
    // addView does it next, using the layout params the inflater built from parent.
    View root = inflater.inflate(R.layout.fragment_teller_bind_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTellerBindBankBinding bind(@NonNull View rootView) {
    int id;
    // The order of these thirteen steps decides which id is reported when several are missing: the
    // earliest one. For example, if both etName and btnSubmit are gone, the message names etName.
    missingId: {
      id = R.id.etBankCardNumber;
      // findChildViewById searches below the root, so an id set on the root view itself would not
      // satisfy this check.
      EditText etBankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBankCardNumber == null) {
        break missingId;
      }

      id = R.id.tvBankTip;
      TextView tvBankTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBankTip == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneTip;
      TextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTip == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tvNameTip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.clCard;
      LinearLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardTip;
      TextView tvCardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTip == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      View tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      View btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast throws if the layout root
      // is not a LinearLayout.
      return new FragmentTellerBindBankBinding((LinearLayout) rootView, etBankCardNumber, tvBankTip, etPhoneNumber, tvPhoneTip, etName, tvNameTip, clCard, etCardNumber, tvCardTip, cbAgreement, tvAgreement, tvHelp, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
