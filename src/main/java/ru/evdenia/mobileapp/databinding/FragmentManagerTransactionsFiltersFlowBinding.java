/*
 * Binds the fragment_manager_transactions_filters_flow layout, whose FrameLayout root must hold a
 * FrameLayout with id fragmentContainer. inflate inflates, optionally attaches and calls bind,
 * which checks that single id and wraps both views.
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

public final class FragmentManagerTransactionsFiltersFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentManagerTransactionsFiltersFlowBinding(@NonNull FrameLayout rootView,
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
  public static FragmentManagerTransactionsFiltersFlowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerTransactionsFiltersFlowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout root is returned for bind. A non-null parent still supplies the
    // root's layout params, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_manager_transactions_filters_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerTransactionsFiltersFlowBinding bind(@NonNull View rootView) {
    // With only one required id there is no labeled block: a failed lookup throws at once with the
    // resource name, for example ru.evdenia.mobileapp:id/fragmentContainer.
    int id = R.id.fragmentContainer;
    FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentManagerTransactionsFiltersFlowBinding((FrameLayout) rootView,
        fragmentContainer);
  }
}
