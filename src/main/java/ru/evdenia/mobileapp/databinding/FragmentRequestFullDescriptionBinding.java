/*
 * Keeps typed references to the text view and toolbar of the fragment_request_full_description
 * layout, so callers skip repeated ID lookups. Both inflate overloads build the view tree and pass
 * it to bind, which finds each required child and then calls the private constructor. bind also
 * works on its own, on a tree inflated elsewhere. The references are final, so one instance stays
 * tied to one tree.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FragmentRequestFullDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView requestDescriptionTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentRequestFullDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requestDescriptionTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.requestDescriptionTextView = requestDescriptionTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestFullDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestFullDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than parent, and bind
    // needs that view. Attaching with attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_request_full_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestFullDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the first missing ID, and the
    // exception below names it.
    missingId: {
      id = R.id.requestDescriptionTextView;
      TextView requestDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentRequestFullDescriptionBinding((LinearLayout) rootView,
          requestDescriptionTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
