/*
 * Binds an editable limit item layout: a FrameLayout root with ten child views, among them a name
 * text view, a flexbox container, left and right value text views with their labels, a linear
 * progress indicator, and two views named as change and remove buttons. inflate turns the layout
 * resource into a view tree, optionally attaches it to a parent and passes the root to bind. bind
 * finds every child by ID and builds the holder in one step, so a holder exists only when all ten
 * were found; otherwise bind throws.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.evdenia.mobileapp.R;

public final class LayoutEditableLimitItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it; getRoot hands out this same instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView changeLimitButton;

  @NonNull
  public final TextView leftValueLabel;

  @NonNull
  public final TextView leftValueTextView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final FlexboxLayout namesContainer;

  @NonNull
  public final LinearProgressIndicator remnantsProgress;

  /**
   * Declared as a LinearLayout while changeLimitButton is a TextView, so callers work with each
   * through that container or text view API rather than a Button's.
   */
  @NonNull
  public final LinearLayout removeLimitButton;

  @NonNull
  public final TextView rightValueLabel;

  @NonNull
  public final TextView rightValueTextView;

  private LayoutEditableLimitItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView changeLimitButton, @NonNull TextView leftValueLabel,
      @NonNull TextView leftValueTextView, @NonNull LinearLayout mainView,
      @NonNull TextView nameTextView, @NonNull FlexboxLayout namesContainer,
      @NonNull LinearProgressIndicator remnantsProgress, @NonNull LinearLayout removeLimitButton,
      @NonNull TextView rightValueLabel, @NonNull TextView rightValueTextView) {
    this.rootView = rootView;
    this.changeLimitButton = changeLimitButton;
    this.leftValueLabel = leftValueLabel;
    this.leftValueTextView = leftValueTextView;
    this.mainView = mainView;
    this.nameTextView = nameTextView;
    this.namesContainer = namesContainer;
    this.remnantsProgress = remnantsProgress;
    this.removeLimitButton = removeLimitButton;
    this.rightValueLabel = rightValueLabel;
    this.rightValueTextView = rightValueTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditableLimitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached and the root gets no layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditableLimitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params; attachToRoot false keeps the return
    // value the inflated FrameLayout rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_editable_limit_item, parent, false);
    // Attachment is done by hand after inflating; a true flag with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditableLimitItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several children are missing only the first
      // in the sequence is named; changeLimitButton, checked first, wins over all others.
      id = R.id.changeLimitButton;
      TextView changeLimitButton = ViewBindings.findChildViewById(rootView, id);
      if (changeLimitButton == null) {
        break missingId;
      }

      id = R.id.leftValueLabel;
      TextView leftValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftValueLabel == null) {
        break missingId;
      }

      id = R.id.leftValueTextView;
      TextView leftValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftValueTextView == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.namesContainer;
      FlexboxLayout namesContainer = ViewBindings.findChildViewById(rootView, id);
      if (namesContainer == null) {
        break missingId;
      }

      id = R.id.remnantsProgress;
      LinearProgressIndicator remnantsProgress = ViewBindings.findChildViewById(rootView, id);
      if (remnantsProgress == null) {
        break missingId;
      }

      id = R.id.removeLimitButton;
      LinearLayout removeLimitButton = ViewBindings.findChildViewById(rootView, id);
      if (removeLimitButton == null) {
        break missingId;
      }

      id = R.id.rightValueLabel;
      TextView rightValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightValueLabel == null) {
        break missingId;
      }

      id = R.id.rightValueTextView;
      TextView rightValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightValueTextView == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views; the root cast throws
      // ClassCastException if the layout's top view is not a FrameLayout.
      return new LayoutEditableLimitItemBinding((FrameLayout) rootView, changeLimitButton,
          leftValueLabel, leftValueTextView, mainView, nameTextView, namesContainer,
          remnantsProgress, removeLimitButton, rightValueLabel, rightValueTextView);
    }
    // id still holds the ID whose lookup failed; for example, if mainView is absent after three
    // successful lookups, id equals R.id.mainView and getResourceName yields a name ending in
    // id/mainView.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see any missing child as a NullPointerException carrying that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
