/*
 * Binds the fragment_auth_enter_card_password layout into typed fields. These are two buttons, a
 * Material password input layout and its edit text, a title and an appcompat Toolbar. Inflation
 * passes the root to bind, which checks six children in a fixed order and builds the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing id.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;

public final class FragmentAuthEnterCardPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * forgotPassword and nextButton are both Buttons, told apart only by id and by their position in
   * the constructor's argument list.
   */
  @NonNull
  public final Button forgotPassword;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAuthEnterCardPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button forgotPassword, @NonNull Button nextButton,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.forgotPassword = forgotPassword;
    this.nextButton = nextButton;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthEnterCardPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthEnterCardPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, the parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_auth_enter_card_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthEnterCardPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is forgotPassword, nextButton, passwordEditText, passwordInputLayout, title,
      // toolbar; the earliest missing one is the one reported.
      id = R.id.forgotPassword;
      Button forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The edit text is typed as TextInputEditText, so the layout element with this id must be
      // that class or a subclass, or the cast on assignment throws.
      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after every child was found; a root of another type
      // throws a ClassCastException.
      return new FragmentAuthEnterCardPasswordBinding((LinearLayout) rootView, forgotPassword,
          nextButton, passwordEditText, passwordInputLayout, title, toolbar);
    }
    // Reached only through a break, so id is the first failed lookup; for example, a missing title
    // is reported even if toolbar is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
