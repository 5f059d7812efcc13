/*
 * Wraps the fragment_delivery_fuel_create_order layout. It exposes a send button, a scroll view, a
 * LinearLayoutCompat, a progress bar, a toolbar and seven included sub-layouts, each as its own
 * binding object rather than a raw view. Six of the includes share the RowFillingOrderBinding
 * type, each bound to a different included root, and one uses
 * LayoutDeliveryFuelDescriptionBinding. bind finds each include's root by ID and passes it
 * straight to that binding's bind, so the nested bindings are all created in the same pass. The
 * inflate overloads end in bind.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.evdenia.mobileapp.R;

/**
 * Binding implementation for {@code fragment_delivery_fuel_create_order.xml}.
 */
public final class FragmentDeliveryFuelCreateOrderBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSendRequest;

  /**
   * One of six RowFillingOrderBinding fields. Each wraps a different included view, so their
   * fields point at separate widgets even though the type is the same.
   */
  @NonNull
  public final RowFillingOrderBinding layoutAddressDelivery;

  @NonNull
  public final RowFillingOrderBinding layoutContactsAndCards;

  @NonNull
  public final RowFillingOrderBinding layoutDataAboutCar;

  @NonNull
  public final RowFillingOrderBinding layoutDateAndTimeDelivery;

  @NonNull
  public final RowFillingOrderBinding layoutFuelTypeAndVolumeFuel;

  @NonNull
  public final RowFillingOrderBinding layoutOrderComment;

  /**
   * Held as a LinearLayoutCompat apart from the ProgressBar below. Both are looked up
   * independently and both are required.
   */
  @NonNull
  public final LinearLayoutCompat layoutProgressBar;

  @NonNull
  public final ScrollView layoutScroll;

  /**
   * The only include bound with LayoutDeliveryFuelDescriptionBinding instead of the row binding.
   */
  @NonNull
  public final LayoutDeliveryFuelDescriptionBinding layoutServiceDescription;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that every instance comes from bind with its nested bindings already built.
   */
  private FragmentDeliveryFuelCreateOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSendRequest,
      @NonNull RowFillingOrderBinding layoutAddressDelivery,
      @NonNull RowFillingOrderBinding layoutContactsAndCards,
      @NonNull RowFillingOrderBinding layoutDataAboutCar,
      @NonNull RowFillingOrderBinding layoutDateAndTimeDelivery,
      @NonNull RowFillingOrderBinding layoutFuelTypeAndVolumeFuel,
      @NonNull RowFillingOrderBinding layoutOrderComment,
      @NonNull LinearLayoutCompat layoutProgressBar, @NonNull ScrollView layoutScroll,
      @NonNull LayoutDeliveryFuelDescriptionBinding layoutServiceDescription,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonSendRequest = buttonSendRequest;
    this.layoutAddressDelivery = layoutAddressDelivery;
    this.layoutContactsAndCards = layoutContactsAndCards;
    this.layoutDataAboutCar = layoutDataAboutCar;
    this.layoutDateAndTimeDelivery = layoutDateAndTimeDelivery;
    this.layoutFuelTypeAndVolumeFuel = layoutFuelTypeAndVolumeFuel;
    this.layoutOrderComment = layoutOrderComment;
    this.layoutProgressBar = layoutProgressBar;
    this.layoutScroll = layoutScroll;
    this.layoutServiceDescription = layoutServiceDescription;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryFuelCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryFuelCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. When attachToParent is true, addView attaches the root
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delivery_fuel_create_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryFuelCreateOrderBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonSendRequest;
      // MaterialButton is the declared type. Another widget class under this ID makes the cast of
      // the result throw ClassCastException.
      MaterialButton buttonSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendRequest == null) {
        break missingId;
      }

      id = R.id.layoutAddressDelivery;
      // Includes are looked up as plain View because only their root is needed here. Their typed
      // children are resolved by the nested bind.
      View layoutAddressDelivery = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressDelivery == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before any later ID is checked. If
      // it throws, this method never builds its own missing-ID message.
      RowFillingOrderBinding binding_layoutAddressDelivery = RowFillingOrderBinding.bind(layoutAddressDelivery);

      id = R.id.layoutContactsAndCards;
      View layoutContactsAndCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactsAndCards == null) {
        break missingId;
      }
      RowFillingOrderBinding binding_layoutContactsAndCards = RowFillingOrderBinding.bind(layoutContactsAndCards);

      id = R.id.layoutDataAboutCar;
      View layoutDataAboutCar = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataAboutCar == null) {
        break missingId;
      }
      RowFillingOrderBinding binding_layoutDataAboutCar = RowFillingOrderBinding.bind(layoutDataAboutCar);

      id = R.id.layoutDateAndTimeDelivery;
      View layoutDateAndTimeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateAndTimeDelivery == null) {
        break missingId;
      }
      RowFillingOrderBinding binding_layoutDateAndTimeDelivery = RowFillingOrderBinding.bind(layoutDateAndTimeDelivery);

      id = R.id.layoutFuelTypeAndVolumeFuel;
      View layoutFuelTypeAndVolumeFuel = ViewBindings.findChildViewById(rootView, id);
      if (layoutFuelTypeAndVolumeFuel == null) {
        break missingId;
      }
      RowFillingOrderBinding binding_layoutFuelTypeAndVolumeFuel = RowFillingOrderBinding.bind(layoutFuelTypeAndVolumeFuel);

      id = R.id.layoutOrderComment;
      View layoutOrderComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderComment == null) {
        break missingId;
      }
      RowFillingOrderBinding binding_layoutOrderComment = RowFillingOrderBinding.bind(layoutOrderComment);

      id = R.id.layoutProgressBar;
      // Found like the other plain widgets; an absent view breaks out with id set to
      // layoutProgressBar.
      LinearLayoutCompat layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      id = R.id.layoutScroll;
      ScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.layoutServiceDescription;
      View layoutServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceDescription == null) {
        break missingId;
      }
      // The nested binding type has to match the included layout, because its bind resolves that
      // layout's own children.
      LayoutDeliveryFuelDescriptionBinding binding_layoutServiceDescription = LayoutDeliveryFuelDescriptionBinding.bind(layoutServiceDescription);

      id = R.id.progressBar;
      // The second progress-related view. It must be present even when layoutProgressBar is found.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The nested binding objects are passed on, not the raw include views, so callers reach rows
      // as layoutAddressDelivery plus that binding's fields. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDeliveryFuelCreateOrderBinding((ConstraintLayout) rootView,
          buttonSendRequest, binding_layoutAddressDelivery, binding_layoutContactsAndCards,
          binding_layoutDataAboutCar, binding_layoutDateAndTimeDelivery,
          binding_layoutFuelTypeAndVolumeFuel, binding_layoutOrderComment, layoutProgressBar,
          layoutScroll, binding_layoutServiceDescription, progressBar, toolbar);
    }
    // The name comes from the id of the first failed lookup. A failure inside a nested bind does
    // not reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
