/*
 * Binds the page_osago_client_info layout, a form for client details, to typed fields. inflate
 * creates the view tree under a NestedScrollView root, optionally adds it to a parent, and
 * delegates to bind. bind finds eleven child views by id: five text-input pairs and an inner
 * LinearLayout. It returns a binding only when all are present and otherwise throws naming the
 * first missing id. Callers then use the public final fields to read and configure the inputs.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;

public final class PageOsagoClientInfoBinding implements ViewBinding {
  /**
   * The scroll container at the top of the layout, kept private and reached through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like the other inputs here, the editable text and its Material TextInputLayout wrapper are
   * held as a pair. The wrapper can show a hint or error for the field.
   */
  @NonNull
  public final TextInputEditText companyNameEditText;

  @NonNull
  public final TextInputLayout companyNameInputLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * An inner LinearLayout found by id below the root, distinct from the root view that bind casts.
   */
  @NonNull
  public final LinearLayout osagoInsuranceClientInfoPage;

  @NonNull
  public final TextInputEditText ownerInnEditText;

  @NonNull
  public final TextInputLayout ownerInnInputLayout;

  @NonNull
  public final TextInputEditText ownerNameEditText;

  @NonNull
  public final TextInputLayout ownerNameInputLayout;

  @NonNull
  public final TextInputEditText policyHolderInnEditText;

  @NonNull
  public final TextInputLayout policyHolderInnInputLayout;

  /**
   * Private so instances come only from bind, after all eleven lookups succeeded. Arguments must
   * be supplied in the order bind uses.
   */
  private PageOsagoClientInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText companyNameEditText,
      @NonNull TextInputLayout companyNameInputLayout,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull LinearLayout osagoInsuranceClientInfoPage,
      @NonNull TextInputEditText ownerInnEditText, @NonNull TextInputLayout ownerInnInputLayout,
      @NonNull TextInputEditText ownerNameEditText,
      @NonNull TextInputLayout ownerNameInputLayout,
      @NonNull TextInputEditText policyHolderInnEditText,
      @NonNull TextInputLayout policyHolderInnInputLayout) {
    this.rootView = rootView;
    this.companyNameEditText = companyNameEditText;
    this.companyNameInputLayout = companyNameInputLayout;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.osagoInsuranceClientInfoPage = osagoInsuranceClientInfoPage;
    this.ownerInnEditText = ownerInnEditText;
    this.ownerInnInputLayout = ownerInnInputLayout;
    this.ownerNameEditText = ownerNameEditText;
    this.ownerNameInputLayout = ownerNameInputLayout;
    this.policyHolderInnEditText = policyHolderInnEditText;
    this.policyHolderInnInputLayout = policyHolderInnInputLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the inflated root carries no container layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static PageOsagoClientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so a parent only supplies layout params. Attaching is done
   * by addView, which throws NullPointerException if attachToParent is true but parent is null.
   */
  @NonNull
  public static PageOsagoClientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_osago_client_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOsagoClientInfoBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so it identifies the failed view after a
    // break.
    int id;
    // Any break exits this labeled block to the error path below. Falling off the end of the block
    // is impossible because it ends in a return.
    missingId: {
      // Lookups stop at the first missing view. For example, if emailEditText is absent, the error
      // names it and the owner and policy holder fields are never looked up.
      id = R.id.companyNameEditText;
      TextInputEditText companyNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEditText == null) {
        break missingId;
      }

      id = R.id.companyNameInputLayout;
      TextInputLayout companyNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyNameInputLayout == null) {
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

      id = R.id.osagoInsuranceClientInfoPage;
      LinearLayout osagoInsuranceClientInfoPage = ViewBindings.findChildViewById(rootView, id);
      if (osagoInsuranceClientInfoPage == null) {
        break missingId;
      }

      id = R.id.ownerInnEditText;
      TextInputEditText ownerInnEditText = ViewBindings.findChildViewById(rootView, id);
      if (ownerInnEditText == null) {
        break missingId;
      }

      id = R.id.ownerInnInputLayout;
      TextInputLayout ownerInnInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerInnInputLayout == null) {
        break missingId;
      }

      id = R.id.ownerNameEditText;
      TextInputEditText ownerNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameEditText == null) {
        break missingId;
      }

      id = R.id.ownerNameInputLayout;
      TextInputLayout ownerNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameInputLayout == null) {
        break missingId;
      }

      id = R.id.policyHolderInnEditText;
      TextInputEditText policyHolderInnEditText = ViewBindings.findChildViewById(rootView, id);
      if (policyHolderInnEditText == null) {
        break missingId;
      }

      id = R.id.policyHolderInnInputLayout;
      TextInputLayout policyHolderInnInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyHolderInnInputLayout == null) {
        break missingId;
      }

      // The cast of the root to NestedScrollView runs only after all child lookups. A root of
      // another type throws ClassCastException here.
      return new PageOsagoClientInfoBinding((NestedScrollView) rootView, companyNameEditText,
          companyNameInputLayout, emailEditText, emailInputLayout, osagoInsuranceClientInfoPage,
          ownerInnEditText, ownerInnInputLayout, ownerNameEditText, ownerNameInputLayout,
          policyHolderInnEditText, policyHolderInnInputLayout);
    }
    // getResourceName converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException with that name appended, so no binding with
    // a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
