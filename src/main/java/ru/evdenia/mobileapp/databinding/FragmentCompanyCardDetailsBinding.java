/*
 * Binds the card details layout, rooted in a LinearLayout, to ten typed views. These include the
 * app's CardDetailsView and LimitsView, a SwipeRefreshLayout, a ShimmerFrameLayout and three
 * buttons. The inflate overloads produce a root view and hand it to bind, which resolves the ten
 * IDs one after another and constructs the binding only if none is missing. Code using the fields
 * can rely on them being non-null, because construction is unreachable otherwise.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsView;
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsView;

public final class FragmentCompanyCardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardDetailsView cardDetailsView;

  @NonNull
  public final Button changeLimitsButton;

  /**
   * Declared as NestedScrollView, so the view under R.id.content must be that class or a subclass.
   */
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final LimitsView limitsView;

  /**
   * Typed as TextView, unlike the other three button fields, so the layout may use a plain
   * TextView for it.
   */
  @NonNull
  public final TextView openNotesButton;

  @NonNull
  public final Button openSettingsButton;

  @NonNull
  public final Button openTransactionsButton;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, which passes the cast root and the ten views in parameter order.
   */
  private FragmentCompanyCardDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CardDetailsView cardDetailsView, @NonNull Button changeLimitsButton,
      @NonNull NestedScrollView content, @NonNull LimitsView limitsView,
      @NonNull TextView openNotesButton, @NonNull Button openSettingsButton,
      @NonNull Button openTransactionsButton, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardDetailsView = cardDetailsView;
    this.changeLimitsButton = changeLimitsButton;
    this.content = content;
    this.limitsView = limitsView;
    this.openNotesButton = openNotesButton;
    this.openSettingsButton = openSettingsButton;
    this.openTransactionsButton = openTransactionsButton;
    this.shimmerLayout = shimmerLayout;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false returns the layout root and lets parent-specific layout
    // params apply. The next lines do the attaching and need a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_company_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyCardDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id before searching, so when a break leaves this block, id names the
    // first missing view. If shimmerLayout were absent, for example, swipeToRefresh and toolbar
    // would not be looked up.
    missingId: {
      id = R.id.cardDetailsView;
      // ViewBindings.findChildViewById searches below the root; a found view of the wrong class
      // fails with ClassCastException at this assignment.
      CardDetailsView cardDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsView == null) {
        break missingId;
      }

      id = R.id.changeLimitsButton;
      Button changeLimitsButton = ViewBindings.findChildViewById(rootView, id);
      if (changeLimitsButton == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.limitsView;
      LimitsView limitsView = ViewBindings.findChildViewById(rootView, id);
      if (limitsView == null) {
        break missingId;
      }

      id = R.id.openNotesButton;
      TextView openNotesButton = ViewBindings.findChildViewById(rootView, id);
      if (openNotesButton == null) {
        break missingId;
      }

      id = R.id.openSettingsButton;
      Button openSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      id = R.id.openTransactionsButton;
      Button openTransactionsButton = ViewBindings.findChildViewById(rootView, id);
      if (openTransactionsButton == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new FragmentCompanyCardDetailsBinding((LinearLayout) rootView, cardDetailsView,
          changeLimitsButton, content, limitsView, openNotesButton, openSettingsButton,
          openTransactionsButton, shimmerLayout, swipeToRefresh, toolbar);
    }
    // getResourceName gives the full form, for example "ru.evdenia.mobileapp:id/toolbar", so
    // the message shows the package as well as the ID name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so callers catching another exception type
    // will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
