/*
 * Binds the fragment_employee_transactions_details_flow layout, whose FrameLayout root holds one
 * required FrameLayout child, fragmentContainer. inflate creates the layout and passes the root to
 * bind. bind returns a new binding, or throws a NullPointerException naming the id when that child
 * is absent.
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

public final class FragmentEmployeeTransactionsDetailsFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentEmployeeTransactionsDetailsFlowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeTransactionsDetailsFlowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeTransactionsDetailsFlowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind receives the layout's root and not the parent. A
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_employee_transactions_details_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeTransactionsDetailsFlowBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block; the single id is checked and reported
    // directly.
    FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
    if (fragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fragmentContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the root given to bind to be a FrameLayout, otherwise it throws
    // ClassCastException.
    return new FragmentEmployeeTransactionsDetailsFlowBinding((FrameLayout) rootView,
        fragmentContainer);
  }
}
