/*
 * Binds the fragment_payments_select_card_new layout, whose root is a LinearLayout, to typed
 * references for its button, progress view, card list and toolbar. inflate builds the tree and
 * delegates to bind. bind checks each required child in order and either returns a fully populated
 * instance or throws, naming the first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.payments_ui.view.PpayProgressView;

public final class FragmentPaymentsSelectCardNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  /**
   * Holds the root view itself, assigned by cast in bind rather than found by ID, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final LinearLayout cardsChoiceLayout;

  @NonNull
  public final PpayProgressView progressBar;

  @NonNull
  public final RecyclerView selectCardLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPaymentsSelectCardNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNext, @NonNull LinearLayout cardsChoiceLayout,
      @NonNull PpayProgressView progressBar, @NonNull RecyclerView selectCardLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardsChoiceLayout = cardsChoiceLayout;
    this.progressBar = progressBar;
    this.selectCardLayout = selectCardLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsSelectCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsSelectCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's LayoutParams. Any attach happens explicitly on
    // the next lines, and that requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payments_select_card_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsSelectCardNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root doubles as cardsChoiceLayout and id is not updated. A root of another type throws
      // ClassCastException here, after btn_next has already been found.
      LinearLayout cardsChoiceLayout = (LinearLayout) rootView;

      id = R.id.progressBar;
      PpayProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.select_card_layout;
      RecyclerView selectCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectCardLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four ID lookups have returned non-null views.
      return new FragmentPaymentsSelectCardNewBinding((LinearLayout) rootView, btnNext,
          cardsChoiceLayout, progressBar, selectCardLayout, toolbar);
    }
    // Example: with btn_next present but progressBar absent, id holds R.id.progressBar when the
    // block is left, so the message ends with the name progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
