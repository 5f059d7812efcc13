/*
 * Binds the fragment_auth_enter_card_number layout into typed fields. These are a Material text
 * input layout and its edit text, two buttons, two title text views and an appcompat Toolbar.
 * Either inflate overload builds the tree and calls bind. bind resolves the seven children in a
 * fixed order and throws a NullPointerException naming the first id it can't find. A returned
 * binding therefore has every field non-null, and its root is the layout's LinearLayout.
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

public final class FragmentAuthEnterCardNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The edit text and its input layout are bound as separate fields. bind looks them up
   * independently, so each needs its own id in the layout.
   */
  @NonNull
  public final TextInputEditText cardNumberEditText;

  @NonNull
  public final TextInputLayout cardNumberInputLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button noCardNumberButton;

  @NonNull
  public final TextView title;

  /**
   * A second title view with its own id, bound separately from title; both must be present.
   */
  @NonNull
  public final TextView title2;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAuthEnterCardNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText cardNumberEditText,
      @NonNull TextInputLayout cardNumberInputLayout, @NonNull Button nextButton,
      @NonNull Button noCardNumberButton, @NonNull TextView title, @NonNull TextView title2,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardNumberEditText = cardNumberEditText;
    this.cardNumberInputLayout = cardNumberInputLayout;
    this.nextButton = nextButton;
    this.noCardNumberButton = noCardNumberButton;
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
  public static FragmentAuthEnterCardNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthEnterCardNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_enter_card_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthEnterCardNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is cardNumberEditText, cardNumberInputLayout, nextButton, noCardNumberButton,
      // title, title2, toolbar. If several are missing, only the earliest is reported.
      id = R.id.cardNumberEditText;
      TextInputEditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.cardNumberInputLayout;
      TextInputLayout cardNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.noCardNumberButton;
      Button noCardNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (noCardNumberButton == null) {
        break missingId;
      }

      // title and title2 are both TextViews, so they differ only by id; using the wrong R.id
      // constant here would compile and bind the other view.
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

      // nextButton and noCardNumberButton are both Buttons, and title and title2 are both
      // TextViews. Swapping either pair in this argument list compiles and silently exchanges the
      // fields.
      return new FragmentAuthEnterCardNumberBinding((LinearLayout) rootView, cardNumberEditText,
          cardNumberInputLayout, nextButton, noCardNumberButton, title, title2, toolbar);
    }
    // id is the first failed lookup; for example, if title2 and toolbar are both missing, title2
    // is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
