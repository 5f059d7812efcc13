/*
 * Binds the item_cards_list layout: a LinearLayout root containing a RecyclerView and an
 * empty-result text. inflate builds the tree and passes it to bind. bind finds the two children by
 * id and reuses the root as itemCardsLayout. If either child is missing, bind throws a
 * NullPointerException naming the first absent id in lookup order.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemCardsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root by id. Configuring it, such as setting an adapter or layout manager, is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final TextView emptyResultTextView;

  /**
   * Refers to the same object as rootView, so it is public and typed while rootView stays private.
   */
  @NonNull
  public final LinearLayout itemCardsLayout;

  private ItemCardsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cardsRecyclerView, @NonNull TextView emptyResultTextView,
      @NonNull LinearLayout itemCardsLayout) {
    this.rootView = rootView;
    this.cardsRecyclerView = cardsRecyclerView;
    this.emptyResultTextView = emptyResultTextView;
    this.itemCardsLayout = itemCardsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, with parent used only for
    // layout parameters.
    View root = inflater.inflate(R.layout.item_cards_list, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardsRecyclerView;
      RecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // If cardsRecyclerView is absent, id keeps R.id.cardsRecyclerView and emptyResultTextView is
      // never searched.
      if (cardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyResultTextView;
      TextView emptyResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultTextView == null) {
        break missingId;
      }

      // The cast comes after both lookups. A non-LinearLayout root that has both children
      // therefore fails with ClassCastException, not with the missing-view message.
      LinearLayout itemCardsLayout = (LinearLayout) rootView;

      return new ItemCardsListBinding((LinearLayout) rootView, cardsRecyclerView,
          emptyResultTextView, itemCardsLayout);
    }
    // getResourceName turns the failing id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
