/*
 * Binds the fragment_payments_select_column layout to typed references: the root LinearLayout,
 * which doubles as columnChoiceLayout, a progress view, a column list, a toolbar and three warning
 * views. inflate creates the tree and passes it to bind. bind resolves the children in a fixed
 * order and either returns a fully populated instance or throws a NullPointerException naming the
 * first ID it could not find.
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

public final class FragmentPaymentsSelectColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, so it is always the same object as getRoot().
   */
  @NonNull
  public final LinearLayout columnChoiceLayout;

  @NonNull
  public final PpayProgressView progressBar;

  @NonNull
  public final RecyclerView selectColumnLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView warningAboutOrderBefore;

  @NonNull
  public final TextView warningAboutPistolBefore;

  @NonNull
  public final LinearLayout warningAboutPostpay;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only views it has
   * checked.
   */
  private FragmentPaymentsSelectColumnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout columnChoiceLayout, @NonNull PpayProgressView progressBar,
      @NonNull RecyclerView selectColumnLayout, @NonNull Toolbar toolbar,
      @NonNull TextView warningAboutOrderBefore, @NonNull TextView warningAboutPistolBefore,
      @NonNull LinearLayout warningAboutPostpay) {
    this.rootView = rootView;
    this.columnChoiceLayout = columnChoiceLayout;
    this.progressBar = progressBar;
    this.selectColumnLayout = selectColumnLayout;
    this.toolbar = toolbar;
    this.warningAboutOrderBefore = warningAboutOrderBefore;
    this.warningAboutPistolBefore = warningAboutPistolBefore;
    this.warningAboutPostpay = warningAboutPostpay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsSelectColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsSelectColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's LayoutParams. attachToRoot stays false so the
    // call returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_payments_select_column, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order, so when several are missing, only the first in this
   * sequence appears in the error.
   */
  @NonNull
  public static FragmentPaymentsSelectColumnBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every break follows an assignment to id, so id is always set when control falls out of this
    // block to the error path.
    missingId: {
      // Runs before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any child is searched.
      LinearLayout columnChoiceLayout = (LinearLayout) rootView;

      id = R.id.progressBar;
      PpayProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.select_column_layout;
      RecyclerView selectColumnLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectColumnLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning_about_order_before;
      TextView warningAboutOrderBefore = ViewBindings.findChildViewById(rootView, id);
      if (warningAboutOrderBefore == null) {
        break missingId;
      }

      id = R.id.warning_about_pistol_before;
      TextView warningAboutPistolBefore = ViewBindings.findChildViewById(rootView, id);
      if (warningAboutPistolBefore == null) {
        break missingId;
      }

      id = R.id.warning_about_postpay;
      LinearLayout warningAboutPostpay = ViewBindings.findChildViewById(rootView, id);
      if (warningAboutPostpay == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded.
      return new FragmentPaymentsSelectColumnBinding((LinearLayout) rootView, columnChoiceLayout,
          progressBar, selectColumnLayout, toolbar, warningAboutOrderBefore,
          warningAboutPistolBefore, warningAboutPostpay);
    }
    // Example: if warning_about_postpay were the only absent view, the five lookups before it
    // pass, id holds R.id.warning_about_postpay, and the message carries that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
