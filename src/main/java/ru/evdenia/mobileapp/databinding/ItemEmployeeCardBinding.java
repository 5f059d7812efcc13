/*
 * Binds the item_employee_card layout, a FrameLayout root wrapping a single CardDetailsView, and
 * keeps that view in a field. bind does the only lookup; the inflate overloads inflate the layout
 * and pass its root to bind.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsView;

public final class ItemEmployeeCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by the id cardDetailsView, which item_company_card also uses; each binding searches
   * only its own root, so the two do not conflict.
   */
  @NonNull
  public final CardDetailsView cardDetailsView;

  @NonNull
  public final FrameLayout itemCardsDetails;

  private ItemEmployeeCardBinding(@NonNull FrameLayout rootView,
      @NonNull CardDetailsView cardDetailsView, @NonNull FrameLayout itemCardsDetails) {
    this.rootView = rootView;
    this.cardDetailsView = cardDetailsView;
    this.itemCardsDetails = itemCardsDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params that match the container, and attachToRoot false
    // keeps the return value as the inflated root.
    View root = inflater.inflate(R.layout.item_employee_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.cardDetailsView;
      CardDetailsView cardDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so itemCardsDetails and getRoot() return one
      // object; a root other than a FrameLayout throws ClassCastException here.
      FrameLayout itemCardsDetails = (FrameLayout) rootView;

      return new ItemEmployeeCardBinding((FrameLayout) rootView, cardDetailsView, itemCardsDetails);
    }
    // Produces "ru.evdenia.mobileapp:id/cardDetailsView" when the card view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
