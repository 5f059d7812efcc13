/*
 * Wraps the card-limits layout, a LinearLayout root, in a holder for card details, product text, a
 * virtual-card marker, a limits view, a shimmer layout and a toolbar, plus cardsChoiceLayout,
 * which is the root itself. inflate builds the tree and hands its root to bind. bind looks up six
 * views by ID and throws, naming the first missing one, before any holder exists.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsView;

public final class FragmentPaymentsCardLimitsBinding implements ViewBinding {
  /**
   * Same object as cardsChoiceLayout; both come from the one root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardDetails;

  @NonNull
  public final TextView cardProduct;

  /**
   * Filled from the root, not found as a child, so it and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout cardsChoiceLayout;

  @NonNull
  public final TextView isVirtualIcon;

  @NonNull
  public final LimitsView limitsView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it, after its null checks.
   */
  private FragmentPaymentsCardLimitsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardDetails, @NonNull TextView cardProduct,
      @NonNull LinearLayout cardsChoiceLayout, @NonNull TextView isVirtualIcon,
      @NonNull LimitsView limitsView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardDetails = cardDetails;
    this.cardProduct = cardProduct;
    this.cardsChoiceLayout = cardsChoiceLayout;
    this.isVirtualIcon = isVirtualIcon;
    this.limitsView = limitsView;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsCardLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsCardLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_payments_card_limits, parent, false);
    // parent has to be non-null for attachToParent true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsCardLimitsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cardDetails;
      LinearLayout cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.cardProduct;
      TextView cardProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardProduct == null) {
        break missingId;
      }

      // No lookup, so this step cannot fail and id stays at cardProduct's ID.
      LinearLayout cardsChoiceLayout = (LinearLayout) rootView;

      id = R.id.isVirtualIcon;
      TextView isVirtualIcon = ViewBindings.findChildViewById(rootView, id);
      if (isVirtualIcon == null) {
        break missingId;
      }

      id = R.id.limitsView;
      // The view under this ID must be a LimitsView, or the assignment throws ClassCastException.
      LimitsView limitsView = ViewBindings.findChildViewById(rootView, id);
      if (limitsView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // Likewise must be a ShimmerFrameLayout.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root is passed twice, as root and as
      // cardsChoiceLayout.
      return new FragmentPaymentsCardLimitsBinding((LinearLayout) rootView, cardDetails, cardProduct,
          cardsChoiceLayout, isVirtualIcon, limitsView, shimmerLayout, toolbar);
    }
    // id holds the failed lookup's ID; e.g. with limitsView and toolbar both missing, limitsView
    // is reported because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
