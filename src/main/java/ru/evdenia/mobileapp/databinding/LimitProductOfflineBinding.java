/*
 * Binds the offline limit product layout, a ConstraintLayout root with a product name TextView and
 * a limit sum TextView. bind finds productName, then summLimitText, and constructs the binding;
 * whichever of them is absent first is named in a NullPointerException.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class LimitProductOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView summLimitText;

  private LimitProductOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productName, @NonNull TextView summLimitText) {
    this.rootView = rootView;
    this.productName = productName;
    this.summLimitText = summLimitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitProductOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitProductOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.limit_product_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitProductOfflineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked first: if both children are missing, the exception names productName.
      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.summLimitText;
      TextView summLimitText = ViewBindings.findChildViewById(rootView, id);
      if (summLimitText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups, so a wrong root type
      // with both children present fails with ClassCastException rather than a missing-view error.
      return new LimitProductOfflineBinding((ConstraintLayout) rootView, productName,
          summLimitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
