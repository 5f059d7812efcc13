/*
 * Binds the fragment_add_account_enter_phone layout to typed fields: a phone field of the app's
 * NoSelectionEditText type inside a TextInputLayout, a next button, three text views and a toolbar
 * under a LinearLayout root. The inflate overloads create the view tree, and bind resolves the
 * seven children by ID in declaration order. If all seven are found, bind builds an instance whose
 * fields stay fixed. Otherwise it throws a NullPointerException that names the first missing
 * child.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.core_ui.view.NoSelectionEditText;

public final class FragmentAddAccountEnterPhoneBinding implements ViewBinding {
  /**
   * The inflated root is private and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextButton;

  /**
   * Declared with the app's own NoSelectionEditText type, so a layout that uses a different class
   * under this ID fails when bind casts it.
   */
  @NonNull
  public final NoSelectionEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextView privacyPoliticRuleTextView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is reachable only from bind, which calls it once every lookup has returned a
   * non-null view.
   */
  private FragmentAddAccountEnterPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button nextButton, @NonNull NoSelectionEditText phoneEditText,
      @NonNull TextInputLayout phoneInputLayout, @NonNull TextView privacyPoliticRuleTextView,
      @NonNull TextView title, @NonNull TextView title2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.privacyPoliticRuleTextView = privacyPoliticRuleTextView;
    this.title = title;
    this.title2 = title2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAccountEnterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form is the same as passing no parent and false, so the returned root is
    // detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAccountEnterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout root; attaching, if requested,
    // happens explicitly below so the same root reaches bind in both cases.
    View root = inflater.inflate(R.layout.fragment_add_account_enter_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAccountEnterPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The break statements skip the constructor call and land on the throw with id set to the
    // failing lookup; if everything up to title2 is found but toolbar is not, the message names
    // toolbar.
    missingId: {
      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      // The generic findChildViewById takes its return type from the assignment, so the cast to
      // NoSelectionEditText happens here.
      NoSelectionEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.privacyPoliticRuleTextView;
      TextView privacyPoliticRuleTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPoliticRuleTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout makes bind accept only a view whose class matches the
      // layout's root.
      return new FragmentAddAccountEnterPhoneBinding((LinearLayout) rootView, nextButton,
          phoneEditText, phoneInputLayout, privacyPoliticRuleTextView, title, title2, toolbar);
    }
    // The last ID tried is turned into its full resource name, so the exception text identifies
    // the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
