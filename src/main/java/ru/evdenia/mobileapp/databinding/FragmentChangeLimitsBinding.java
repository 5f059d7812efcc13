/*
 * Holds typed references to the seven required views of the fragment_change_limits layout, whose
 * top level must be a RelativeLayout. The inflate overloads inflate that layout and pass its root
 * to bind. bind looks each id up under the root in a fixed sequence and builds an instance through
 * the private constructor only when all are present. The first absent id stops the lookups and
 * raises an exception naming it.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsView;

public final class FragmentChangeLimitsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addServiceButton;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final RelativeLayout content;

  /**
   * The lookup yields the project's own LimitsView type, and a view with this id of any other
   * class fails the assignment with ClassCastException.
   */
  @NonNull
  public final LimitsView limitsView;

  /**
   * Declared as a FrameLayout rather than a ProgressBar, so code using this field gets only
   * FrameLayout methods.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentChangeLimitsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addServiceButton, @NonNull LinearLayout buttonsContainer,
      @NonNull RelativeLayout content, @NonNull LimitsView limitsView,
      @NonNull FrameLayout progressBar, @NonNull Button saveButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addServiceButton = addServiceButton;
    this.buttonsContainer = buttonsContainer;
    this.content = content;
    this.limitsView = limitsView;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout's own root is what comes back. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeLimitsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first one missing, leaves the block
    // with its id and reports it below.
    int id;
    // The first missing view wins here too: with limitsView and toolbar both absent, the message
    // names limitsView.
    missingId: {
      id = R.id.addServiceButton;
      Button addServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (addServiceButton == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.limitsView;
      LimitsView limitsView = ViewBindings.findChildViewById(rootView, id);
      if (limitsView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, and the cast requires the root to be a
      // RelativeLayout.
      return new FragmentChangeLimitsBinding((RelativeLayout) rootView, addServiceButton,
          buttonsContainer, content, limitsView, progressBar, saveButton, toolbar);
    }
    // Converts the id that caused the break into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
