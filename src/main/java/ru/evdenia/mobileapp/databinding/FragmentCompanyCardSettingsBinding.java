/*
 * Binds the card settings layout, rooted in a LinearLayout, to sixteen typed views: card actions,
 * employee details and buttons, two dividers, a progress bar and a toolbar. Both inflate overloads
 * end in bind, which looks up the sixteen IDs in field-declaration order. It returns a binding
 * only if every lookup succeeds; otherwise the first missing ID becomes the message of a
 * NullPointerException. The fields are final and assigned only in the private constructor, so each
 * keeps referring to the view it was bound to for the life of the binding.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FragmentCompanyCardSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockCardButton;

  @NonNull
  public final TextView carTextView;

  /**
   * A LinearLayout found inside the root, distinct from rootView, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout cardActionsLayout;

  @NonNull
  public final Button changeEmployeeButton;

  @NonNull
  public final Button chooseEmployeeButton;

  @NonNull
  public final TextView departmentNameTextView;

  /**
   * Typed as plain View, so divider_1 matches any view class without a cast failure.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Declared as ImageView, so the view under R.id.editEmployeeButton must be an ImageView or
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView editEmployeeButton;

  @NonNull
  public final TextView moveCardToButton;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resetPinButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView unlockCardButton;

  /**
   * Private, so outside code gets a binding only through bind or inflate; the seventeen parameters
   * must arrive in this order, which bind follows.
   */
  private FragmentCompanyCardSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockCardButton, @NonNull TextView carTextView,
      @NonNull LinearLayout cardActionsLayout, @NonNull Button changeEmployeeButton,
      @NonNull Button chooseEmployeeButton, @NonNull TextView departmentNameTextView,
      @NonNull View divider1, @NonNull View divider2, @NonNull ImageView editEmployeeButton,
      @NonNull TextView moveCardToButton, @NonNull TextView nameTextView,
      @NonNull TextView phoneTextView, @NonNull ProgressBar progressBar,
      @NonNull TextView resetPinButton, @NonNull Toolbar toolbar,
      @NonNull TextView unlockCardButton) {
    this.rootView = rootView;
    this.blockCardButton = blockCardButton;
    this.carTextView = carTextView;
    this.cardActionsLayout = cardActionsLayout;
    this.changeEmployeeButton = changeEmployeeButton;
    this.chooseEmployeeButton = chooseEmployeeButton;
    this.departmentNameTextView = departmentNameTextView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.editEmployeeButton = editEmployeeButton;
    this.moveCardToButton = moveCardToButton;
    this.nameTextView = nameTextView;
    this.phoneTextView = phoneTextView;
    this.progressBar = progressBar;
    this.resetPinButton = resetPinButton;
    this.toolbar = toolbar;
    this.unlockCardButton = unlockCardButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyCardSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyCardSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind casts. Attaching is done by
    // hand below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_company_card_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyCardSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id left at the ID just searched for. For example, a
    // layout lacking divider_2 but having everything before it yields a message naming divider_2,
    // and editEmployeeButton through unlockCardButton go unchecked.
    missingId: {
      id = R.id.blockCardButton;
      TextView blockCardButton = ViewBindings.findChildViewById(rootView, id);
      if (blockCardButton == null) {
        break missingId;
      }

      id = R.id.carTextView;
      TextView carTextView = ViewBindings.findChildViewById(rootView, id);
      if (carTextView == null) {
        break missingId;
      }

      id = R.id.cardActionsLayout;
      LinearLayout cardActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardActionsLayout == null) {
        break missingId;
      }

      id = R.id.changeEmployeeButton;
      Button changeEmployeeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeEmployeeButton == null) {
        break missingId;
      }

      id = R.id.chooseEmployeeButton;
      Button chooseEmployeeButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseEmployeeButton == null) {
        break missingId;
      }

      id = R.id.departmentNameTextView;
      TextView departmentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (departmentNameTextView == null) {
        break missingId;
      }

      // The resource IDs are divider_1 and divider_2 while the fields drop the underscore, so code
      // using the binding refers to divider1 and divider2.
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.editEmployeeButton;
      ImageView editEmployeeButton = ViewBindings.findChildViewById(rootView, id);
      if (editEmployeeButton == null) {
        break missingId;
      }

      id = R.id.moveCardToButton;
      TextView moveCardToButton = ViewBindings.findChildViewById(rootView, id);
      if (moveCardToButton == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      // Like every ID here, progressBar is searched only below this root, so a view with the same
      // ID elsewhere on screen is not picked up.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resetPinButton;
      TextView resetPinButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPinButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unlockCardButton;
      TextView unlockCardButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockCardButton == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout; otherwise
      // ClassCastException is thrown after all sixteen lookups have passed.
      return new FragmentCompanyCardSettingsBinding((LinearLayout) rootView, blockCardButton,
          carTextView, cardActionsLayout, changeEmployeeButton, chooseEmployeeButton,
          departmentNameTextView, divider1, divider2, editEmployeeButton, moveCardToButton, nameTextView,
          phoneTextView, progressBar, resetPinButton, toolbar, unlockCardButton);
    }
    // Reached only through a break, so id is always the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
