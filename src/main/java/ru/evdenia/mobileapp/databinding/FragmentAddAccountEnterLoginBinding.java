/*
 * Holds typed references to the views of the fragment_add_account_enter_login layout: a login text
 * field inside its input layout, two buttons, two text views and a toolbar, all under a
 * LinearLayout root. Either inflate overload builds the view tree and passes it to bind. bind
 * finds each child by ID in a fixed order, then either wraps them all in a new instance or throws,
 * naming the first one it could not find. Callers then read the public final fields and getRoot,
 * whose references do not change after construction.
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

public final class FragmentAddAccountEnterLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button forgotLoginButton;

  @NonNull
  public final TextInputEditText loginEditText;

  @NonNull
  public final TextInputLayout loginInputLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAddAccountEnterLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button forgotLoginButton, @NonNull TextInputEditText loginEditText,
      @NonNull TextInputLayout loginInputLayout, @NonNull Button nextButton,
      @NonNull TextView title, @NonNull TextView title2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.forgotLoginButton = forgotLoginButton;
    this.loginEditText = loginEditText;
    this.loginInputLayout = loginInputLayout;
    this.nextButton = nextButton;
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
  public static FragmentAddAccountEnterLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the new root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAccountEnterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so that inflate returns the layout's own root rather than
    // parent; parent still supplies layout parameters, and the next lines do the attaching.
    View root = inflater.inflate(R.layout.fragment_add_account_enter_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree whether or not it was attached, so a missing view throws here
    // after any attaching has already happened.
    return bind(root);
  }

  @NonNull
  public static FragmentAddAccountEnterLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block to the shared throw below, with id still
    // holding the ID tried last; if forgotLoginButton is found but loginEditText is not, id is
    // left at R.id.loginEditText.
    missingId: {
      id = R.id.forgotLoginButton;
      // findChildViewById searches rootView's descendants and returns null when none has this ID.
      Button forgotLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotLoginButton == null) {
        break missingId;
      }

      id = R.id.loginEditText;
      TextInputEditText loginEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginEditText == null) {
        break missingId;
      }

      id = R.id.loginInputLayout;
      TextInputLayout loginInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginInputLayout == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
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

      // The cast requires the layout's root to be a LinearLayout; bind on a view of another type
      // fails here with ClassCastException.
      return new FragmentAddAccountEnterLoginBinding((LinearLayout) rootView, forgotLoginButton,
          loginEditText, loginInputLayout, nextButton, title, title2, toolbar);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
