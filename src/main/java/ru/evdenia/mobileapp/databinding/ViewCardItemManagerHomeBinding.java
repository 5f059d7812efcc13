/*
 * Binds a layout inflated directly into a parent. inflate attaches the layout's views to the given
 * ViewGroup and binds against that parent, so getRoot returns it. bind finds cardBlockCount,
 * cardBlockName and notificationView under the root and throws a NullPointerException naming the
 * first absent id. Only the lookups happen here; texts such as the count are set by callers.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewCardItemManagerHomeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cardBlockCount;

  @NonNull
  public final TextView cardBlockName;

  @NonNull
  public final CardView notificationView;

  private ViewCardItemManagerHomeBinding(@NonNull View rootView,
      @NonNull TextView cardBlockCount, @NonNull TextView cardBlockName,
      @NonNull CardView notificationView) {
    this.rootView = rootView;
    this.cardBlockCount = cardBlockCount;
    this.cardBlockName = cardBlockName;
    this.notificationView = notificationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardItemManagerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views become its children; rejecting null here stops
    // inflation from starting without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_card_item_manager_home, parent);
    // Binding runs on parent rather than on an inflated root, so lookups cover all of parent's
    // children, including views added there earlier.
    return bind(parent);
  }

  @NonNull
  public static ViewCardItemManagerHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are snake_case, card_block_count and card_block_name, while the fields are
      // camelCase; the field names do not match R.id names directly.
      id = R.id.card_block_count;
      TextView cardBlockCount = ViewBindings.findChildViewById(rootView, id);
      if (cardBlockCount == null) {
        break missingId;
      }

      id = R.id.card_block_name;
      TextView cardBlockName = ViewBindings.findChildViewById(rootView, id);
      if (cardBlockName == null) {
        break missingId;
      }

      // notificationView is a CardView; a layout with another type under this id fails with
      // ClassCastException on assignment.
      id = R.id.notificationView;
      CardView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      return new ViewCardItemManagerHomeBinding(rootView, cardBlockCount, cardBlockName,
          notificationView);
    }
    // id holds the last lookup tried, so the message names that id, e.g.
    // "ru.evdenia.mobileapp:id/card_block_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
