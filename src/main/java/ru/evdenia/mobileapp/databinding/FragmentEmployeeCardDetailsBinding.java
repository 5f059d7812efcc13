/*
 * Binds the eight named views of the employee card details layout, rooted at a LinearLayout, to
 * typed final fields. The two inflate methods create the tree from
 * R.layout.fragment_employee_card_details and pass it to bind. bind finds each child by id in a
 * fixed order and calls the private constructor only when all eight are present; otherwise it
 * throws a NullPointerException naming the first absent id. Two fields use the app's own classes
 * CardDetailsView and LimitsView, so the layout must place views of those classes at those ids.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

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

public final class FragmentEmployeeCardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CardDetailsView; a view of another class at R.id.cardDetailsView makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final CardDetailsView cardDetailsView;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final LimitsView limitsView;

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

  private FragmentEmployeeCardDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CardDetailsView cardDetailsView, @NonNull NestedScrollView content,
      @NonNull LimitsView limitsView, @NonNull Button openSettingsButton,
      @NonNull Button openTransactionsButton, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardDetailsView = cardDetailsView;
    this.content = content;
    this.limitsView = limitsView;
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
  public static FragmentEmployeeCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root expected by bind, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_employee_card_details, parent, false);
    if (attachToParent) {
      // Adding here, after inflation, keeps the parent's layout parameters applied; parent must be
      // non-null in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeCardDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Eight lookups run in the order the fields are declared, and the first that returns null ends
    // the block.
    missingId: {
      id = R.id.cardDetailsView;
      CardDetailsView cardDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsView == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.limitsView;
      // LimitsView is likewise an app class, so the same type requirement holds for
      // R.id.limitsView.
      LimitsView limitsView = ViewBindings.findChildViewById(rootView, id);
      if (limitsView == null) {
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

      // Only this cast ties the binding to a LinearLayout root; another root class throws
      // ClassCastException.
      return new FragmentEmployeeCardDetailsBinding((LinearLayout) rootView, cardDetailsView,
          content, limitsView, openSettingsButton, openTransactionsButton, shimmerLayout,
          swipeToRefresh, toolbar);
    }
    // With, say, swipeToRefresh absent and the six earlier views found, this reports the full
    // resource name of R.id.swipeToRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
