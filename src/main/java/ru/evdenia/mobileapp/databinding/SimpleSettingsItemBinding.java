/*
 * Binds the simple_settings_item layout: bind finds a switch and a text view under a LinearLayout
 * root, and the root also serves as simpleSettingsItem. inflate creates the root unattached, adds
 * it to the parent only on request, and calls bind. A missing child ends in a NullPointerException
 * naming its ID.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class SimpleSettingsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat settingsSwitch;

  @NonNull
  public final TextView settingsText;

  /**
   * Same object as rootView; it is not looked up.
   */
  @NonNull
  public final LinearLayout simpleSettingsItem;

  private SimpleSettingsItemBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat settingsSwitch, @NonNull TextView settingsText,
      @NonNull LinearLayout simpleSettingsItem) {
    this.rootView = rootView;
    this.settingsSwitch = settingsSwitch;
    this.settingsText = settingsText;
    this.simpleSettingsItem = simpleSettingsItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; the parent, if given, only sets layout params.
    View root = inflater.inflate(R.layout.simple_settings_item, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSettingsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The switch is looked up first, then the text, with id set beforehand each time, so the
      // exception names the first that is missing.
      id = R.id.settings_switch;
      // The assignment casts to SwitchCompat, so a view of another class under this ID throws
      // ClassCastException.
      SwitchCompat settingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitch == null) {
        break missingId;
      }

      id = R.id.settings_text;
      TextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      // Cast only after both lookups succeed, so a missing child is reported before a wrong root
      // type is.
      LinearLayout simpleSettingsItem = (LinearLayout) rootView;

      return new SimpleSettingsItemBinding((LinearLayout) rootView, settingsSwitch, settingsText,
          simpleSettingsItem);
    }
    // Throws Resources.NotFoundException if the ID cannot be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
