/*
 * Holds typed references to the views of the registration form layout, so callers reach them
 * without repeated lookups. Either inflate overload inflates
 * R.layout.fragment_auth_registration_form and passes the result to bind. bind finds each required
 * child by id and stops at the first one that is absent. It then either builds an instance through
 * the private constructor or throws an exception naming the missing id. Every field is final and
 * set only from bind, so an instance never changes once built, and getRoot returns the
 * RelativeLayout that bind received.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.core_ui.view.NoSelectionEditText;
import ru.evdenia.mobileapp.features.core_ui.view.SuccessResultView;

public final class FragmentAuthRegistrationFormBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to RelativeLayout; getRoot hands this same object back to
   * callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText companyNameEditText;

  @NonNull
  public final TextInputLayout companyNameInputLayout;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final Button createRegistrationRequest;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final Button enterAppButton;

  @NonNull
  public final TextInputEditText innEditText;

  @NonNull
  public final TextInputLayout innInputLayout;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  /**
   * Read as NoSelectionEditText rather than TextInputEditText, so the view under this id must be
   * of that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoSelectionEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextView privacyPoliticRuleTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SuccessResultView successLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor stores the references without further checks.
   */
  private FragmentAuthRegistrationFormBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText companyNameEditText,
      @NonNull TextInputLayout companyNameInputLayout, @NonNull NestedScrollView content,
      @NonNull Button createRegistrationRequest, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailInputLayout, @NonNull Button enterAppButton,
      @NonNull TextInputEditText innEditText, @NonNull TextInputLayout innInputLayout,
      @NonNull TextInputEditText lastNameEditText, @NonNull TextInputLayout nameInputLayout,
      @NonNull NoSelectionEditText phoneEditText, @NonNull TextInputLayout phoneInputLayout,
      @NonNull TextView privacyPoliticRuleTextView, @NonNull ProgressBar progressBar,
      @NonNull SuccessResultView successLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.companyNameEditText = companyNameEditText;
    this.companyNameInputLayout = companyNameInputLayout;
    this.content = content;
    this.createRegistrationRequest = createRegistrationRequest;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.enterAppButton = enterAppButton;
    this.innEditText = innEditText;
    this.innInputLayout = innInputLayout;
    this.lastNameEditText = lastNameEditText;
    this.nameInputLayout = nameInputLayout;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.privacyPoliticRuleTextView = privacyPoliticRuleTextView;
    this.progressBar = progressBar;
    this.successLayout = successLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object on every call; the ViewBinding interface requires this method,
   * and the return type narrows it to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout parameters from a parent and is
   * attached nowhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentAuthRegistrationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when it
   * is false, parent may be null and only shapes the layout parameters.
   */
  @NonNull
  public static FragmentAuthRegistrationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the call returns the layout's own root rather than
    // parent, while parent is still used to build layout parameters of the right type.
    View root = inflater.inflate(R.layout.fragment_auth_registration_form, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps root as the value handed to bind, which needs the
      // layout's root and casts it to RelativeLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; throws NullPointerException naming the
   * first absent child, or ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static FragmentAuthRegistrationFormBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // holding the last id tried; if companyNameEditText is found but companyNameInputLayout is
    // not, id is R.id.companyNameInputLayout at the break and the message names that view.
    missingId: {
      id = R.id.companyNameEditText;
      // findChildViewById returns null when no view beneath rootView carries the id; the result is
      // cast to the declared type on assignment, so a view of another class under this id throws
      // ClassCastException instead.
      TextInputEditText companyNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEditText == null) {
        break missingId;
      }

      id = R.id.companyNameInputLayout;
      TextInputLayout companyNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyNameInputLayout == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createRegistrationRequest;
      Button createRegistrationRequest = ViewBindings.findChildViewById(rootView, id);
      if (createRegistrationRequest == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.enterAppButton;
      Button enterAppButton = ViewBindings.findChildViewById(rootView, id);
      if (enterAppButton == null) {
        break missingId;
      }

      id = R.id.innEditText;
      TextInputEditText innEditText = ViewBindings.findChildViewById(rootView, id);
      if (innEditText == null) {
        break missingId;
      }

      id = R.id.innInputLayout;
      TextInputLayout innInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (innInputLayout == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.successLayout;
      SuccessResultView successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root itself is cast here,
      // not looked up.
      return new FragmentAuthRegistrationFormBinding((RelativeLayout) rootView,
          companyNameEditText, companyNameInputLayout, content, createRegistrationRequest,
          emailEditText, emailInputLayout, enterAppButton, innEditText, innInputLayout,
          lastNameEditText, nameInputLayout, phoneEditText, phoneInputLayout,
          privacyPoliticRuleTextView, progressBar, successLayout, toolbar);
    }
    // This turns the numeric id into its resource name, such as
    // "ru.evdenia.mobileapp:id/toolbar", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and any inflate call, so a layout missing one of these ids fails
    // at binding time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
