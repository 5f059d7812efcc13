/*
 * Wraps the fragment_anonymous_additional_menu layout: an AccountChooserView from the app plus
 * three LinearLayout children, one of them named additionalMenuRecycler, all under a LinearLayout
 * root. The inflate overloads create the tree and hand it to bind. bind looks up the four children
 * by ID and builds the binding only if every one is present. Otherwise it throws, naming the first
 * missing ID.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.accounts_ui.AccountChooserView;

public final class FragmentAnonymousAdditionalMenuBinding implements ViewBinding {
  /**
   * The private root is returned by getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountChooserView accountChooserView;

  /**
   * additionalMenuRecycler is held as a plain LinearLayout, so the layout must use that class, or
   * a subclass of it, under this ID.
   */
  @NonNull
  public final LinearLayout additionalMenuRecycler;

  @NonNull
  public final LinearLayout openHelpScreenButton;

  @NonNull
  public final LinearLayout openSettingsButton;

  /**
   * Only bind calls this, once it has found all four children.
   */
  private FragmentAnonymousAdditionalMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AccountChooserView accountChooserView, @NonNull LinearLayout additionalMenuRecycler,
      @NonNull LinearLayout openHelpScreenButton, @NonNull LinearLayout openSettingsButton) {
    this.rootView = rootView;
    this.accountChooserView = accountChooserView;
    this.additionalMenuRecycler = additionalMenuRecycler;
    this.openHelpScreenButton = openHelpScreenButton;
    this.openSettingsButton = openSettingsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnonymousAdditionalMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnonymousAdditionalMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to inflate; the root is added by hand below, which keeps the
    // returned view the layout root in either case.
    View root = inflater.inflate(R.layout.fragment_anonymous_additional_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnonymousAdditionalMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A null lookup jumps to the throw with id still set to that lookup's ID; with
    // accountChooserView found and additionalMenuRecycler missing, the message names
    // additionalMenuRecycler.
    missingId: {
      id = R.id.accountChooserView;
      AccountChooserView accountChooserView = ViewBindings.findChildViewById(rootView, id);
      if (accountChooserView == null) {
        break missingId;
      }

      id = R.id.additionalMenuRecycler;
      LinearLayout additionalMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (additionalMenuRecycler == null) {
        break missingId;
      }

      id = R.id.openHelpScreenButton;
      LinearLayout openHelpScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (openHelpScreenButton == null) {
        break missingId;
      }

      id = R.id.openSettingsButton;
      LinearLayout openSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentAnonymousAdditionalMenuBinding((LinearLayout) rootView, accountChooserView,
          additionalMenuRecycler, openHelpScreenButton, openSettingsButton);
    }
    // The ID is converted to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
