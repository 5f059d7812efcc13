/*
 * Gives typed access to the views of the fines history layout, whose root is a ConstraintLayout.
 * inflate loads R.layout.fragment_fines_history and passes it to bind. bind looks up fourteen
 * child views by id in a fixed order, then either constructs the binding with all of them or
 * throws naming the first id it could not find. The fields include two separate ProgressBar views
 * and a second ConstraintLayout besides the root. All fields are final and set once.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.evdenia.mobileapp.R;

public final class FragmentFinesHistoryBinding implements ViewBinding {
  /**
   * Private root, returned typed as ConstraintLayout by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final ImageView clearSearchInputButton;

  /**
   * Looked up by id under the root and held apart from rootView; both are ConstraintLayout, so
   * getRoot and this field must not be mixed up.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayoutCompat emptyResultLayout;

  /**
   * Typed as LinearLayout rather than as a button, so only ViewGroup and View members are
   * available without a cast.
   */
  @NonNull
  public final LinearLayout finesFilterButton;

  @NonNull
  public final RecyclerView finesRecyclerView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final LinearLayoutCompat layoutProgressBar;

  @NonNull
  public final TextView orderByTextView;

  /**
   * Separate from bottomProgressBar; each has its own id and its own lookup, so both must exist in
   * the layout.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton resetFilterButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView selectedFiltersCountTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller and passes only non-null views it found under the root.
   */
  private FragmentFinesHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar bottomProgressBar, @NonNull ImageView clearSearchInputButton,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayoutCompat emptyResultLayout, @NonNull LinearLayout finesFilterButton,
      @NonNull RecyclerView finesRecyclerView, @NonNull FrameLayout frameLayout2,
      @NonNull LinearLayoutCompat layoutProgressBar, @NonNull TextView orderByTextView,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton resetFilterButton,
      @NonNull EditText searchInput, @NonNull TextView selectedFiltersCountTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomProgressBar = bottomProgressBar;
    this.clearSearchInputButton = clearSearchInputButton;
    this.constraintLayout = constraintLayout;
    this.emptyResultLayout = emptyResultLayout;
    this.finesFilterButton = finesFilterButton;
    this.finesRecyclerView = finesRecyclerView;
    this.frameLayout2 = frameLayout2;
    this.layoutProgressBar = layoutProgressBar;
    this.orderByTextView = orderByTextView;
    this.progressBar = progressBar;
    this.resetFilterButton = resetFilterButton;
    this.searchInput = searchInput;
    this.selectedFiltersCountTextView = selectedFiltersCountTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static FragmentFinesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_fines_history, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException; if bind then throws, root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout passes every lookup and then fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static FragmentFinesHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // id is set before every lookup, so the failing id is kept when the block is left. For
      // example, with both searchInput and toolbar absent, the error names searchInput, which
      // comes first in this order.
      id = R.id.bottomProgressBar;
      ProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.clearSearchInputButton;
      ImageView clearSearchInputButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchInputButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.emptyResultLayout;
      LinearLayoutCompat emptyResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultLayout == null) {
        break missingId;
      }

      id = R.id.finesFilterButton;
      LinearLayout finesFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (finesFilterButton == null) {
        break missingId;
      }

      id = R.id.finesRecyclerView;
      RecyclerView finesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (finesRecyclerView == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.layoutProgressBar;
      LinearLayoutCompat layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      id = R.id.orderByTextView;
      TextView orderByTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderByTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resetFilterButton;
      MaterialButton resetFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterButton == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.selectedFiltersCountTextView;
      TextView selectedFiltersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedFiltersCountTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views.
      return new FragmentFinesHistoryBinding((ConstraintLayout) rootView, bottomProgressBar,
          clearSearchInputButton, constraintLayout, emptyResultLayout, finesFilterButton,
          finesRecyclerView, frameLayout2, layoutProgressBar, orderByTextView, progressBar,
          resetFilterButton, searchInput, selectedFiltersCountTextView, toolbar);
    }
    // Resolves the id to its resource name for the message; getResourceName throws
    // Resources.NotFoundException if these resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
