/*
 * Keeps typed references to the thirteen required views of the fragment_requests_filters layout:
 * four LinearLayouts, three ImageViews, three TextViews, a Button, a ProgressBar and a Toolbar.
 * The inflate overloads produce the view tree and hand it to bind. bind resolves the children in
 * field-name order and only then calls the private constructor. A built instance therefore never
 * has a null field, and getRoot returns the top LinearLayout.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FragmentRequestsFiltersBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only way to reach it, and it returns the LinearLayout type rather
   * than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyFiltersButton;

  /**
   * One of four LinearLayout fields, along with dateRequestFilter, statusRequestFilter and
   * typeRequestFilter. bind requires the view with each of these IDs to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout authorRequestFilter;

  @NonNull
  public final TextView clearFilterLink;

  @NonNull
  public final TextView countSelectedFiltersTextView;

  @NonNull
  public final LinearLayout dateRequestFilter;

  /**
   * The three hasSelected fields are ImageViews. bind fails with ClassCastException if a view with
   * one of these IDs has another type.
   */
  @NonNull
  public final ImageView hasSelectedAuthorRequestFilter;

  @NonNull
  public final ImageView hasSelectedStatusRequestFilter;

  @NonNull
  public final ImageView hasSelectedTypeRequestFilter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView selectedDatePeriod;

  @NonNull
  public final LinearLayout statusRequestFilter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout typeRequestFilter;

  /**
   * Takes all fourteen views already resolved. Only bind calls it.
   */
  private FragmentRequestsFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyFiltersButton, @NonNull LinearLayout authorRequestFilter,
      @NonNull TextView clearFilterLink, @NonNull TextView countSelectedFiltersTextView,
      @NonNull LinearLayout dateRequestFilter,
      @NonNull ImageView hasSelectedAuthorRequestFilter,
      @NonNull ImageView hasSelectedStatusRequestFilter,
      @NonNull ImageView hasSelectedTypeRequestFilter, @NonNull ProgressBar progressBar,
      @NonNull TextView selectedDatePeriod, @NonNull LinearLayout statusRequestFilter,
      @NonNull Toolbar toolbar, @NonNull LinearLayout typeRequestFilter) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.authorRequestFilter = authorRequestFilter;
    this.clearFilterLink = clearFilterLink;
    this.countSelectedFiltersTextView = countSelectedFiltersTextView;
    this.dateRequestFilter = dateRequestFilter;
    this.hasSelectedAuthorRequestFilter = hasSelectedAuthorRequestFilter;
    this.hasSelectedStatusRequestFilter = hasSelectedStatusRequestFilter;
    this.hasSelectedTypeRequestFilter = hasSelectedTypeRequestFilter;
    this.progressBar = progressBar;
    this.selectedDatePeriod = selectedDatePeriod;
    this.statusRequestFilter = statusRequestFilter;
    this.toolbar = toolbar;
    this.typeRequestFilter = typeRequestFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestsFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, which yields a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestsFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view instead of parent, which bind
    // casts. The parent only contributes layout params. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_requests_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestsFiltersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id and then searches, and any null breaks out of the labeled block with id
    // naming the missing view. For example, a layout lacking only typeRequestFilter passes twelve
    // lookups before the thirteenth breaks.
    missingId: {
      id = R.id.applyFiltersButton;
      Button applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.authorRequestFilter;
      LinearLayout authorRequestFilter = ViewBindings.findChildViewById(rootView, id);
      if (authorRequestFilter == null) {
        break missingId;
      }

      id = R.id.clearFilterLink;
      TextView clearFilterLink = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterLink == null) {
        break missingId;
      }

      id = R.id.countSelectedFiltersTextView;
      TextView countSelectedFiltersTextView = ViewBindings.findChildViewById(rootView, id);
      if (countSelectedFiltersTextView == null) {
        break missingId;
      }

      id = R.id.dateRequestFilter;
      LinearLayout dateRequestFilter = ViewBindings.findChildViewById(rootView, id);
      if (dateRequestFilter == null) {
        break missingId;
      }

      // A lookup returns null only when no view with the ID exists under rootView, so a view that
      // is merely hidden still passes.
      id = R.id.hasSelectedAuthorRequestFilter;
      ImageView hasSelectedAuthorRequestFilter = ViewBindings.findChildViewById(rootView, id);
      if (hasSelectedAuthorRequestFilter == null) {
        break missingId;
      }

      id = R.id.hasSelectedStatusRequestFilter;
      ImageView hasSelectedStatusRequestFilter = ViewBindings.findChildViewById(rootView, id);
      if (hasSelectedStatusRequestFilter == null) {
        break missingId;
      }

      id = R.id.hasSelectedTypeRequestFilter;
      ImageView hasSelectedTypeRequestFilter = ViewBindings.findChildViewById(rootView, id);
      if (hasSelectedTypeRequestFilter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectedDatePeriod;
      TextView selectedDatePeriod = ViewBindings.findChildViewById(rootView, id);
      if (selectedDatePeriod == null) {
        break missingId;
      }

      id = R.id.statusRequestFilter;
      LinearLayout statusRequestFilter = ViewBindings.findChildViewById(rootView, id);
      if (statusRequestFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typeRequestFilter;
      LinearLayout typeRequestFilter = ViewBindings.findChildViewById(rootView, id);
      if (typeRequestFilter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // every lookup has succeeded.
      return new FragmentRequestsFiltersBinding((LinearLayout) rootView, applyFiltersButton,
          authorRequestFilter, clearFilterLink, countSelectedFiltersTextView, dateRequestFilter,
          hasSelectedAuthorRequestFilter, hasSelectedStatusRequestFilter,
          hasSelectedTypeRequestFilter, progressBar, selectedDatePeriod, statusRequestFilter,
          toolbar, typeRequestFilter);
    }
    // The NullPointerException message gives the resource name in package:type/entry form rather
    // than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
