/*
 * Wraps the view tree of the service details layout and exposes its 33 named child views as typed
 * final fields. A caller gets an instance in one of two ways. It can call inflate, which builds
 * the tree from R.layout.fragment_service_details and hands the root to bind. Or it can call bind
 * directly on a tree it already has. bind looks up each id under the root in a fixed order, turns
 * the four included sub-layouts into their own binding objects, and then either returns a fully
 * populated instance or throws NullPointerException naming the first id it could not find. getRoot
 * returns the top LinearLayoutCompat.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

/**
 * Instances only hold references: every field is final and is set once by the private constructor,
 * so bind (directly or through inflate) is the only way to obtain one.
 */
public final class FragmentServiceDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed LinearLayoutCompat because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat advantagesContainer;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast; the same
   * holds for the two separator fields below.
   */
  @NonNull
  public final View backgroundServiceImage;

  /**
   * Holds the binding object of an included sub-layout, not a View: its own getRoot gives the view
   * found under R.id.badgeServiceLayout, and its fields give that sub-layout's children.
   */
  @NonNull
  public final LayoutServiceBadgeBinding badgeServiceLayout;

  @NonNull
  public final MaterialButton buttonOpenRequest;

  @NonNull
  public final MaterialButton buttonSendRequest;

  @NonNull
  public final MaterialTextView descriptionServiceTextView;

  @NonNull
  public final ShapeableImageView iconConnectHelpServiceImageView;

  @NonNull
  public final ShapeableImageView iconOpenMap;

  @NonNull
  public final ShapeableImageView iconStatusConnectServiceImageView;

  @NonNull
  public final ShapeableImageView iconUseServiceServiceImageView;

  @NonNull
  public final ShapeableImageView imageServiceImageView;

  @NonNull
  public final LinearLayoutCompat layoutBackgroundServiceError;

  @NonNull
  public final LinearLayoutCompat layoutButton;

  @NonNull
  public final LinearLayoutCompat layoutConnectHelpService;

  @NonNull
  public final LinearLayoutCompat layoutOpenMap;

  @NonNull
  public final LinearLayoutCompat layoutProgressBar;

  /**
   * The field is named after the id R.id.layoutServiceBanner, but the view under that id is bound
   * with LayoutServiceEventBinding, so the names differ between the id and the binding class.
   */
  @NonNull
  public final LayoutServiceEventBinding layoutServiceBanner;

  /**
   * Same binding class as FragmentServiceWebBinding.layoutLoadingError, so code written against
   * LayoutServiceErrorBinding can serve both screens.
   */
  @NonNull
  public final LayoutServiceErrorBinding layoutServiceError;

  @NonNull
  public final LayoutServicePromotionBinding layoutServicePromotion;

  @NonNull
  public final LinearLayoutCompat layoutUseService;

  @NonNull
  public final MaterialTextView nameServiceTextView;

  /**
   * android.widget.ProgressBar here, while the field bound to R.id.progressBar in
   * FragmentServicesEnterPointBinding is a CircularProgressIndicator.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View separatorConnectHelpService;

  @NonNull
  public final View separatorUseService;

  @NonNull
  public final MaterialTextView statusConnectServiceTextView;

  @NonNull
  public final MaterialTextView textConnectHelpServiceTextView;

  @NonNull
  public final MaterialTextView textOpenMap;

  @NonNull
  public final MaterialTextView textUseServiceServiceTextView;

  @NonNull
  public final MaterialTextView textUserNotVerified;

  @NonNull
  public final MaterialTextView titleAdvantageServiceTextView;

  @NonNull
  public final MaterialTextView toggleAdvantagesTextView;

  @NonNull
  public final MaterialTextView toggleDescriptionTextView;

  /**
   * The appcompat Toolbar class, not android.widget.Toolbar; a lookup that finds the other class
   * under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentServiceDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat advantagesContainer, @NonNull View backgroundServiceImage,
      @NonNull LayoutServiceBadgeBinding badgeServiceLayout,
      @NonNull MaterialButton buttonOpenRequest, @NonNull MaterialButton buttonSendRequest,
      @NonNull MaterialTextView descriptionServiceTextView,
      @NonNull ShapeableImageView iconConnectHelpServiceImageView,
      @NonNull ShapeableImageView iconOpenMap,
      @NonNull ShapeableImageView iconStatusConnectServiceImageView,
      @NonNull ShapeableImageView iconUseServiceServiceImageView,
      @NonNull ShapeableImageView imageServiceImageView,
      @NonNull LinearLayoutCompat layoutBackgroundServiceError,
      @NonNull LinearLayoutCompat layoutButton,
      @NonNull LinearLayoutCompat layoutConnectHelpService,
      @NonNull LinearLayoutCompat layoutOpenMap, @NonNull LinearLayoutCompat layoutProgressBar,
      @NonNull LayoutServiceEventBinding layoutServiceBanner,
      @NonNull LayoutServiceErrorBinding layoutServiceError,
      @NonNull LayoutServicePromotionBinding layoutServicePromotion,
      @NonNull LinearLayoutCompat layoutUseService, @NonNull MaterialTextView nameServiceTextView,
      @NonNull ProgressBar progressBar, @NonNull View separatorConnectHelpService,
      @NonNull View separatorUseService, @NonNull MaterialTextView statusConnectServiceTextView,
      @NonNull MaterialTextView textConnectHelpServiceTextView,
      @NonNull MaterialTextView textOpenMap,
      @NonNull MaterialTextView textUseServiceServiceTextView,
      @NonNull MaterialTextView textUserNotVerified,
      @NonNull MaterialTextView titleAdvantageServiceTextView,
      @NonNull MaterialTextView toggleAdvantagesTextView,
      @NonNull MaterialTextView toggleDescriptionTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.advantagesContainer = advantagesContainer;
    this.backgroundServiceImage = backgroundServiceImage;
    this.badgeServiceLayout = badgeServiceLayout;
    this.buttonOpenRequest = buttonOpenRequest;
    this.buttonSendRequest = buttonSendRequest;
    this.descriptionServiceTextView = descriptionServiceTextView;
    this.iconConnectHelpServiceImageView = iconConnectHelpServiceImageView;
    this.iconOpenMap = iconOpenMap;
    this.iconStatusConnectServiceImageView = iconStatusConnectServiceImageView;
    this.iconUseServiceServiceImageView = iconUseServiceServiceImageView;
    this.imageServiceImageView = imageServiceImageView;
    this.layoutBackgroundServiceError = layoutBackgroundServiceError;
    this.layoutButton = layoutButton;
    this.layoutConnectHelpService = layoutConnectHelpService;
    this.layoutOpenMap = layoutOpenMap;
    this.layoutProgressBar = layoutProgressBar;
    this.layoutServiceBanner = layoutServiceBanner;
    this.layoutServiceError = layoutServiceError;
    this.layoutServicePromotion = layoutServicePromotion;
    this.layoutUseService = layoutUseService;
    this.nameServiceTextView = nameServiceTextView;
    this.progressBar = progressBar;
    this.separatorConnectHelpService = separatorConnectHelpService;
    this.separatorUseService = separatorUseService;
    this.statusConnectServiceTextView = statusConnectServiceTextView;
    this.textConnectHelpServiceTextView = textConnectHelpServiceTextView;
    this.textOpenMap = textOpenMap;
    this.textUseServiceServiceTextView = textUseServiceServiceTextView;
    this.textUserNotVerified = textUserNotVerified;
    this.titleAdvantageServiceTextView = titleAdvantageServiceTextView;
    this.toggleAdvantagesTextView = toggleAdvantagesTextView;
    this.toggleDescriptionTextView = toggleDescriptionTextView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that was passed to bind, or that inflate built, already cast to
   * LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no LayoutParams from a container and is attached nowhere; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only so the inflater can turn the root's layout_ attributes into
   * LayoutParams; attaching is decided by attachToParent alone.
   */
  @NonNull
  public static FragmentServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When LayoutInflater.inflate attaches, it returns the
    // parent instead of the new root, which bind would then search and cast wrongly.
    View root = inflater.inflate(R.layout.fragment_service_details, parent, false);
    // With attachToParent true, parent must be non-null; otherwise parent.addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all 33 ids. Lookups run in field order and stop at the
   * first failure, so for a tree missing both buttonOpenRequest and toolbar, the exception names
   * only buttonOpenRequest.
   */
  @NonNull
  public static FragmentServiceDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each generic lookup result is cast to the declared local type at assignment. If a view of
      // another class sits under the id, this throws ClassCastException here rather than reaching
      // the null check.
      id = R.id.advantagesContainer;
      LinearLayoutCompat advantagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (advantagesContainer == null) {
        break missingId;
      }

      id = R.id.backgroundServiceImage;
      View backgroundServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundServiceImage == null) {
        break missingId;
      }

      id = R.id.badgeServiceLayout;
      // Included sub-layouts are looked up as plain View, because their own binding class does the
      // typed work on them.
      View badgeServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeServiceLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any exception from the nested bind propagates
      // from here, and buttonOpenRequest and later ids are never checked.
      LayoutServiceBadgeBinding binding_badgeServiceLayout = LayoutServiceBadgeBinding.bind(badgeServiceLayout);

      id = R.id.buttonOpenRequest;
      MaterialButton buttonOpenRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenRequest == null) {
        break missingId;
      }

      id = R.id.buttonSendRequest;
      MaterialButton buttonSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendRequest == null) {
        break missingId;
      }

      id = R.id.descriptionServiceTextView;
      MaterialTextView descriptionServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionServiceTextView == null) {
        break missingId;
      }

      id = R.id.iconConnectHelpServiceImageView;
      ShapeableImageView iconConnectHelpServiceImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconConnectHelpServiceImageView == null) {
        break missingId;
      }

      id = R.id.iconOpenMap;
      ShapeableImageView iconOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (iconOpenMap == null) {
        break missingId;
      }

      id = R.id.iconStatusConnectServiceImageView;
      ShapeableImageView iconStatusConnectServiceImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconStatusConnectServiceImageView == null) {
        break missingId;
      }

      id = R.id.iconUseServiceServiceImageView;
      ShapeableImageView iconUseServiceServiceImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconUseServiceServiceImageView == null) {
        break missingId;
      }

      id = R.id.imageServiceImageView;
      ShapeableImageView imageServiceImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageServiceImageView == null) {
        break missingId;
      }

      id = R.id.layoutBackgroundServiceError;
      LinearLayoutCompat layoutBackgroundServiceError = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundServiceError == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayoutCompat layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutConnectHelpService;
      LinearLayoutCompat layoutConnectHelpService = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectHelpService == null) {
        break missingId;
      }

      id = R.id.layoutOpenMap;
      LinearLayoutCompat layoutOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenMap == null) {
        break missingId;
      }

      id = R.id.layoutProgressBar;
      LinearLayoutCompat layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      id = R.id.layoutServiceBanner;
      View layoutServiceBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceBanner == null) {
        break missingId;
      }
      // The view found under R.id.layoutServiceBanner is handed to LayoutServiceEventBinding; a
      // change to that include must match this binding class, not one named after the id.
      LayoutServiceEventBinding binding_layoutServiceBanner = LayoutServiceEventBinding.bind(layoutServiceBanner);

      id = R.id.layoutServiceError;
      View layoutServiceError = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceError == null) {
        break missingId;
      }
      // Wraps the included error sub-layout; like the other includes, its bind runs in sequence,
      // so its failures come before any lookup that follows.
      LayoutServiceErrorBinding binding_layoutServiceError = LayoutServiceErrorBinding.bind(layoutServiceError);

      id = R.id.layoutServicePromotion;
      View layoutServicePromotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutServicePromotion == null) {
        break missingId;
      }
      LayoutServicePromotionBinding binding_layoutServicePromotion = LayoutServicePromotionBinding.bind(layoutServicePromotion);

      id = R.id.layoutUseService;
      LinearLayoutCompat layoutUseService = ViewBindings.findChildViewById(rootView, id);
      if (layoutUseService == null) {
        break missingId;
      }

      id = R.id.nameServiceTextView;
      MaterialTextView nameServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameServiceTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // R.id.progressBar is one app-wide integer that other layouts reuse. findChildViewById
      // searches only under rootView, so it returns this layout's bar even when other screens are
      // alive.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separatorConnectHelpService;
      View separatorConnectHelpService = ViewBindings.findChildViewById(rootView, id);
      if (separatorConnectHelpService == null) {
        break missingId;
      }

      id = R.id.separatorUseService;
      View separatorUseService = ViewBindings.findChildViewById(rootView, id);
      if (separatorUseService == null) {
        break missingId;
      }

      id = R.id.statusConnectServiceTextView;
      MaterialTextView statusConnectServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusConnectServiceTextView == null) {
        break missingId;
      }

      id = R.id.textConnectHelpServiceTextView;
      MaterialTextView textConnectHelpServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (textConnectHelpServiceTextView == null) {
        break missingId;
      }

      id = R.id.textOpenMap;
      MaterialTextView textOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (textOpenMap == null) {
        break missingId;
      }

      id = R.id.textUseServiceServiceTextView;
      MaterialTextView textUseServiceServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (textUseServiceServiceTextView == null) {
        break missingId;
      }

      id = R.id.textUserNotVerified;
      MaterialTextView textUserNotVerified = ViewBindings.findChildViewById(rootView, id);
      if (textUserNotVerified == null) {
        break missingId;
      }

      id = R.id.titleAdvantageServiceTextView;
      MaterialTextView titleAdvantageServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleAdvantageServiceTextView == null) {
        break missingId;
      }

      id = R.id.toggleAdvantagesTextView;
      MaterialTextView toggleAdvantagesTextView = ViewBindings.findChildViewById(rootView, id);
      if (toggleAdvantagesTextView == null) {
        break missingId;
      }

      id = R.id.toggleDescriptionTextView;
      MaterialTextView toggleDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (toggleDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The last lookup. A tree that reaches here has passed every earlier check, so a missing
      // toolbar is reported only when all 32 other views exist.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of rootView happens only after all 33 lookups succeed. A root of another class
      // therefore fails with ClassCastException here, not with the NullPointerException below.
      return new FragmentServiceDetailsBinding((LinearLayoutCompat) rootView, advantagesContainer,
          backgroundServiceImage, binding_badgeServiceLayout, buttonOpenRequest, buttonSendRequest,
          descriptionServiceTextView, iconConnectHelpServiceImageView, iconOpenMap,
          iconStatusConnectServiceImageView, iconUseServiceServiceImageView, imageServiceImageView,
          layoutBackgroundServiceError, layoutButton, layoutConnectHelpService, layoutOpenMap,
          layoutProgressBar, binding_layoutServiceBanner, binding_layoutServiceError,
          binding_layoutServicePromotion, layoutUseService, nameServiceTextView, progressBar,
          separatorConnectHelpService, separatorUseService, statusConnectServiceTextView,
          textConnectHelpServiceTextView, textOpenMap, textUseServiceServiceTextView,
          textUserNotVerified, titleAdvantageServiceTextView, toggleAdvantagesTextView,
          toggleDescriptionTextView, toolbar);
    }
    // Reached only by break, with id holding the first missing view. getResourceName gives the
    // full name, for example "ru.evdenia.mobileapp:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract: bind never returns null or a partly filled
    // binding, so callers need no null checks on any field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
