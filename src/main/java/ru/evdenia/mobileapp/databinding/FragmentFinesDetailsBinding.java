/*
 * Builds a typed view holder for the fines details screen by inflating the fragment_fines_details
 * layout or wrapping a tree that is already inflated, then finding each required child by id. Both
 * inflate overloads end in bind. bind runs one lookup per field in declaration order and gives the
 * found views to the private constructor only when every lookup succeeds. Otherwise it throws,
 * naming the first absent id. Every reference is stored once in a final field, and getRoot returns
 * the root ConstraintLayout that the host shows.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

/**
 * Implements ViewBinding, so any code that holds only the interface can reach the view tree
 * through getRoot. Instances come only from bind, because the constructor is private. Every public
 * field is therefore a view that bind actually found under the root.
 */
public final class FragmentFinesDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the root keeps its ConstraintLayout type. bind
   * casts the passed-in root to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods such as visibility or background on
   * it, with no cast.
   */
  @NonNull
  public final View backgroundDescriptionArticleOffenseView;

  @NonNull
  public final View backgroundDescriptionLocationOffenseView;

  /**
   * Declared as MaterialButton, so bind fails with a ClassCastException if the layout puts a
   * different widget class under this id.
   */
  @NonNull
  public final MaterialButton buttonSendPayment;

  @NonNull
  public final LinearLayout carFineLayout;

  @NonNull
  public final LinearLayout carLayout;

  @NonNull
  public final ShapeableImageView copyTextImageView;

  @NonNull
  public final MaterialTextView counterImagesTextView;

  @NonNull
  public final MaterialTextView currentPriceFinesTextView;

  @NonNull
  public final TextView dateCarTextView;

  @NonNull
  public final LinearLayout dateOffenceLayout;

  @NonNull
  public final TextView dateOffenseTextView;

  @NonNull
  public final TextView descriptionArticleOffenseTextView;

  @NonNull
  public final TextView descriptionLocationOffenseTextView;

  @NonNull
  public final MaterialTextView discountDateTextView;

  @NonNull
  public final TextView discountPriceFinesTextView;

  @NonNull
  public final ShapeableImageView firstImageFineImageView;

  @NonNull
  public final MaterialTextView fullPriceFinesTextView;

  @NonNull
  public final MaterialTextView hintImagesTextView;

  @NonNull
  public final LinearLayoutCompat imagesFineLayout;

  @NonNull
  public final ProgressBar imagesProgressBar;

  /**
   * A ConstraintLayout found among the descendants, separate from rootView even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final LinearLayoutCompat layoutProgressBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialTextView payDateTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout resolutionDateLayout;

  @NonNull
  public final TextView resolutionDateTextView;

  @NonNull
  public final View separatorBetweenCarAndSts;

  @NonNull
  public final View separatorCarOffense;

  @NonNull
  public final View separatorDescriptionOffense;

  @NonNull
  public final View separatorLocationOffense;

  @NonNull
  public final View separatorOffence;

  @NonNull
  public final View separatorResolution;

  @NonNull
  public final View separatorUin;

  @NonNull
  public final ShapeableImageView statusImageView;

  @NonNull
  public final LinearLayoutCompat statusLayout;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final LinearLayout stsCarLayout;

  @NonNull
  public final TextView stsCarTextView;

  @NonNull
  public final TextView titleArticleOffenseTextView;

  @NonNull
  public final TextView titleCarTextView;

  @NonNull
  public final TextView titleDateOffenseTextView;

  @NonNull
  public final TextView titleLocationOffenseTextView;

  @NonNull
  public final TextView titleResolutionDateTextView;

  @NonNull
  public final TextView titleStsCarTextView;

  @NonNull
  public final TextView titleUinTextView;

  @NonNull
  public final TextView toggleArticleOffenseTextView;

  @NonNull
  public final TextView toggleLocationOffenseTextView;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The lookup in bind casts
   * to this class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView uinTextView;

  /**
   * Parameters follow the same order as the fields, the lookups in bind and the arguments of the
   * call that creates the instance. Many neighbouring parameters share a type such as View or
   * TextView. Swapping two of them in the call would still compile but would wire each field to
   * the wrong view. When adding a view, keep the field, parameter, assignment, lookup and argument
   * in matching positions.
   */
  private FragmentFinesDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundDescriptionArticleOffenseView,
      @NonNull View backgroundDescriptionLocationOffenseView,
      @NonNull MaterialButton buttonSendPayment, @NonNull LinearLayout carFineLayout,
      @NonNull LinearLayout carLayout, @NonNull ShapeableImageView copyTextImageView,
      @NonNull MaterialTextView counterImagesTextView,
      @NonNull MaterialTextView currentPriceFinesTextView, @NonNull TextView dateCarTextView,
      @NonNull LinearLayout dateOffenceLayout, @NonNull TextView dateOffenseTextView,
      @NonNull TextView descriptionArticleOffenseTextView,
      @NonNull TextView descriptionLocationOffenseTextView,
      @NonNull MaterialTextView discountDateTextView,
      @NonNull TextView discountPriceFinesTextView,
      @NonNull ShapeableImageView firstImageFineImageView,
      @NonNull MaterialTextView fullPriceFinesTextView,
      @NonNull MaterialTextView hintImagesTextView,
      @NonNull LinearLayoutCompat imagesFineLayout, @NonNull ProgressBar imagesProgressBar,
      @NonNull ConstraintLayout layoutButton, @NonNull LinearLayoutCompat layoutProgressBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull MaterialTextView payDateTextView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout resolutionDateLayout,
      @NonNull TextView resolutionDateTextView, @NonNull View separatorBetweenCarAndSts,
      @NonNull View separatorCarOffense, @NonNull View separatorDescriptionOffense,
      @NonNull View separatorLocationOffense, @NonNull View separatorOffence,
      @NonNull View separatorResolution, @NonNull View separatorUin,
      @NonNull ShapeableImageView statusImageView, @NonNull LinearLayoutCompat statusLayout,
      @NonNull TextView statusTextView, @NonNull LinearLayout stsCarLayout,
      @NonNull TextView stsCarTextView, @NonNull TextView titleArticleOffenseTextView,
      @NonNull TextView titleCarTextView, @NonNull TextView titleDateOffenseTextView,
      @NonNull TextView titleLocationOffenseTextView,
      @NonNull TextView titleResolutionDateTextView, @NonNull TextView titleStsCarTextView,
      @NonNull TextView titleUinTextView,
      @NonNull TextView toggleArticleOffenseTextView,
      @NonNull TextView toggleLocationOffenseTextView, @NonNull Toolbar toolbar,
      @NonNull TextView uinTextView) {
    // Stores each reference exactly as given, with no null check. bind has already rejected every
    // null before calling here.
    this.rootView = rootView;
    this.backgroundDescriptionArticleOffenseView = backgroundDescriptionArticleOffenseView;
    this.backgroundDescriptionLocationOffenseView = backgroundDescriptionLocationOffenseView;
    this.buttonSendPayment = buttonSendPayment;
    this.carFineLayout = carFineLayout;
    this.carLayout = carLayout;
    this.copyTextImageView = copyTextImageView;
    this.counterImagesTextView = counterImagesTextView;
    this.currentPriceFinesTextView = currentPriceFinesTextView;
    this.dateCarTextView = dateCarTextView;
    this.dateOffenceLayout = dateOffenceLayout;
    this.dateOffenseTextView = dateOffenseTextView;
    this.descriptionArticleOffenseTextView = descriptionArticleOffenseTextView;
    this.descriptionLocationOffenseTextView = descriptionLocationOffenseTextView;
    this.discountDateTextView = discountDateTextView;
    this.discountPriceFinesTextView = discountPriceFinesTextView;
    this.firstImageFineImageView = firstImageFineImageView;
    this.fullPriceFinesTextView = fullPriceFinesTextView;
    this.hintImagesTextView = hintImagesTextView;
    this.imagesFineLayout = imagesFineLayout;
    this.imagesProgressBar = imagesProgressBar;
    this.layoutButton = layoutButton;
    this.layoutProgressBar = layoutProgressBar;
    this.nestedScrollView = nestedScrollView;
    this.payDateTextView = payDateTextView;
    this.progressBar = progressBar;
    this.resolutionDateLayout = resolutionDateLayout;
    this.resolutionDateTextView = resolutionDateTextView;
    this.separatorBetweenCarAndSts = separatorBetweenCarAndSts;
    this.separatorCarOffense = separatorCarOffense;
    this.separatorDescriptionOffense = separatorDescriptionOffense;
    this.separatorLocationOffense = separatorLocationOffense;
    this.separatorOffence = separatorOffence;
    this.separatorResolution = separatorResolution;
    this.separatorUin = separatorUin;
    this.statusImageView = statusImageView;
    this.statusLayout = statusLayout;
    this.statusTextView = statusTextView;
    this.stsCarLayout = stsCarLayout;
    this.stsCarTextView = stsCarTextView;
    this.titleArticleOffenseTextView = titleArticleOffenseTextView;
    this.titleCarTextView = titleCarTextView;
    this.titleDateOffenseTextView = titleDateOffenseTextView;
    this.titleLocationOffenseTextView = titleLocationOffenseTextView;
    this.titleResolutionDateTextView = titleResolutionDateTextView;
    this.titleStsCarTextView = titleStsCarTextView;
    this.titleUinTextView = titleUinTextView;
    this.toggleArticleOffenseTextView = toggleArticleOffenseTextView;
    this.toggleLocationOffenseTextView = toggleLocationOffenseTextView;
    this.toolbar = toolbar;
    this.uinTextView = uinTextView;
  }

  /**
   * Each call returns the same stored root instance and creates nothing new.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag. LayoutInflater then has no parent to build layout
    // params from, so the root's layout_ attributes are dropped until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, shapes the root's layout params during inflation. attachToParent only
   * decides whether the root is also added to that parent. If attachToParent is true the parent
   * must not be null, or the addView call throws NullPointerException.
   */
  @NonNull
  public static FragmentFinesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked for it. With true,
    // LayoutInflater would return the parent instead of the layout's root, and bind would then
    // cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_fines_details, parent, false);
    // Attaching happens here by hand, after inflation and before bind. This way the returned
    // binding's root is the view that was added, and the lookups search the same subtree either
    // way.
    if (attachToParent) {
      parent.addView(root);
    }
    // From here on this overload behaves exactly like a direct bind call, including its
    // exceptions.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all the required ids, so it can wrap a view inflated
   * elsewhere, such as the one a fragment already created. The root must be a ConstraintLayout. If
   * it is not, the cast before construction fails, but only after every lookup has passed.
   */
  @NonNull
  public static FragmentFinesDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the id of the failed lookup is still readable after a
    // break leaves the block.
    int id;
    // Each null check leaves this block through the label. That skips the rest of the lookups and
    // the return, and goes straight to the error path below. The block ends in a return, so the
    // code after it runs only through a break.
    missingId: {
      // Each step first writes the id into the shared variable and then searches for it. That
      // order makes id name the lookup that came back null if the next check breaks.
      id = R.id.backgroundDescriptionArticleOffenseView;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // carries the id. Its generic return is cast to the local's declared type at the assignment.
      // A view of the wrong class therefore throws ClassCastException here instead of taking the
      // null path.
      View backgroundDescriptionArticleOffenseView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDescriptionArticleOffenseView == null) {
        break missingId;
      }

      id = R.id.backgroundDescriptionLocationOffenseView;
      View backgroundDescriptionLocationOffenseView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDescriptionLocationOffenseView == null) {
        break missingId;
      }

      id = R.id.buttonSendPayment;
      MaterialButton buttonSendPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendPayment == null) {
        break missingId;
      }

      id = R.id.carFineLayout;
      LinearLayout carFineLayout = ViewBindings.findChildViewById(rootView, id);
      if (carFineLayout == null) {
        break missingId;
      }

      id = R.id.carLayout;
      LinearLayout carLayout = ViewBindings.findChildViewById(rootView, id);
      if (carLayout == null) {
        break missingId;
      }

      id = R.id.copyTextImageView;
      ShapeableImageView copyTextImageView = ViewBindings.findChildViewById(rootView, id);
      if (copyTextImageView == null) {
        break missingId;
      }

      id = R.id.counterImagesTextView;
      MaterialTextView counterImagesTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterImagesTextView == null) {
        break missingId;
      }

      id = R.id.currentPriceFinesTextView;
      // A MaterialTextView here, while some sibling price views are plain TextView. The declared
      // class must match the layout for the implicit cast to pass.
      MaterialTextView currentPriceFinesTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceFinesTextView == null) {
        break missingId;
      }

      id = R.id.dateCarTextView;
      TextView dateCarTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateCarTextView == null) {
        break missingId;
      }

      id = R.id.dateOffenceLayout;
      LinearLayout dateOffenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateOffenceLayout == null) {
        break missingId;
      }

      id = R.id.dateOffenseTextView;
      TextView dateOffenseTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateOffenseTextView == null) {
        break missingId;
      }

      id = R.id.descriptionArticleOffenseTextView;
      TextView descriptionArticleOffenseTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionArticleOffenseTextView == null) {
        break missingId;
      }

      id = R.id.descriptionLocationOffenseTextView;
      TextView descriptionLocationOffenseTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLocationOffenseTextView == null) {
        break missingId;
      }

      id = R.id.discountDateTextView;
      MaterialTextView discountDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountDateTextView == null) {
        break missingId;
      }

      id = R.id.discountPriceFinesTextView;
      TextView discountPriceFinesTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceFinesTextView == null) {
        break missingId;
      }

      id = R.id.firstImageFineImageView;
      ShapeableImageView firstImageFineImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageFineImageView == null) {
        break missingId;
      }

      id = R.id.fullPriceFinesTextView;
      MaterialTextView fullPriceFinesTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullPriceFinesTextView == null) {
        break missingId;
      }

      id = R.id.hintImagesTextView;
      MaterialTextView hintImagesTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintImagesTextView == null) {
        break missingId;
      }

      id = R.id.imagesFineLayout;
      LinearLayoutCompat imagesFineLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesFineLayout == null) {
        break missingId;
      }

      id = R.id.imagesProgressBar;
      ProgressBar imagesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imagesProgressBar == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      // Looked up among the children like any other view. A ConstraintLayout with this id nested
      // inside the root is what satisfies it, not the root itself.
      ConstraintLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutProgressBar;
      LinearLayoutCompat layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The scroll container is required like every other id. A layout without it fails bind even
      // when nothing else is missing.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.payDateTextView;
      MaterialTextView payDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (payDateTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resolutionDateLayout;
      LinearLayout resolutionDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (resolutionDateLayout == null) {
        break missingId;
      }

      id = R.id.resolutionDateTextView;
      TextView resolutionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (resolutionDateTextView == null) {
        break missingId;
      }

      // Separator lookups use the base View type, so any widget class in the layout satisfies them
      // as long as the id exists.
      id = R.id.separatorBetweenCarAndSts;
      View separatorBetweenCarAndSts = ViewBindings.findChildViewById(rootView, id);
      if (separatorBetweenCarAndSts == null) {
        break missingId;
      }

      id = R.id.separatorCarOffense;
      View separatorCarOffense = ViewBindings.findChildViewById(rootView, id);
      if (separatorCarOffense == null) {
        break missingId;
      }

      id = R.id.separatorDescriptionOffense;
      View separatorDescriptionOffense = ViewBindings.findChildViewById(rootView, id);
      if (separatorDescriptionOffense == null) {
        break missingId;
      }

      id = R.id.separatorLocationOffense;
      View separatorLocationOffense = ViewBindings.findChildViewById(rootView, id);
      if (separatorLocationOffense == null) {
        break missingId;
      }

      id = R.id.separatorOffence;
      View separatorOffence = ViewBindings.findChildViewById(rootView, id);
      if (separatorOffence == null) {
        break missingId;
      }

      id = R.id.separatorResolution;
      View separatorResolution = ViewBindings.findChildViewById(rootView, id);
      if (separatorResolution == null) {
        break missingId;
      }

      id = R.id.separatorUin;
      View separatorUin = ViewBindings.findChildViewById(rootView, id);
      if (separatorUin == null) {
        break missingId;
      }

      // Declared as ShapeableImageView, the same class as the copy and first-image views. A plain
      // ImageView under this id would throw ClassCastException on assignment.
      id = R.id.statusImageView;
      ShapeableImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayoutCompat statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.stsCarLayout;
      LinearLayout stsCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (stsCarLayout == null) {
        break missingId;
      }

      id = R.id.stsCarTextView;
      TextView stsCarTextView = ViewBindings.findChildViewById(rootView, id);
      if (stsCarTextView == null) {
        break missingId;
      }

      id = R.id.titleArticleOffenseTextView;
      TextView titleArticleOffenseTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleArticleOffenseTextView == null) {
        break missingId;
      }

      id = R.id.titleCarTextView;
      TextView titleCarTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleCarTextView == null) {
        break missingId;
      }

      id = R.id.titleDateOffenseTextView;
      TextView titleDateOffenseTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleDateOffenseTextView == null) {
        break missingId;
      }

      id = R.id.titleLocationOffenseTextView;
      TextView titleLocationOffenseTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleLocationOffenseTextView == null) {
        break missingId;
      }

      id = R.id.titleResolutionDateTextView;
      TextView titleResolutionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleResolutionDateTextView == null) {
        break missingId;
      }

      id = R.id.titleStsCarTextView;
      TextView titleStsCarTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleStsCarTextView == null) {
        break missingId;
      }

      id = R.id.titleUinTextView;
      TextView titleUinTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleUinTextView == null) {
        break missingId;
      }

      id = R.id.toggleArticleOffenseTextView;
      TextView toggleArticleOffenseTextView = ViewBindings.findChildViewById(rootView, id);
      if (toggleArticleOffenseTextView == null) {
        break missingId;
      }

      id = R.id.toggleLocationOffenseTextView;
      TextView toggleLocationOffenseTextView = ViewBindings.findChildViewById(rootView, id);
      if (toggleLocationOffenseTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The assignment casts to the androidx.appcompat Toolbar, so a platform Toolbar with this id
      // throws ClassCastException rather than binding.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uinTextView;
      // This is the last of 50 lookups. Passing it means every required view was present, so
      // control falls through to construction.
      TextView uinTextView = ViewBindings.findChildViewById(rootView, id);
      if (uinTextView == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups. If the root has another type, the
      // caller gets a ClassCastException rather than the missing-view message.
      return new FragmentFinesDetailsBinding((ConstraintLayout) rootView,
          backgroundDescriptionArticleOffenseView, backgroundDescriptionLocationOffenseView,
          buttonSendPayment, carFineLayout, carLayout, copyTextImageView, counterImagesTextView,
          currentPriceFinesTextView, dateCarTextView, dateOffenceLayout, dateOffenseTextView,
          descriptionArticleOffenseTextView, descriptionLocationOffenseTextView,
          discountDateTextView, discountPriceFinesTextView, firstImageFineImageView,
          fullPriceFinesTextView, hintImagesTextView, imagesFineLayout, imagesProgressBar,
          layoutButton, layoutProgressBar, nestedScrollView, payDateTextView, progressBar,
          resolutionDateLayout, resolutionDateTextView, separatorBetweenCarAndSts,
          separatorCarOffense, separatorDescriptionOffense, separatorLocationOffense,
          separatorOffence, separatorResolution, separatorUin, statusImageView, statusLayout,
          statusTextView, stsCarLayout, stsCarTextView, titleArticleOffenseTextView,
          titleCarTextView, titleDateOffenseTextView, titleLocationOffenseTextView,
          titleResolutionDateTextView, titleStsCarTextView, titleUinTextView,
          toggleArticleOffenseTextView, toggleLocationOffenseTextView, toolbar, uinTextView);
    }
    // Reached only through a break, when id still holds the id of the lookup that came back null.
    // Because lookups run in field order, only the first missing view is reported. If both toolbar
    // and uinTextView were absent, the message would name toolbar alone. getResourceName gives the
    // full "package:type/entry" form, as in "ru.evdenia.mobileapp:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name from getResourceName. The exception
    // is unchecked, so it reaches whoever called bind, or inflate on its behalf.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
