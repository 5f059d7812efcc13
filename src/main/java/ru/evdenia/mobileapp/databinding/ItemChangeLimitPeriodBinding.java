/*
 * Binds the item_change_limit_period layout: a ConstraintLayout root with a radio button, a label
 * and a plain view. Both inflate overloads create the tree and delegate to bind. bind finds the
 * children by id, reuses the root as parentLayout, and throws a NullPointerException naming the
 * first missing id. The binding stores only view references and adds no behaviour.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemChangeLimitPeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton limitPeriodRadioButton;

  @NonNull
  public final TextView limitPeriodTextView;

  /**
   * Refers to the same object as rootView. bind fills it from the root rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * Typed as View, so the lookup accepts any widget that carries R.id.view.
   */
  @NonNull
  public final View view;

  private ItemChangeLimitPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton limitPeriodRadioButton, @NonNull TextView limitPeriodTextView,
      @NonNull ConstraintLayout parentLayout, @NonNull View view) {
    this.rootView = rootView;
    this.limitPeriodRadioButton = limitPeriodRadioButton;
    this.limitPeriodTextView = limitPeriodTextView;
    this.parentLayout = parentLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeLimitPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not yet applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeLimitPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row's root rather than parent.
    View root = inflater.inflate(R.layout.item_change_limit_period, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeLimitPeriodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.limit_period_radio_button;
      RadioButton limitPeriodRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (limitPeriodRadioButton == null) {
        // The first failed lookup ends the block. For example, a missing radio button leaves id as
        // R.id.limit_period_radio_button and skips the rest.
        break missingId;
      }

      id = R.id.limit_period_text_view;
      TextView limitPeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (limitPeriodTextView == null) {
        break missingId;
      }

      // Cast after the first two lookups: a non-ConstraintLayout root with both children present
      // throws ClassCastException before R.id.view is checked.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new ItemChangeLimitPeriodBinding((ConstraintLayout) rootView,
          limitPeriodRadioButton, limitPeriodTextView, parentLayout, view);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
