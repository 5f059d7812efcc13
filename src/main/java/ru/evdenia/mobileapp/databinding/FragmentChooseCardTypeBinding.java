/*
 * Binds the fragment_choose_card_type layout to fields for a RadioGroup, two RadioButtons
 * (plasticCardRadioButton, virtualCardRadioButton), title and description TextViews, an AppCompat
 * toolbar, and a next Button with its FrameLayout container. Both inflate forms end in bind, which
 * looks up the eight views by id and builds the object only after all are found. The first absent
 * id aborts with a NullPointerException that names it. getRoot returns the RelativeLayout root.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

/**
 * The RadioGroup and both RadioButtons are held as separate references, so a caller can reach
 * either button directly without going through the group.
 */
public final class FragmentChooseCardTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup cardTypeRadioGroup;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final FrameLayout nextButtonContainer;

  @NonNull
  public final RadioButton plasticCardRadioButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Written with its full AppCompat name because the file imports no Toolbar. The layout's toolbar
   * must be that class or a subclass such as MaterialToolbar.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final RadioButton virtualCardRadioButton;

  /**
   * Called only from bind after every lookup succeeded. Two RadioButton and two TextView
   * parameters share types, so swapping them here or in bind still compiles but binds the wrong
   * view.
   */
  private FragmentChooseCardTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup cardTypeRadioGroup, @NonNull TextView descriptionTextView,
      @NonNull Button nextButton, @NonNull FrameLayout nextButtonContainer,
      @NonNull RadioButton plasticCardRadioButton, @NonNull TextView titleTextView,
      @NonNull androidx.appcompat.widget.Toolbar toolbar,
      @NonNull RadioButton virtualCardRadioButton) {
    this.rootView = rootView;
    this.cardTypeRadioGroup = cardTypeRadioGroup;
    this.descriptionTextView = descriptionTextView;
    this.nextButton = nextButton;
    this.nextButtonContainer = nextButtonContainer;
    this.plasticCardRadioButton = plasticCardRadioButton;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.virtualCardRadioButton = virtualCardRadioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout parameters. When attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_choose_card_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCardTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if descriptionTextView is absent, id holds R.id.descriptionTextView when the
    // block is left, and the lookups from nextButton onward are skipped.
    missingId: {
      id = R.id.cardTypeRadioGroup;
      RadioGroup cardTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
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

      id = R.id.plasticCardRadioButton;
      RadioButton plasticCardRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (plasticCardRadioButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.virtualCardRadioButton;
      RadioButton virtualCardRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardRadioButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentChooseCardTypeBinding((RelativeLayout) rootView, cardTypeRadioGroup,
          descriptionTextView, nextButton, nextButtonContainer, plasticCardRadioButton,
          titleTextView, toolbar, virtualCardRadioButton);
    }
    // getResourceName yields a name of the form package:id/descriptionTextView for the message. It
    // runs only when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
