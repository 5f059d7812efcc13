/*
 * Gives typed access to the fragment_manager_purchases layout's root LinearLayout, its purchases
 * RecyclerView and its Toolbar. Either inflate overload inflates the layout and hands the root to
 * bind. bind finds the RecyclerView, then the Toolbar, by id, and only then calls the private
 * constructor, so both public fields are always non-null.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FragmentManagerPurchasesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView purchasesRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentManagerPurchasesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView purchasesRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.purchasesRecyclerView = purchasesRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagerPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params without attaching
    // the view. addView then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manager_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerPurchasesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If purchasesRecyclerView is missing, the break leaves id at R.id.purchasesRecyclerView and
    // the toolbar lookup never runs.
    missingId: {
      id = R.id.purchasesRecyclerView;
      RecyclerView purchasesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (purchasesRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentManagerPurchasesBinding((LinearLayout) rootView, purchasesRecyclerView,
          toolbar);
    }
    // Builds a readable name such as ru.evdenia.mobileapp:id/toolbar for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
