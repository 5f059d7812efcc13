/*
 * Binds the services list layout: a ConstraintLayout root with a CircularProgressIndicator, a
 * RecyclerView and a MaterialTextView stored in the field named toolbar. inflate builds
 * R.layout.fragment_services_enter_point and calls bind. bind finds the three ids in order and
 * returns a filled instance, or throws NullPointerException naming the first missing one.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class FragmentServicesEnterPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Material CircularProgressIndicator, unlike the android.widget.ProgressBar that
   * R.id.progressBar denotes in the details and web bindings. Each bind searches only its own
   * root, so the shared id resolves to different classes.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  /**
   * Despite its name this is a MaterialTextView, so only text and view methods apply; the same
   * R.id.toolbar is an appcompat Toolbar in the details and web layouts.
   */
  @NonNull
  public final MaterialTextView toolbar;

  private FragmentServicesEnterPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull RecyclerView servicesRecyclerView, @NonNull MaterialTextView toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.servicesRecyclerView = servicesRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesEnterPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesEnterPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_services_enter_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesEnterPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.servicesRecyclerView;
      RecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If the view under R.id.toolbar is not a MaterialTextView, the assignment throws
      // ClassCastException instead of reaching the null check.
      MaterialTextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentServicesEnterPointBinding((ConstraintLayout) rootView, progressBar,
          servicesRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
