/*
 * Keeps typed references to the seven required views of the fragment_roadside_assistance_service
 * layout, among them two MaterialButtons, two MaterialTextViews and a CardView. Here the root is a
 * RelativeLayout, so getRoot and the cast in bind use that type. Inflating passes the tree to
 * bind, which resolves every child before calling the private constructor. As a result, no field
 * of a built instance is null.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class FragmentRoadsideAssistanceServiceBinding implements ViewBinding {
  /**
   * A RelativeLayout, matching the cast in bind. A layout with a different root type fails there
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton callTechnicalHelpButton;

  @NonNull
  public final MaterialTextView descriptionServiceTextView;

  @NonNull
  public final MaterialTextView endInformationServiceTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton sendSrnToRegisterButton;

  /**
   * Typed as CardView. findChildViewById returns whatever view has the ID, and the assignment in
   * bind throws ClassCastException if it is not a CardView.
   */
  @NonNull
  public final CardView stepsServicesLinerLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentRoadsideAssistanceServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton callTechnicalHelpButton,
      @NonNull MaterialTextView descriptionServiceTextView,
      @NonNull MaterialTextView endInformationServiceTextView, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton sendSrnToRegisterButton,
      @NonNull CardView stepsServicesLinerLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.callTechnicalHelpButton = callTechnicalHelpButton;
    this.descriptionServiceTextView = descriptionServiceTextView;
    this.endInformationServiceTextView = endInformationServiceTextView;
    this.progressBar = progressBar;
    this.sendSrnToRegisterButton = sendSrnToRegisterButton;
    this.stepsServicesLinerLayout = stepsServicesLinerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoadsideAssistanceServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoadsideAssistanceServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, and bind needs that root. parent, if given, only shapes layout params.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_roadside_assistance_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoadsideAssistanceServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in field-name order. If, say, sendSrnToRegisterButton and toolbar are both
    // missing, only sendSrnToRegisterButton is reported, because the block is left at the first
    // null.
    missingId: {
      id = R.id.callTechnicalHelpButton;
      MaterialButton callTechnicalHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (callTechnicalHelpButton == null) {
        break missingId;
      }

      id = R.id.descriptionServiceTextView;
      MaterialTextView descriptionServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionServiceTextView == null) {
        break missingId;
      }

      id = R.id.endInformationServiceTextView;
      MaterialTextView endInformationServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (endInformationServiceTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sendSrnToRegisterButton;
      MaterialButton sendSrnToRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (sendSrnToRegisterButton == null) {
        break missingId;
      }

      id = R.id.stepsServicesLinerLayout;
      CardView stepsServicesLinerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepsServicesLinerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all seven lookups have succeeded.
      return new FragmentRoadsideAssistanceServiceBinding((RelativeLayout) rootView,
          callTechnicalHelpButton, descriptionServiceTextView, endInformationServiceTextView,
          progressBar, sendSrnToRegisterButton, stepsServicesLinerLayout, toolbar);
    }
    // id still holds the ID whose lookup failed, and getResourceName converts it to a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
