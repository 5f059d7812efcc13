/*
 * Holds typed references to the views of the fragment_change_limit layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an already inflated root straight to bind. bind resolves
 * each required child id under that root in a fixed sequence. Only when every one is found does it
 * call the private constructor, which stores them in final fields. The first absent id stops the
 * sequence with an exception that names it, and getRoot hands back the top-level view, which must
 * be a LinearLayout.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;

/**
 * Implementing ViewBinding lets code that only knows the interface obtain the top-level view
 * through getRoot.
 */
public final class FragmentChangeLimitBinding implements ViewBinding {
  /**
   * The top-level view is kept private and exposed only through getRoot, already typed as
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once from bind, so it keeps pointing at the same view
   * instance for the life of this object even if the hierarchy changes later.
   */
  @NonNull
  public final TextView addAllDieselButton;

  @NonNull
  public final TextView addAllFuelsButton;

  @NonNull
  public final TextView addAllGasButton;

  @NonNull
  public final TextView addAllGoodsAndServicesButton;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final Chip dailyPeriodChip;

  @NonNull
  public final ImageView decreaseEkButton;

  @NonNull
  public final ChipGroup dieselChipGroup;

  @NonNull
  public final LinearLayout dieselContainer;

  @NonNull
  public final ChipGroup fuelChipGroup;

  @NonNull
  public final LinearLayout fuelContainer;

  @NonNull
  public final ChipGroup gasChipGroup;

  @NonNull
  public final LinearLayout gasContainer;

  @NonNull
  public final ChipGroup goodsAndServicesChipGroup;

  @NonNull
  public final LinearLayout goodsContainer;

  @NonNull
  public final ImageView increaseEkButton;

  @NonNull
  public final TextInputEditText limitEditText;

  @NonNull
  public final TextInputLayout limitInputLayout;

  @NonNull
  public final LinearLayout limitValueLayout;

  @NonNull
  public final Chip monthlyPeriodChip;

  @NonNull
  public final FrameLayout nextButtonContainer;

  @NonNull
  public final ChipGroup periodChipGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwitchCompat unlimitedSwitcher;

  @NonNull
  public final ConstraintLayout walletContainer;

  @NonNull
  public final TextInputEditText walletEditText;

  @NonNull
  public final ImageView walletInfoButton;

  @NonNull
  public final TextInputLayout walletInputLayout;

  @NonNull
  public final LinearLayout walletLayout;

  @NonNull
  public final SwitchCompat walletSwitcher;

  @NonNull
  public final LinearLayout walletSwitcherToggle;

