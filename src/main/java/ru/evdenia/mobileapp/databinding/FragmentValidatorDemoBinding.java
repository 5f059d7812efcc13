/*
 * Binds a form layout for exercising input validation. It has a ScrollView root, seven text fields
 * that each pair a TextInputLayout with its edit text, and a validate button. bind resolves
 * fifteen child ids, the edit text before its layout for each field, and builds the binding only
 * when all are found; otherwise it throws, naming the first id that failed. The phone field is the
 * app's NoSelectionEditText rather than a TextInputEditText. Both inflate overloads route through
 * bind, which is the only caller of the private constructor.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.core_ui.view.NoSelectionEditText;

public final class FragmentValidatorDemoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The edit text and its wrapping TextInputLayout are separate fields. Text is read from the edit
   * text, while the layout is the Material view that can show a hint or error around it.
   */
  @NonNull
  public final TextInputEditText companyNameEditText;

  @NonNull
  public final TextInputLayout companyNameInputLayout;

  @NonNull
  public final TextInputEditText digitsAndLatinsEditText;

  @NonNull
  public final TextInputLayout digitsAndLatinsInputLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText innEditText;

  @NonNull
  public final TextInputLayout innInputLayout;

  @NonNull
  public final TextInputEditText latinsEditText;

  @NonNull
  public final TextInputLayout latinsInputLayout;

  /**
   * Declared as NoSelectionEditText, so the view under R.id.phoneEditText must be that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoSelectionEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextInputEditText rangeLengthEditText;

  @NonNull
  public final TextInputLayout rangeLengthInputLayout;

  @NonNull
  public final Button validateButton;

  /**
   * Sixteen positional parameters, many of the same type. Swapping two TextInputEditText or
   * TextInputLayout arguments compiles without error and binds the wrong field.
   */
  private FragmentValidatorDemoBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText companyNameEditText,
      @NonNull TextInputLayout companyNameInputLayout,
      @NonNull TextInputEditText digitsAndLatinsEditText,
      @NonNull TextInputLayout digitsAndLatinsInputLayout,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextInputEditText innEditText, @NonNull TextInputLayout innInputLayout,
      @NonNull TextInputEditText latinsEditText, @NonNull TextInputLayout latinsInputLayout,
      @NonNull NoSelectionEditText phoneEditText, @NonNull TextInputLayout phoneInputLayout,
      @NonNull TextInputEditText rangeLengthEditText,
      @NonNull TextInputLayout rangeLengthInputLayout, @NonNull Button validateButton) {
    this.rootView = rootView;
    this.companyNameEditText = companyNameEditText;
    this.companyNameInputLayout = companyNameInputLayout;
    this.digitsAndLatinsEditText = digitsAndLatinsEditText;
    this.digitsAndLatinsInputLayout = digitsAndLatinsInputLayout;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.innEditText = innEditText;
    this.innInputLayout = innInputLayout;
    this.latinsEditText = latinsEditText;
    this.latinsInputLayout = latinsInputLayout;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.rangeLengthEditText = rangeLengthEditText;
    this.rangeLengthInputLayout = rangeLengthInputLayout;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidatorDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidatorDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the ScrollView root that bind casts; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_validator_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidatorDemoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Fields are checked in alphabetical order, the edit text before its layout. If only
    // companyNameInputLayout is absent, companyNameEditText is found first and the message then
    // names companyNameInputLayout.
    missingId: {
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

      id = R.id.digitsAndLatinsEditText;
      TextInputEditText digitsAndLatinsEditText = ViewBindings.findChildViewById(rootView, id);
      if (digitsAndLatinsEditText == null) {
        break missingId;
      }

      id = R.id.digitsAndLatinsInputLayout;
      TextInputLayout digitsAndLatinsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (digitsAndLatinsInputLayout == null) {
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

      id = R.id.latinsEditText;
      TextInputEditText latinsEditText = ViewBindings.findChildViewById(rootView, id);
      if (latinsEditText == null) {
        break missingId;
      }

      id = R.id.latinsInputLayout;
      TextInputLayout latinsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (latinsInputLayout == null) {
        break missingId;
      }

      // The assignment narrows to NoSelectionEditText, so a plain edit text at this id throws
      // ClassCastException rather than taking the null path.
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

      id = R.id.rangeLengthEditText;
      TextInputEditText rangeLengthEditText = ViewBindings.findChildViewById(rootView, id);
      if (rangeLengthEditText == null) {
        break missingId;
      }

      id = R.id.rangeLengthInputLayout;
      TextInputLayout rangeLengthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (rangeLengthInputLayout == null) {
        break missingId;
      }

      // Last lookup: getting past it means all fifteen children were found.
      id = R.id.validateButton;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // Assumes the layout root is a ScrollView; another type throws ClassCastException here
      // instead of the missing-view exception.
      return new FragmentValidatorDemoBinding((ScrollView) rootView, companyNameEditText,
          companyNameInputLayout, digitsAndLatinsEditText, digitsAndLatinsInputLayout, emailEditText,
          emailInputLayout, innEditText, innInputLayout, latinsEditText, latinsInputLayout,
          phoneEditText, phoneInputLayout, rangeLengthEditText, rangeLengthInputLayout,
          validateButton);
    }
    // id still holds the failed lookup, so the message names exactly one resource even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
