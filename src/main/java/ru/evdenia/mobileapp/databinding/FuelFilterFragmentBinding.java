/*
 * Binds the fuel-filter layout, a RelativeLayout root holding one RecyclerView. inflate builds the
 * tree and passes its root to bind. bind looks up the list by id and throws, naming that id, if it
 * is absent. Otherwise it returns a binding whose serviseListLayout field is the root view itself,
 * the same object getRoot returns.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FuelFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView serviseList;

  /**
   * Not a child lookup: bind assigns the cast root, so this field and getRoot are one view.
   */
  @NonNull
  public final RelativeLayout serviseListLayout;

  private FuelFilterFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView serviseList, @NonNull RelativeLayout serviseListLayout) {
    this.rootView = rootView;
    this.serviseList = serviseList;
    this.serviseListLayout = serviseListLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params; the returned view is the RelativeLayout root that bind
    // casts. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fuel_filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelFilterFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The id is the snake_case servise_list while the field is serviseList; bind searches by
      // this id, so renaming the field does not change the lookup.
      id = R.id.servise_list;
      RecyclerView serviseList = ViewBindings.findChildViewById(rootView, id);
      if (serviseList == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here rather than
      // taking the missing-view path.
      RelativeLayout serviseListLayout = (RelativeLayout) rootView;

      return new FuelFilterFragmentBinding((RelativeLayout) rootView, serviseList,
          serviseListLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
