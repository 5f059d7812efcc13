/*
 * Wraps the fragment_create_request layout. It exposes topic and reason inputs with their input
 * layouts, a file-choosing button and a submit button, a RecyclerView, two text views, a progress
 * bar and a toolbar. Both inflate overloads end in bind. bind resolves each child by ID in the
 * alphabetical order of the field names and throws on the first absent one, so every field of a
 * built instance is non-null.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;

/**
 * Binding implementation for {@code fragment_create_request.xml}.
 */
public final class FragmentCreateRequestBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chooseFileButton;

  @NonNull
  public final Button createRequestButton;

  @NonNull
  public final TextView filesSizeExceededInfoTextView;

  /**
   * Here the ID progressBar is a real ProgressBar. Each binding resolves the ID only within its
   * own root, so the same ID can map to different types in other layouts.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText reasonEditText;

  @NonNull
  public final TextInputLayout reasonInputLayout;

  /**
   * bind only locates this list and attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView requestFilesRecyclerView;

  @NonNull
  public final TextView textSizeLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText topicEditText;

  @NonNull
  public final TextInputLayout topicInputLayout;

  /**
   * Private so that construction goes through bind and its null checks.
   */
  private FragmentCreateRequestBinding(@NonNull LinearLayout rootView,
      @NonNull Button chooseFileButton, @NonNull Button createRequestButton,
      @NonNull TextView filesSizeExceededInfoTextView, @NonNull ProgressBar progressBar,
      @NonNull TextInputEditText reasonEditText, @NonNull TextInputLayout reasonInputLayout,
      @NonNull RecyclerView requestFilesRecyclerView, @NonNull TextView textSizeLabel,
      @NonNull Toolbar toolbar, @NonNull TextInputEditText topicEditText,
      @NonNull TextInputLayout topicInputLayout) {
    this.rootView = rootView;
    this.chooseFileButton = chooseFileButton;
    this.createRequestButton = createRequestButton;
    this.filesSizeExceededInfoTextView = filesSizeExceededInfoTextView;
    this.progressBar = progressBar;
    this.reasonEditText = reasonEditText;
    this.reasonInputLayout = reasonInputLayout;
    this.requestFilesRecyclerView = requestFilesRecyclerView;
    this.textSizeLabel = textSizeLabel;
    this.toolbar = toolbar;
    this.topicEditText = topicEditText;
    this.topicInputLayout = topicInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent set to true calls addView on it,
    // so the parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_create_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRequestBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups follow alphabetical field order. If several views are absent, the exception names
      // the first one in that order: a layout lacking both toolbar and topicEditText reports
      // toolbar.
      id = R.id.chooseFileButton;
      Button chooseFileButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseFileButton == null) {
        break missingId;
      }

      id = R.id.createRequestButton;
      Button createRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (createRequestButton == null) {
        break missingId;
      }

      id = R.id.filesSizeExceededInfoTextView;
      TextView filesSizeExceededInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (filesSizeExceededInfoTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The lookup result is cast to the declared type, so a different widget class under this ID
      // throws ClassCastException instead of reaching the null check.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reasonEditText;
      TextInputEditText reasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditText == null) {
        break missingId;
      }

      id = R.id.reasonInputLayout;
      TextInputLayout reasonInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonInputLayout == null) {
        break missingId;
      }

      id = R.id.requestFilesRecyclerView;
      // A null result here means no descendant of rootView has the list's ID.
      RecyclerView requestFilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (requestFilesRecyclerView == null) {
        break missingId;
      }

      id = R.id.textSizeLabel;
      TextView textSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSizeLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topicEditText;
      TextInputEditText topicEditText = ViewBindings.findChildViewById(rootView, id);
      if (topicEditText == null) {
        break missingId;
      }

      id = R.id.topicInputLayout;
      TextInputLayout topicInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicInputLayout == null) {
        break missingId;
      }

      // Runs only after all lookups succeed. The root cast throws ClassCastException if the top
      // element is not a LinearLayout.
      return new FragmentCreateRequestBinding((LinearLayout) rootView, chooseFileButton,
          createRequestButton, filesSizeExceededInfoTextView, progressBar, reasonEditText,
          reasonInputLayout, requestFilesRecyclerView, textSizeLabel, toolbar, topicEditText,
          topicInputLayout);
    }
    // The resource name comes from the id last assigned before the break, for example the
    // package's id/reasonEditText entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising the error in bind makes a mismatched layout fail as soon as it is bound, not on
    // first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
