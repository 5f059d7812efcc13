/*
 * Binds the no-services layout, a LinearLayout root holding one description text view. inflate
 * builds the tree from the layout resource, optionally attaches it to a parent and passes the root
 * to bind, which finds the text view by ID and returns the holder or throws when it is absent.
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

public final class LayoutLimitsNoServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  private LayoutLimitsNoServicesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLimitsNoServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no parent-derived layout params, to be added to a container
    // by the caller if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLimitsNoServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot false keeps the inflated root as the
    // return value so bind gets the LinearLayout itself.
    View root = inflater.inflate(R.layout.layout_limits_no_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLimitsNoServicesBinding bind(@NonNull View rootView) {
    // Look up the required child view; a missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a root of another type fails with
      // ClassCastException only once the text view was found.
      return new LayoutLimitsNoServicesBinding((LinearLayout) rootView, descriptionTextView);
    }
    // Reached only when the description lookup returned null, so id is R.id.descriptionTextView
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
