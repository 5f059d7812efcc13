/*
 * Binds the limit item layout: a FrameLayout root with eighteen child views, among them a name
 * text view and flexbox container, left and right values with labels, a progress indicator, edit
 * and remove controls, a divider, an online wallet block with its indicator, name, remnants label
 * and value, and a service-unavailable layout with its text. inflate builds the tree from the
 * layout resource, optionally attaches it to a parent and passes the root to bind. bind resolves
 * each child by ID in a fixed order and constructs the holder only when every one is found;
 * otherwise it throws with the name of the first missing ID.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.evdenia.mobileapp.R;

public final class LayoutLimitItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type; getRoot returns this same
   * instance.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so only View methods such as visibility are reachable without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout editLimitButton;

  @NonNull
  public final TextView leftValueLabel;

  @NonNull
  public final TextView leftValueTextView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final FlexboxLayout namesContainer;

  /**
   * A ConstraintLayout for the online wallet views; its children are still looked up from the
   * root, not from this container.
   */
  @NonNull
  public final ConstraintLayout onlineWalletContainer;

  /**
   * Also a plain View, bound without a more specific type.
   */
  @NonNull
  public final View onlineWalletIndicator;

  @NonNull
  public final TextView onlineWalletNameLabel;

  @NonNull
  public final TextView onlineWalletRemnantsLabel;

  @NonNull
  public final TextView onlineWalletRemnantsTextView;

  @NonNull
  public final LinearProgressIndicator remnantsProgress;

  @NonNull
  public final LinearLayout removeLimitButton;

  @NonNull
  public final TextView rightValueLabel;

  @NonNull
  public final TextView rightValueTextView;

  /**
   * Found by ID under the root, unlike LayoutLimitWarningBinding, where the field of this name is
   * the root itself.
   */
  @NonNull
  public final LinearLayout serviceUnavailableLayout;

  @NonNull
  public final TextView serviceUnavailableTextView;

  /**
   * Private and called only by bind, with arguments in the same order as the lookups, each already
   * checked non-null.
   */
  private LayoutLimitItemBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull LinearLayout editLimitButton, @NonNull TextView leftValueLabel,
      @NonNull TextView leftValueTextView, @NonNull LinearLayout mainView,
      @NonNull TextView nameTextView, @NonNull FlexboxLayout namesContainer,
      @NonNull ConstraintLayout onlineWalletContainer, @NonNull View onlineWalletIndicator,
      @NonNull TextView onlineWalletNameLabel, @NonNull TextView onlineWalletRemnantsLabel,
      @NonNull TextView onlineWalletRemnantsTextView,
      @NonNull LinearProgressIndicator remnantsProgress, @NonNull LinearLayout removeLimitButton,
      @NonNull TextView rightValueLabel, @NonNull TextView rightValueTextView,
      @NonNull LinearLayout serviceUnavailableLayout,
      @NonNull TextView serviceUnavailableTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.editLimitButton = editLimitButton;
    this.leftValueLabel = leftValueLabel;
    this.leftValueTextView = leftValueTextView;
    this.mainView = mainView;
    this.nameTextView = nameTextView;
    this.namesContainer = namesContainer;
    this.onlineWalletContainer = onlineWalletContainer;
    this.onlineWalletIndicator = onlineWalletIndicator;
    this.onlineWalletNameLabel = onlineWalletNameLabel;
    this.onlineWalletRemnantsLabel = onlineWalletRemnantsLabel;
    this.onlineWalletRemnantsTextView = onlineWalletRemnantsTextView;
    this.remnantsProgress = remnantsProgress;
    this.removeLimitButton = removeLimitButton;
    this.rightValueLabel = rightValueLabel;
    this.rightValueTextView = rightValueTextView;
    this.serviceUnavailableLayout = serviceUnavailableLayout;
    this.serviceUnavailableTextView = serviceUnavailableTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLimitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLimitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot false keeps the inflated FrameLayout as
    // the return value, which bind needs as its root.
    View root = inflater.inflate(R.layout.layout_limit_item, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLimitItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // divider is checked first, so if it and any later view are both absent, the error names
      // divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editLimitButton;
      LinearLayout editLimitButton = ViewBindings.findChildViewById(rootView, id);
      if (editLimitButton == null) {
        break missingId;
      }

      id = R.id.leftValueLabel;
      TextView leftValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftValueLabel == null) {
        break missingId;
      }

      id = R.id.leftValueTextView;
      TextView leftValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftValueTextView == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.namesContainer;
      FlexboxLayout namesContainer = ViewBindings.findChildViewById(rootView, id);
      if (namesContainer == null) {
        break missingId;
      }

      // The wallet container and its four children are checked one after another; if the container
      // is absent, this lookup fails before any child is tried.
      id = R.id.onlineWalletContainer;
      ConstraintLayout onlineWalletContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlineWalletContainer == null) {
        break missingId;
      }

      id = R.id.onlineWalletIndicator;
      View onlineWalletIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onlineWalletIndicator == null) {
        break missingId;
      }

      id = R.id.onlineWalletNameLabel;
      TextView onlineWalletNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (onlineWalletNameLabel == null) {
        break missingId;
      }

      id = R.id.onlineWalletRemnantsLabel;
      TextView onlineWalletRemnantsLabel = ViewBindings.findChildViewById(rootView, id);
      if (onlineWalletRemnantsLabel == null) {
        break missingId;
      }

      id = R.id.onlineWalletRemnantsTextView;
      TextView onlineWalletRemnantsTextView = ViewBindings.findChildViewById(rootView, id);
      if (onlineWalletRemnantsTextView == null) {
        break missingId;
      }

      id = R.id.remnantsProgress;
      LinearProgressIndicator remnantsProgress = ViewBindings.findChildViewById(rootView, id);
      if (remnantsProgress == null) {
        break missingId;
      }

      id = R.id.removeLimitButton;
      LinearLayout removeLimitButton = ViewBindings.findChildViewById(rootView, id);
      if (removeLimitButton == null) {
        break missingId;
      }

      id = R.id.rightValueLabel;
      TextView rightValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightValueLabel == null) {
        break missingId;
      }

      id = R.id.rightValueTextView;
      TextView rightValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightValueTextView == null) {
        break missingId;
      }

      // These last two lookups are reached, and can be named in the error, only when all sixteen
      // earlier views were found.
      id = R.id.serviceUnavailableLayout;
      LinearLayout serviceUnavailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceUnavailableLayout == null) {
        break missingId;
      }

      id = R.id.serviceUnavailableTextView;
      TextView serviceUnavailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceUnavailableTextView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the root cast throws ClassCastException if
      // the top view is not a FrameLayout.
      return new LayoutLimitItemBinding((FrameLayout) rootView, divider, editLimitButton,
          leftValueLabel, leftValueTextView, mainView, nameTextView, namesContainer,
          onlineWalletContainer, onlineWalletIndicator, onlineWalletNameLabel,
          onlineWalletRemnantsLabel, onlineWalletRemnantsTextView, remnantsProgress,
          removeLimitButton, rightValueLabel, rightValueTextView, serviceUnavailableLayout,
          serviceUnavailableTextView);
    }
    // id holds the failing ID; for instance, if onlineWalletIndicator is missing, id is
    // R.id.onlineWalletIndicator and the message ends with a resource name like
    // ...:id/onlineWalletIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    // Any layout change that drops or renames one of these IDs therefore fails here at bind time
    // with a NullPointerException naming it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
