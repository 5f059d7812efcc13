/*
 * Wraps the registration-form layout, a LinearLayout root, in a holder with one final field for
 * each of eleven required views: navigation and action buttons, a page indicator, a content frame,
 * a view pager, a progress bar, text views and a success panel. inflate builds the view tree and
 * passes its root to bind. bind resolves the views one by one in alphabetical ID order and
 * constructs the holder only when all eleven are present. The first lookup that fails stops the
 * sequence, and bind throws with that view's resource name.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import ru.evdenia.mobileapp.R;

public final class FragmentOsagoRegistrationFormBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CircleIndicator3 circleIndicator;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 registrationViewPager;

  @NonNull
  public final TextView requestIdTextView;

  @NonNull
  public final Button showRequestButton;

  @NonNull
  public final LinearLayout successLayout;

  /**
   * Private, with eleven views that bind has already found; no other path builds an instance.
   */
  private FragmentOsagoRegistrationFormBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull CircleIndicator3 circleIndicator,
      @NonNull Button confirmButton, @NonNull FrameLayout content, @NonNull TextView emailTextView,
      @NonNull Button nextStepButton, @NonNull ProgressBar progressBar,
      @NonNull ViewPager2 registrationViewPager, @NonNull TextView requestIdTextView,
      @NonNull Button showRequestButton, @NonNull LinearLayout successLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.circleIndicator = circleIndicator;
    this.confirmButton = confirmButton;
    this.content = content;
    this.emailTextView = emailTextView;
    this.nextStepButton = nextStepButton;
    this.progressBar = progressBar;
    this.registrationViewPager = registrationViewPager;
    this.requestIdTextView = requestIdTextView;
    this.showRequestButton = showRequestButton;
    this.successLayout = successLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOsagoRegistrationFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOsagoRegistrationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_osago_registration_form, parent, false);
    // A non-null parent is required here, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOsagoRegistrationFormBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Checks run from backButton to successLayout; each assigns id first, so on a break id names
    // the view just looked up.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.circleIndicator;
      // The view under this ID must be a CircleIndicator3, or the assignment throws
      // ClassCastException instead of giving null.
      CircleIndicator3 circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content;
      // findChildViewById searches below rootView and returns null when no descendant has this ID.
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.nextStepButton;
      Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.registrationViewPager;
      // Likewise a view of class ViewPager2 is needed under this ID for the cast to pass.
      ViewPager2 registrationViewPager = ViewBindings.findChildViewById(rootView, id);
      if (registrationViewPager == null) {
        break missingId;
      }

      id = R.id.requestIdTextView;
      TextView requestIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestIdTextView == null) {
        break missingId;
      }

      id = R.id.showRequestButton;
      Button showRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (showRequestButton == null) {
        break missingId;
      }

      id = R.id.successLayout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have returned non-null views; the cast then needs
      // the root to be a LinearLayout.
      return new FragmentOsagoRegistrationFormBinding((LinearLayout) rootView, backButton,
          circleIndicator, confirmButton, content, emailTextView, nextStepButton, progressBar,
          registrationViewPager, requestIdTextView, showRequestButton, successLayout);
    }
    // Only the first missing view is reported; e.g. with content and successLayout both absent,
    // content is checked fourth and is the one named, and later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
