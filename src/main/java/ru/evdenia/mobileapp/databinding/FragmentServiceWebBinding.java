/*
 * Binds the web screen layout: a ConstraintLayout root holding a Toolbar, a WebView, a ProgressBar
 * and an included error sub-layout. inflate builds R.layout.fragment_service_web and passes the
 * root to bind. bind finds the four ids in order and wraps the error include in
 * LayoutServiceErrorBinding. It returns an instance whose fields are all set, or throws
 * NullPointerException naming the first missing id.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FragmentServiceWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same binding class as FragmentServiceDetailsBinding.layoutServiceError, bound here from the
   * view with id R.id.layoutLoadingError; reach the included views through its fields.
   */
  @NonNull
  public final LayoutServiceErrorBinding layoutLoadingError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private FragmentServiceWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutServiceErrorBinding layoutLoadingError, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutLoadingError = layoutLoadingError;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The layout root, never the parent, is
   * what reaches bind, because the inflater is told not to attach.
   */
  @NonNull
  public static FragmentServiceWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutLoadingError;
      View layoutLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingError == null) {
        break missingId;
      }
      // Any exception from the nested bind surfaces here, before progressBar, toolbar and webView
      // are looked up.
      LayoutServiceErrorBinding binding_layoutLoadingError = LayoutServiceErrorBinding.bind(layoutLoadingError);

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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another class fails with
      // ClassCastException only after all four lookups have passed.
      return new FragmentServiceWebBinding((ConstraintLayout) rootView, binding_layoutLoadingError,
          progressBar, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
