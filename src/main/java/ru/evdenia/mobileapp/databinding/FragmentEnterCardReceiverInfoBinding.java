/*
 * Maps the fragment_enter_card_receiver_info layout, rooted at a FrameLayout, onto typed fields,
 * two of which use the app's own view classes from core_ui. inflate creates the tree from that
 * layout and delegates to bind, which fetches each child by id and stops at the first one that is
 * absent. Successful binding ends in the private constructor, so an instance exists only when
 * every view was present. Failure surfaces as a NullPointerException carrying the missing id's
 * resource name.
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
import ru.evdenia.mobileapp.features.core_ui.view.NoSelectionEditText;
import ru.evdenia.mobileapp.features.core_ui.view.SuccessResultView;

public final class FragmentEnterCardReceiverInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The address, full name and phone fields each consist of an edit text and an input layout
   * looked up under separate ids; removing either member of a pair from the layout makes bind
   * fail.
   */
  @NonNull
  public final TextInputEditText addressEditText;

  @NonNull
  public final TextInputLayout addressInputLayout;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextInputEditText fullNameEditText;

  @NonNull
  public final TextInputLayout fullNameInputLayout;

  @NonNull
  public final FrameLayout nextButtonContainer;

  /**
   * Typed as NoSelectionEditText rather than TextInputEditText, so the view with the phoneEditText
   * id in the layout must be that class or a subclass.
   */
  @NonNull
  public final NoSelectionEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button sendRequestButton;

  /**
   * Typed as the custom SuccessResultView, so the layout must declare that class for the
   * successLayout id.
   */
  @NonNull
  public final SuccessResultView successLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind; several parameters share a type, so swapping, say, two
   * TextInputLayout arguments in the call there would go unnoticed until the wrong view is used at
   * runtime.
   */
  private FragmentEnterCardReceiverInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText addressEditText, @NonNull TextInputLayout addressInputLayout,
      @NonNull RelativeLayout content, @NonNull TextInputEditText fullNameEditText,
      @NonNull TextInputLayout fullNameInputLayout, @NonNull FrameLayout nextButtonContainer,
      @NonNull NoSelectionEditText phoneEditText, @NonNull TextInputLayout phoneInputLayout,
      @NonNull ProgressBar progressBar, @NonNull Button sendRequestButton,
      @NonNull SuccessResultView successLayout, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.addressInputLayout = addressInputLayout;
    this.content = content;
    this.fullNameEditText = fullNameEditText;
    this.fullNameInputLayout = fullNameInputLayout;
    this.nextButtonContainer = nextButtonContainer;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.progressBar = progressBar;
    this.sendRequestButton = sendRequestButton;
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
   * Equivalent to the three-argument overload with a null parent and no attachment.
   */
  @NonNull
  public static FragmentEnterCardReceiverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterCardReceiverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the returned view is the layout's root; addView
    // below then places it in parent.
    View root = inflater.inflate(R.layout.fragment_enter_card_receiver_info, parent, false);
    // A true attachToParent with a null parent cannot succeed, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterCardReceiverInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Because lookups run top to bottom, a layout missing both phoneEditText and toolbar reports
    // only phoneEditText.
    missingId: {
      id = R.id.addressEditText;
      TextInputEditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.addressInputLayout;
      TextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fullNameEditText;
      TextInputEditText fullNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEditText == null) {
        break missingId;
      }

      id = R.id.fullNameInputLayout;
      TextInputLayout fullNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullNameInputLayout == null) {
        break missingId;
      }

      id = R.id.nextButtonContainer;
      FrameLayout nextButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonContainer == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      // findChildViewById is generic, so its result is cast to NoSelectionEditText at this
      // assignment; a view of another class with this id throws ClassCastException instead of
      // reaching the null check.
      NoSelectionEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sendRequestButton;
      Button sendRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (sendRequestButton == null) {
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

      // rootView is cast to FrameLayout only after all children are found, so a wrong root type
      // shows up after the missing-view checks, not in place of them.
      return new FragmentEnterCardReceiverInfoBinding((FrameLayout) rootView, addressEditText,
          addressInputLayout, content, fullNameEditText, fullNameInputLayout, nextButtonContainer,
          phoneEditText, phoneInputLayout, progressBar, sendRequestButton, successLayout,
          titleTextView, toolbar);
    }
    // The message is built from the id left by the failing lookup, for example a name of the form
    // package:id/sendRequestButton when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
