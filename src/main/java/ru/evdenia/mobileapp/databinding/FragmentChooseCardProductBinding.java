/*
 * Binds the fragment_choose_card_product layout: a RelativeLayout root with a RadioGroup, a title
 * TextView, a MaterialToolbar, and a next Button with its FrameLayout container. Both inflate
 * forms end in bind, which resolves the five views by id and only then calls the private
 * constructor, so every public field is non-null. If any view is absent, bind throws a
 * NullPointerException naming the first missing id.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.evdenia.mobileapp.R;

public final class FragmentChooseCardProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup cardProductRadioGroup;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final FrameLayout nextButtonContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentChooseCardProductBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup cardProductRadioGroup, @NonNull Button nextButton,
      @NonNull FrameLayout nextButtonContainer, @NonNull TextView titleTextView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cardProductRadioGroup = cardProductRadioGroup;
    this.nextButton = nextButton;
    this.nextButtonContainer = nextButtonContainer;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCardProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCardProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout parameters. Attaching is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_card_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCardProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so if both nextButton and toolbar are absent the message names
    // nextButton and the toolbar is never checked.
    missingId: {
      id = R.id.cardProductRadioGroup;
      RadioGroup cardProductRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardProductRadioGroup == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextButtonContainer;
      FrameLayout nextButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as MaterialToolbar. If the toolbar id sits on a plain Toolbar, the assignment throws
      // ClassCastException instead of breaking out with a missing-view error.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout, even
      // when all five children were found.
      return new FragmentChooseCardProductBinding((RelativeLayout) rootView, cardProductRadioGroup,
          nextButton, nextButtonContainer, titleTextView, toolbar);
    }
    // The numeric id becomes a readable name of the form package:id/nextButton, so the message
    // points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
