/*
 * Binds the selected-items filter layout and holds typed references to six descendant views,
 * including a RecyclerView and an ImageView. inflate attaches the layout's content to a required
 * parent and then binds parent itself, so getRoot returns that parent. bind can also be called on
 * any view tree that contains the six ids; it throws if one is absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewFilterSelectedItemsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView filterItems;

  @NonNull
  public final TextView filterType;

  @NonNull
  public final TextView onlyItemsOnCard;

  @NonNull
  public final TextView popUpText;

  @NonNull
  public final ImageView questionMark;

  @NonNull
  public final TextView showAllItems;

  private ViewFilterSelectedItemsBinding(@NonNull View rootView,
      @NonNull RecyclerView filterItems, @NonNull TextView filterType,
      @NonNull TextView onlyItemsOnCard, @NonNull TextView popUpText,
      @NonNull ImageView questionMark, @NonNull TextView showAllItems) {
    this.rootView = rootView;
    this.filterItems = filterItems;
    this.filterType = filterType;
    this.onlyItemsOnCard = onlyItemsOnCard;
    this.popUpText = popUpText;
    this.questionMark = questionMark;
    this.showAllItems = showAllItems;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterSelectedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated content to
    // parent.
    inflater.inflate(R.layout.view_filter_selected_items, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFilterSelectedItemsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, and id still holds its resource: if popUpText is
    // absent, the three views before it are found, the exception names popUpText, and questionMark
    // and show_all_items are never searched.
    missingId: {
      id = R.id.filter_items;
      RecyclerView filterItems = ViewBindings.findChildViewById(rootView, id);
      if (filterItems == null) {
        break missingId;
      }

      id = R.id.filter_type;
      TextView filterType = ViewBindings.findChildViewById(rootView, id);
      if (filterType == null) {
        break missingId;
      }

      id = R.id.only_items_on_card;
      TextView onlyItemsOnCard = ViewBindings.findChildViewById(rootView, id);
      if (onlyItemsOnCard == null) {
        break missingId;
      }

      id = R.id.popUpText;
      TextView popUpText = ViewBindings.findChildViewById(rootView, id);
      if (popUpText == null) {
        break missingId;
      }

      id = R.id.questionMark;
      ImageView questionMark = ViewBindings.findChildViewById(rootView, id);
      if (questionMark == null) {
        break missingId;
      }

      id = R.id.show_all_items;
      TextView showAllItems = ViewBindings.findChildViewById(rootView, id);
      if (showAllItems == null) {
        break missingId;
      }

      return new ViewFilterSelectedItemsBinding(rootView, filterItems, filterType, onlyItemsOnCard,
          popUpText, questionMark, showAllItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
