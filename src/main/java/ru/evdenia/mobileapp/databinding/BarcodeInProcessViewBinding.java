/*
 * Binds barcode_in_process_view, a FrameLayout root holding one CircularProgressBar. The inflate
 * overloads pass the inflated root to bind, which looks the progress bar up among the root's
 * children and either returns a binding holding both views or throws if the bar is absent.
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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import ru.evdenia.mobileapp.R;

public final class BarcodeInProcessViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressBar barcodeProgressBar;

  private BarcodeInProcessViewBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressBar barcodeProgressBar) {
    this.rootView = rootView;
    this.barcodeProgressBar = barcodeProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeInProcessViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeInProcessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value instead of the parent, so bind
    // receives the layout itself.
    View root = inflater.inflate(R.layout.barcode_in_process_view, parent, false);
    // Callers that pass true must also pass a non-null parent, because it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeInProcessViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.barcode_progress_bar;
      // A null result leaves the labeled block with id still naming this view, so the exception
      // below can report which view was missing.
      CircularProgressBar barcodeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (barcodeProgressBar == null) {
        break missingId;
      }

      return new BarcodeInProcessViewBinding((FrameLayout) rootView, barcodeProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