  @NonNull
  public final Chip weeklyPeriodChip;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The parameter order must match the call in bind: many neighbours share a type, such as
   * the four TextViews at the start, so a swapped pair would still compile.
   */
  private FragmentChangeLimitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addAllDieselButton, @NonNull TextView addAllFuelsButton,
      @NonNull TextView addAllGasButton, @NonNull TextView addAllGoodsAndServicesButton,
      @NonNull RelativeLayout content, @NonNull Chip dailyPeriodChip,
      @NonNull ImageView decreaseEkButton, @NonNull ChipGroup dieselChipGroup,
      @NonNull LinearLayout dieselContainer, @NonNull ChipGroup fuelChipGroup,
      @NonNull LinearLayout fuelContainer, @NonNull ChipGroup gasChipGroup,
      @NonNull LinearLayout gasContainer, @NonNull ChipGroup goodsAndServicesChipGroup,
      @NonNull LinearLayout goodsContainer, @NonNull ImageView increaseEkButton,
      @NonNull TextInputEditText limitEditText, @NonNull TextInputLayout limitInputLayout,
      @NonNull LinearLayout limitValueLayout, @NonNull Chip monthlyPeriodChip,
      @NonNull FrameLayout nextButtonContainer, @NonNull ChipGroup periodChipGroup,
      @NonNull ProgressBar progressBar, @NonNull Button saveButton,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull SwitchCompat unlimitedSwitcher, @NonNull ConstraintLayout walletContainer,
      @NonNull TextInputEditText walletEditText, @NonNull ImageView walletInfoButton,
      @NonNull TextInputLayout walletInputLayout, @NonNull LinearLayout walletLayout,
      @NonNull SwitchCompat walletSwitcher, @NonNull LinearLayout walletSwitcherToggle,
      @NonNull Chip weeklyPeriodChip) {
    // These are plain assignments with no checks, because the non-null guarantee rests entirely on
    // the tests in bind.
    this.rootView = rootView;
    this.addAllDieselButton = addAllDieselButton;
    this.addAllFuelsButton = addAllFuelsButton;
    this.addAllGasButton = addAllGasButton;
    this.addAllGoodsAndServicesButton = addAllGoodsAndServicesButton;
    this.content = content;
    this.dailyPeriodChip = dailyPeriodChip;
    this.decreaseEkButton = decreaseEkButton;
    this.dieselChipGroup = dieselChipGroup;
    this.dieselContainer = dieselContainer;
    this.fuelChipGroup = fuelChipGroup;
    this.fuelContainer = fuelContainer;
    this.gasChipGroup = gasChipGroup;
    this.gasContainer = gasContainer;
    this.goodsAndServicesChipGroup = goodsAndServicesChipGroup;
    this.goodsContainer = goodsContainer;
    this.increaseEkButton = increaseEkButton;
    this.limitEditText = limitEditText;
    this.limitInputLayout = limitInputLayout;
    this.limitValueLayout = limitValueLayout;
    this.monthlyPeriodChip = monthlyPeriodChip;
    this.nextButtonContainer = nextButtonContainer;
    this.periodChipGroup = periodChipGroup;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.unlimitedSwitcher = unlimitedSwitcher;
    this.walletContainer = walletContainer;
    this.walletEditText = walletEditText;
    this.walletInfoButton = walletInfoButton;
    this.walletInputLayout = walletInputLayout;
    this.walletLayout = walletLayout;
    this.walletSwitcher = walletSwitcher;
    this.walletSwitcherToggle = walletSwitcherToggle;
    this.weeklyPeriodChip = weeklyPeriodChip;
  }

  /**
   * Returns the same instance bind received, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the view gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentChangeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only to build layout params during inflation, and attaching is
   * done by hand afterwards. If attachToParent is true the parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static FragmentChangeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind needs that root to search its children and cast it.
    View root = inflater.inflate(R.layout.fragment_change_limit, parent, false);
    // Adding after inflation places the root at the end of the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if a required view is missing and bind throws, the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy came from this layout, including a root inflated elsewhere.
   * The root must be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentChangeLimitBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first one missing, leaves the block
    // with its id and reports it below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was just
      // tried.
      id = R.id.addAllDieselButton;
      // findChildViewById searches only the root's descendants and returns null when no view has
      // that id. If a view with that id exists but has another class, the assignment to the typed
      // local throws ClassCastException.
      TextView addAllDieselButton = ViewBindings.findChildViewById(rootView, id);
      // The checks run in a fixed order, so when several views are missing only the first is
      // reported. With both saveButton and toolbar absent, the block is left at saveButton and the
      // message names saveButton.
      if (addAllDieselButton == null) {
        break missingId;
      }

      id = R.id.addAllFuelsButton;
      TextView addAllFuelsButton = ViewBindings.findChildViewById(rootView, id);
      if (addAllFuelsButton == null) {
        break missingId;
      }

      id = R.id.addAllGasButton;
      TextView addAllGasButton = ViewBindings.findChildViewById(rootView, id);
      if (addAllGasButton == null) {
        break missingId;
      }

      id = R.id.addAllGoodsAndServicesButton;
      TextView addAllGoodsAndServicesButton = ViewBindings.findChildViewById(rootView, id);
      if (addAllGoodsAndServicesButton == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dailyPeriodChip;
      Chip dailyPeriodChip = ViewBindings.findChildViewById(rootView, id);
      if (dailyPeriodChip == null) {
        break missingId;
      }

      id = R.id.decreaseEkButton;
      ImageView decreaseEkButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseEkButton == null) {
        break missingId;
      }

      id = R.id.dieselChipGroup;
      ChipGroup dieselChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (dieselChipGroup == null) {
        break missingId;
      }

      id = R.id.dieselContainer;
      LinearLayout dieselContainer = ViewBindings.findChildViewById(rootView, id);
      if (dieselContainer == null) {
        break missingId;
      }

      id = R.id.fuelChipGroup;
      ChipGroup fuelChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (fuelChipGroup == null) {
        break missingId;
      }

      id = R.id.fuelContainer;
      LinearLayout fuelContainer = ViewBindings.findChildViewById(rootView, id);
      if (fuelContainer == null) {
        break missingId;
      }

      id = R.id.gasChipGroup;
      ChipGroup gasChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (gasChipGroup == null) {
        break missingId;
      }

      id = R.id.gasContainer;
      LinearLayout gasContainer = ViewBindings.findChildViewById(rootView, id);
      if (gasContainer == null) {
        break missingId;
      }

      id = R.id.goodsAndServicesChipGroup;
      ChipGroup goodsAndServicesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (goodsAndServicesChipGroup == null) {
        break missingId;
      }

      id = R.id.goodsContainer;
      LinearLayout goodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsContainer == null) {
        break missingId;
      }

      id = R.id.increaseEkButton;
      ImageView increaseEkButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseEkButton == null) {
        break missingId;
      }

      id = R.id.limitEditText;
      TextInputEditText limitEditText = ViewBindings.findChildViewById(rootView, id);
      if (limitEditText == null) {
        break missingId;
      }

      id = R.id.limitInputLayout;
      TextInputLayout limitInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitInputLayout == null) {
        break missingId;
      }

      id = R.id.limitValueLayout;
      LinearLayout limitValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitValueLayout == null) {
        break missingId;
      }

      id = R.id.monthlyPeriodChip;
      Chip monthlyPeriodChip = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPeriodChip == null) {
        break missingId;
      }

      id = R.id.nextButtonContainer;
      FrameLayout nextButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonContainer == null) {
        break missingId;
      }

      id = R.id.periodChipGroup;
      ChipGroup periodChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (periodChipGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unlimitedSwitcher;
      SwitchCompat unlimitedSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedSwitcher == null) {
        break missingId;
      }

      id = R.id.walletContainer;
      ConstraintLayout walletContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletContainer == null) {
        break missingId;
      }

      id = R.id.walletEditText;
      TextInputEditText walletEditText = ViewBindings.findChildViewById(rootView, id);
      if (walletEditText == null) {
        break missingId;
      }

      id = R.id.walletInfoButton;
      ImageView walletInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (walletInfoButton == null) {
        break missingId;
      }

      id = R.id.walletInputLayout;
      TextInputLayout walletInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletInputLayout == null) {
        break missingId;
      }

      id = R.id.walletLayout;
      LinearLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.walletSwitcher;
      SwitchCompat walletSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (walletSwitcher == null) {
        break missingId;
      }

      id = R.id.walletSwitcherToggle;
      LinearLayout walletSwitcherToggle = ViewBindings.findChildViewById(rootView, id);
      if (walletSwitcherToggle == null) {
        break missingId;
      }

      // This is the last of thirty-five checks, and getting past it means every required child was
      // found.
      id = R.id.weeklyPeriodChip;
      Chip weeklyPeriodChip = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPeriodChip == null) {
        break missingId;
      }

      // Only this path returns. The root is cast here, after all lookups, so a root of the wrong
      // type is reported only once every child has been found.
      return new FragmentChangeLimitBinding((LinearLayout) rootView, addAllDieselButton,
          addAllFuelsButton, addAllGasButton, addAllGoodsAndServicesButton, content, dailyPeriodChip,
          decreaseEkButton, dieselChipGroup, dieselContainer, fuelChipGroup, fuelContainer,
          gasChipGroup, gasContainer, goodsAndServicesChipGroup, goodsContainer, increaseEkButton,
          limitEditText, limitInputLayout, limitValueLayout, monthlyPeriodChip,
          nextButtonContainer, periodChipGroup, progressBar, saveButton, scrollView, toolbar,
          unlimitedSwitcher, walletContainer, walletEditText, walletInfoButton, walletInputLayout,
          walletLayout, walletSwitcher, walletSwitcherToggle, weeklyPeriodChip);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException. For example, a missing toolbar yields a
    // message ending in id/toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
