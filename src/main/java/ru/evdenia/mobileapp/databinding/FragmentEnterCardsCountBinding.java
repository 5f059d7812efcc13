/*
 * Gives the enter-cards-count screen typed, non-null references to the views of its layout. Both
 * inflate overloads end in bind, which is the only place an instance is created, so a binding
 * either holds every required view or is never built. A layout missing any of the ten looked-up
 * views fails inside bind with an exception naming that view, not later when a field is used.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.core_ui.view.SuccessResultView;

public final class FragmentEnterCardsCountBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind, typed as FrameLayout because bind casts to that class;
   * getRoot hands it back unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView availableCardTextView;

  @NonNull
  public final TextInputEditText cardsCountEditText;

  @NonNull
  public final TextInputLayout cardsCountInputLayout;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final FrameLayout nextButtonContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SuccessResultView successLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is its only caller and each argument has already passed a null check there.
   */
  private FragmentEnterCardsCountBinding(@NonNull FrameLayout rootView,
      @NonNull TextView availableCardTextView, @NonNull TextInputEditText cardsCountEditText,
      @NonNull TextInputLayout cardsCountInputLayout, @NonNull RelativeLayout content,
      @NonNull Button nextButton, @NonNull FrameLayout nextButtonContainer,
      @NonNull ProgressBar progressBar, @NonNull SuccessResultView successLayout,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.availableCardTextView = availableCardTextView;
    this.cardsCountEditText = cardsCountEditText;
    this.cardsCountInputLayout = cardsCountInputLayout;
    this.content = content;
    this.nextButton = nextButton;
    this.nextButtonContainer = nextButtonContainer;
    this.progressBar = progressBar;
    this.successLayout = successLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static FragmentEnterCardsCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterCardsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attachToRoot false so the inflater can build the root's
    // layout params from it; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_enter_cards_count, parent, false);
    // With attachToParent true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterCardsCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so a null result breaks
    // out with id naming that view. For example, if availableCardTextView is found but
    // cardsCountEditText is not, id equals R.id.cardsCountEditText at the break and later lookups
    // are skipped.
    missingId: {
      id = R.id.availableCardTextView;
      TextView availableCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableCardTextView == null) {
        break missingId;
      }

      id = R.id.cardsCountEditText;
      TextInputEditText cardsCountEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardsCountEditText == null) {
        break missingId;
      }

      id = R.id.cardsCountInputLayout;
      TextInputLayout cardsCountInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsCountInputLayout == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextButtonContainer;
      FrameLayout nextButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonContainer == null) {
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

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast means a layout whose top element is not a FrameLayout throws ClassCastException
      // here, even with every child present.
      return new FragmentEnterCardsCountBinding((FrameLayout) rootView, availableCardTextView,
          cardsCountEditText, cardsCountInputLayout, content, nextButton, nextButtonContainer,
          progressBar, successLayout, titleTextView, toolbar);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
