/*
 * Binds the item_column_service_pp layout to its ConstraintLayout root and its single Button, so
 * callers reach the button through a field instead of searching the tree each time. Both inflate
 * overloads finish in bind, which does the one lookup. bind can also wrap a view that was inflated
 * elsewhere.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemColumnServicePpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonService;

  private ItemColumnServicePpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonService) {
    this.rootView = rootView;
    this.buttonService = buttonService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnServicePpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_* attributes are dropped; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnServicePpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_column_service_pp, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnServicePpBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.buttonService;
      Button buttonService = ViewBindings.findChildViewById(rootView, id);
      if (buttonService == null) {
        break missingId;
      }

      return new ItemColumnServicePpBinding((ConstraintLayout) rootView, buttonService);
    }
    // Resolves the numeric id to its full name for the message, e.g.
    // "ru.evdenia.mobileapp:id/buttonService".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
