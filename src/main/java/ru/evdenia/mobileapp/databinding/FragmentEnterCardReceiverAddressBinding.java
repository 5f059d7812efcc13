/*
 * Gives typed access to the fragment_enter_card_receiver_address layout, whose top element is a
 * FrameLayout. Either inflate overload builds the view tree and hands the root to bind. bind can
 * also be called directly on a root inflated elsewhere from the same layout. bind looks up every
 * required child by id in a fixed order, and only when all are found does it call the private
 * constructor, so each public field of a finished instance refers to a view in that tree. The
 * first missing id aborts binding with a NullPointerException that names it.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public final class FragmentEnterCardReceiverAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each text field is bound twice, once as the TextInputEditText and once as its TextInputLayout,
   * under separate ids; if either id is missing from the layout, bind fails.
   */
  @NonNull
  public final TextInputEditText cityNameEditText;

  @NonNull
  public final TextInputLayout cityNameInputLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView plasticCardDeliveryDescriptionTextView;

  @NonNull
  public final TextInputEditText postCodeEditText;

  @NonNull
  public final TextInputLayout postCodeInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView requestIdTextView;

  /**
   * saveButton and saveButtonContainer are separate lookups; the container is matched by its own
   * id, not taken from the button's parent.
   */
  @NonNull
  public final Button saveButton;

  @NonNull
  public final FrameLayout saveButtonContainer;

  @NonNull
  public final Button showRequestButton;

  @NonNull
  public final TextInputEditText streetNameEditText;

  @NonNull
  public final TextInputLayout streetNameInputLayout;

  /**
   * successLayout is typed here as a plain LinearLayout, so only LinearLayout and View methods are
   * available on it through this field.
   */
  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor, and only after every argument has passed its null check;
   * because the fields are final, the binding never changes which views it points to.
   */
  private FragmentEnterCardReceiverAddressBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText cityNameEditText, @NonNull TextInputLayout cityNameInputLayout,
      @NonNull Button confirmButton, @NonNull RelativeLayout content,
      @NonNull TextView plasticCardDeliveryDescriptionTextView,
      @NonNull TextInputEditText postCodeEditText, @NonNull TextInputLayout postCodeInputLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView requestIdTextView,
      @NonNull Button saveButton, @NonNull FrameLayout saveButtonContainer,
      @NonNull Button showRequestButton, @NonNull TextInputEditText streetNameEditText,
      @NonNull TextInputLayout streetNameInputLayout, @NonNull LinearLayout successLayout,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cityNameEditText = cityNameEditText;
    this.cityNameInputLayout = cityNameInputLayout;
    this.confirmButton = confirmButton;
    this.content = content;
    this.plasticCardDeliveryDescriptionTextView = plasticCardDeliveryDescriptionTextView;
    this.postCodeEditText = postCodeEditText;
    this.postCodeInputLayout = postCodeInputLayout;
    this.progressBar = progressBar;
    this.requestIdTextView = requestIdTextView;
    this.saveButton = saveButton;
    this.saveButtonContainer = saveButtonContainer;
    this.showRequestButton = showRequestButton;
    this.streetNameEditText = streetNameEditText;
    this.streetNameInputLayout = streetNameInputLayout;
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
   * Overload with no parent: the result is left detached for the caller to place, and no container
   * supplies layout parameters for it.
   */
  @NonNull
  public static FragmentEnterCardReceiverAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterCardReceiverAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, because with attachment the inflater would
    // return parent instead of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_enter_card_receiver_address, parent, false);
    // With attachToParent true, a null parent cannot be used, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterCardReceiverAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block ends either in the return below or in a break, so reaching the code after it means
    // id names the view that was not found; a layout lacking postCodeInputLayout leaves id equal
    // to R.id.postCodeInputLayout.
    missingId: {
      id = R.id.cityNameEditText;
      TextInputEditText cityNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityNameEditText == null) {
        break missingId;
      }

      id = R.id.cityNameInputLayout;
      TextInputLayout cityNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityNameInputLayout == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.plasticCardDeliveryDescriptionTextView;
      TextView plasticCardDeliveryDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (plasticCardDeliveryDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.postCodeEditText;
      TextInputEditText postCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (postCodeEditText == null) {
        break missingId;
      }

      id = R.id.postCodeInputLayout;
      TextInputLayout postCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (postCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.requestIdTextView;
      TextView requestIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestIdTextView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveButtonContainer;
      FrameLayout saveButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonContainer == null) {
        break missingId;
      }

      id = R.id.showRequestButton;
      Button showRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (showRequestButton == null) {
        break missingId;
      }

      id = R.id.streetNameEditText;
      TextInputEditText streetNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetNameEditText == null) {
        break missingId;
      }

      id = R.id.streetNameInputLayout;
      TextInputLayout streetNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetNameInputLayout == null) {
        break missingId;
      }

      id = R.id.successLayout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The cast of rootView assumes the layout's top element is a FrameLayout; arguments are
      // matched to the constructor by position, so their order must follow its parameter list.
      return new FragmentEnterCardReceiverAddressBinding((FrameLayout) rootView, cityNameEditText,
          cityNameInputLayout, confirmButton, content, plasticCardDeliveryDescriptionTextView,
          postCodeEditText, postCodeInputLayout, progressBar, requestIdTextView, saveButton,
          saveButtonContainer, showRequestButton, streetNameEditText, streetNameInputLayout,
          successLayout, titleTextView, toolbar);
    }
    // The resource name is looked up only on this failure path, so a successful bind never reads
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
