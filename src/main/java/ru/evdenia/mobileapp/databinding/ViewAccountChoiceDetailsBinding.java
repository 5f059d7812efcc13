/*
 * Binds the view_account_choice_details layout, whose root is a LinearLayout holding three
 * TextViews for account details, name and position. Both inflate overloads inflate the layout
 * detached and then pass its root to bind. bind checks that all three text views exist before
 * building the binding, and it casts the root to LinearLayout.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewAccountChoiceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountDetailsTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView positionTextView;

  private ViewAccountChoiceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountDetailsTextView, @NonNull TextView nameTextView,
      @NonNull TextView positionTextView) {
    this.rootView = rootView;
    this.accountDetailsTextView = accountDetailsTextView;
    this.nameTextView = nameTextView;
    this.positionTextView = positionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountChoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountChoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout's own root, not the parent.
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.view_account_choice_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountChoiceDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks each lookup in turn, so the error names the first of the three text views that is
    // absent. If nameTextView is missing, positionTextView is never searched.
    missingId: {
      id = R.id.accountDetailsTextView;
      TextView accountDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.positionTextView;
      TextView positionTextView = ViewBindings.findChildViewById(rootView, id);
      if (positionTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ViewAccountChoiceDetailsBinding((LinearLayout) rootView, accountDetailsTextView,
          nameTextView, positionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
