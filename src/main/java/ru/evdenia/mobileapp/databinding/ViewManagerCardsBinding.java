/*
 * Binds the view_manager_cards layout, which holds three CardItemManagerHomeView items, a
 * LinearLayout and a FrameLayout field named progressBar. inflate adds the layout into the
 * caller's parent and binds that parent, making it the root. bind finds all five children by ID in
 * a fixed order and throws, naming the first missing ID, if any is absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.home_ui.manager.view.CardItemManagerHomeView;

/**
 * Use the static factory methods to create instances.
 */
public final class ViewManagerCardsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The three CardItemManagerHomeView fields share one type, so only the layout ID decides which
   * item lands in which field; swapping two IDs in the layout would still bind without error.
   */
  @NonNull
  public final CardItemManagerHomeView allCardItem;

  @NonNull
  public final LinearLayout cardsLayout;

  @NonNull
  public final CardItemManagerHomeView personalCardsItem;

  @NonNull
  public final CardItemManagerHomeView personalSingleCardItem;

  @NonNull
  public final FrameLayout progressBar;

  private ViewManagerCardsBinding(@NonNull View rootView,
      @NonNull CardItemManagerHomeView allCardItem, @NonNull LinearLayout cardsLayout,
      @NonNull CardItemManagerHomeView personalCardsItem,
      @NonNull CardItemManagerHomeView personalSingleCardItem,
      @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.allCardItem = allCardItem;
    this.cardsLayout = cardsLayout;
    this.personalCardsItem = personalCardsItem;
    this.personalSingleCardItem = personalSingleCardItem;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewManagerCardsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_manager_cards, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewManagerCardsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved, so the code after the labelled block knows which
    // lookup failed.
    int id;
    missingId: {
      id = R.id.allCardItem;
      CardItemManagerHomeView allCardItem = ViewBindings.findChildViewById(rootView, id);
      if (allCardItem == null) {
        break missingId;
      }

      id = R.id.cardsLayout;
      LinearLayout cardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsLayout == null) {
        break missingId;
      }

      id = R.id.personalCardsItem;
      CardItemManagerHomeView personalCardsItem = ViewBindings.findChildViewById(rootView, id);
      if (personalCardsItem == null) {
        break missingId;
      }

      id = R.id.personalSingleCardItem;
      // The return type of findChildViewById is inferred from the variable, so a view with this ID
      // but of another class fails with ClassCastException, not with the missing-ID message.
      CardItemManagerHomeView personalSingleCardItem = ViewBindings.findChildViewById(rootView, id);
      if (personalSingleCardItem == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewManagerCardsBinding(rootView, allCardItem, cardsLayout, personalCardsItem,
          personalSingleCardItem, progressBar);
    }
    // For example, with only progressBar absent, the first four lookups succeed, id ends as
    // R.id.progressBar and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
