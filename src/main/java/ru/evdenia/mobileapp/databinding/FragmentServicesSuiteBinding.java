/*
 * Binds the services-suite layout. The bound views are a nested error-layout binding, a progress
 * bar, a recycler view and a toolbar text view, held as final fields beside the SwipeRefreshLayout
 * root. Both inflate overloads end in bind, which is the only caller of the private constructor,
 * so an instance exists only once every lookup has succeeded. The swipeRefreshLayout field and
 * getRoot return the same object, because the layout's root plays that role itself.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class FragmentServicesSuiteBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Built by LayoutServiceErrorBinding.bind on the view found under R.id.layoutServiceError, so
   * that nested layout's own children are checked during this bind as well.
   */
  @NonNull
  public final LayoutServiceErrorBinding layoutServiceError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialTextView toolbar;

  private FragmentServicesSuiteBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutServiceErrorBinding layoutServiceError, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView servicesRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialTextView toolbar) {
    this.rootView = rootView;
    this.layoutServiceError = layoutServiceError;
    this.progressBar = progressBar;
    this.servicesRecyclerView = servicesRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesSuiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesSuiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for it; with attachToRoot
    // false the call returns the layout's own root, which bind needs. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_services_suite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesSuiteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Every failed lookup breaks out of this block with id still set to the id it was searching
    // for. Lookups run in field order, so if both progressBar and toolbar are absent the message
    // names progressBar.
    missingId: {
      id = R.id.layoutServiceError;
      View layoutServiceError = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceError == null) {
        break missingId;
      }
      LayoutServiceErrorBinding binding_layoutServiceError = LayoutServiceErrorBinding.bind(layoutServiceError);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.servicesRecyclerView;
      RecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerView == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because findChildViewById searches only below the
      // root. A root that is not a SwipeRefreshLayout fails here with ClassCastException, not the
      // missing-view message.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar;
      MaterialTextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentServicesSuiteBinding((SwipeRefreshLayout) rootView,
          binding_layoutServiceError, progressBar, servicesRecyclerView, swipeRefreshLayout,
          toolbar);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName turns it into a
    // readable package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
