/*
 * Binds the theme-feedback layout, a LinearLayout root that holds an error text view, a recycler
 * view of feedback themes, a progress bar and an AppCompat toolbar. inflate builds the tree and
 * hands its root to bind. bind finds each child by id and constructs the binding only when all
 * four exist; otherwise it throws, naming the first id that was not found. Callers use getRoot as
 * the content view and the public final fields to reach the children without further id lookups.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FragmentThemeFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RecyclerView feedbackThemesRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private FragmentThemeFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMessage, @NonNull RecyclerView feedbackThemesRecyclerView,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.feedbackThemesRecyclerView = feedbackThemesRecyclerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root rather than the parent,
    // which bind requires; attaching happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_theme_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The checks run errorMessage, feedbackThemesRecyclerView, progressBar, then toolbar. A null
    // at any step leaves id on that step's value, which the code after the block reports.
    missingId: {
      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.feedbackThemesRecyclerView;
      RecyclerView feedbackThemesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackThemesRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentThemeFeedbackBinding((LinearLayout) rootView, errorMessage,
          feedbackThemesRecyclerView, progressBar, toolbar);
    }
    // A missing view surfaces as a NullPointerException carrying the resource name, so a layout
    // without one of these ids fails at bind time rather than at a later field access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
