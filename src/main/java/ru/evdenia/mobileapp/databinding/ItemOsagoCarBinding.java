/*
 * Binds the item_osago_car layout. inflate builds the tree and hands its root to bind. bind finds
 * 15 child views by id, takes the root itself as carItem, and passes everything to the private
 * constructor. If any lookup returns null, the labeled block is left and a NullPointerException
 * names the missing id's resource name, so a finished instance never holds a null view. getRoot
 * gives back the LinearLayout root.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

/**
 * The class implements ViewBinding, so generic holders can call getRoot on it without knowing the
 * layout.
 */
public final class ItemOsagoCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four Button fields are separate views. The binding attaches no listeners to them and
   * leaves that to the caller.
   */
  @NonNull
  public final Button aboutOsagoButton;

  @NonNull
  public final ImageView attentionIcon;

  @NonNull
  public final LinearLayout attentionLayout;

  @NonNull
  public final TextView attentionTextView;

  @NonNull
  public final ImageView carIcon;

  /**
   * This field is not a child view: bind sets it to the root, so carItem and getRoot() return the
   * same LinearLayout object.
   */
  @NonNull
  public final LinearLayout carItem;

  @NonNull
  public final TextView carRegistrationNumberTextView;

  @NonNull
  public final TextView departmentTextView;

  @NonNull
  public final Button findOsagoButton;

  @NonNull
  public final TextView modelNameTextView;

  @NonNull
  public final TextView ownerTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final LinearLayout processInfoLayout;

  @NonNull
  public final TextView processInfoTextView;

  @NonNull
  public final Button prolongOsagoButton;

  @NonNull
  public final Button updateOsagoButton;

  /**
   * The constructor is private, so only bind creates instances. It stores its 17 arguments as
   * given and performs no checks.
   */
  private ItemOsagoCarBinding(@NonNull LinearLayout rootView, @NonNull Button aboutOsagoButton,
      @NonNull ImageView attentionIcon, @NonNull LinearLayout attentionLayout,
      @NonNull TextView attentionTextView, @NonNull ImageView carIcon, @NonNull LinearLayout carItem,
      @NonNull TextView carRegistrationNumberTextView, @NonNull TextView departmentTextView,
      @NonNull Button findOsagoButton, @NonNull TextView modelNameTextView,
      @NonNull TextView ownerTextView, @NonNull TextView phoneTextView,
      @NonNull LinearLayout processInfoLayout, @NonNull TextView processInfoTextView,
      @NonNull Button prolongOsagoButton, @NonNull Button updateOsagoButton) {
    this.rootView = rootView;
    this.aboutOsagoButton = aboutOsagoButton;
    this.attentionIcon = attentionIcon;
    this.attentionLayout = attentionLayout;
    this.attentionTextView = attentionTextView;
    this.carIcon = carIcon;
    this.carItem = carItem;
    this.carRegistrationNumberTextView = carRegistrationNumberTextView;
    this.departmentTextView = departmentTextView;
    this.findOsagoButton = findOsagoButton;
    this.modelNameTextView = modelNameTextView;
    this.ownerTextView = ownerTextView;
    this.phoneTextView = phoneTextView;
    this.processInfoLayout = processInfoLayout;
    this.processInfoTextView = processInfoTextView;
    this.prolongOsagoButton = prolongOsagoButton;
    this.updateOsagoButton = updateOsagoButton;
  }

  /**
   * Returns the root passed to bind, which is the same object as carItem.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the top element's layout_width and layout_height have no effect
   * until the view is added to a parent.
   */
  @NonNull
  public static ItemOsagoCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOsagoCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The view is
    // attached below, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_osago_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up the views in the order below, so when several are missing, the first one in that
   * order is the one reported. Each result is cast to its declared type, so a view of the wrong
   * class raises a ClassCastException instead of the break.
   */
  @NonNull
  public static ItemOsagoCarBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.aboutOsagoButton;
      Button aboutOsagoButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutOsagoButton == null) {
        break missingId;
      }

      id = R.id.attentionIcon;
      ImageView attentionIcon = ViewBindings.findChildViewById(rootView, id);
      if (attentionIcon == null) {
        break missingId;
      }

      id = R.id.attentionLayout;
      LinearLayout attentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (attentionLayout == null) {
        break missingId;
      }

      id = R.id.attentionTextView;
      TextView attentionTextView = ViewBindings.findChildViewById(rootView, id);
      if (attentionTextView == null) {
        break missingId;
      }

      id = R.id.carIcon;
      ImageView carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }

      // The root needs neither a lookup nor a null check. This cast runs before the remaining
      // lookups, so a non-LinearLayout root fails here with a ClassCastException, while id still
      // holds carIcon's value.
      LinearLayout carItem = (LinearLayout) rootView;

      id = R.id.carRegistrationNumberTextView;
      TextView carRegistrationNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (carRegistrationNumberTextView == null) {
        break missingId;
      }

      id = R.id.departmentTextView;
      TextView departmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (departmentTextView == null) {
        break missingId;
      }

      id = R.id.findOsagoButton;
      Button findOsagoButton = ViewBindings.findChildViewById(rootView, id);
      if (findOsagoButton == null) {
        break missingId;
      }

      id = R.id.modelNameTextView;
      TextView modelNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (modelNameTextView == null) {
        break missingId;
      }

      id = R.id.ownerTextView;
      TextView ownerTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerTextView == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.processInfoLayout;
      LinearLayout processInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (processInfoLayout == null) {
        break missingId;
      }

      id = R.id.processInfoTextView;
      TextView processInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (processInfoTextView == null) {
        break missingId;
      }

      id = R.id.prolongOsagoButton;
      Button prolongOsagoButton = ViewBindings.findChildViewById(rootView, id);
      if (prolongOsagoButton == null) {
        break missingId;
      }

      id = R.id.updateOsagoButton;
      Button updateOsagoButton = ViewBindings.findChildViewById(rootView, id);
      if (updateOsagoButton == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. rootView is cast again here and
      // passed as the root, next to carItem.
      return new ItemOsagoCarBinding((LinearLayout) rootView, aboutOsagoButton, attentionIcon,
          attentionLayout, attentionTextView, carIcon, carItem, carRegistrationNumberTextView,
          departmentTextView, findOsagoButton, modelNameTextView, ownerTextView, phoneTextView,
          processInfoLayout, processInfoTextView, prolongOsagoButton, updateOsagoButton);
    }
    // getResourceName converts the integer id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
