/*
 * Binds the feature-widget card. inflate builds it from R.layout.item_widget_new_feature and
 * passes the root to bind, which looks up eight child views in a fixed order. bind stops at the
 * first missing view and throws with its resource name. The resulting object holds final
 * references to the card and those eight views, and getRoot returns the card.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

/**
 * Instances exist only through bind, so every instance holds a non-null reference for each of its
 * eight views.
 */
public final class ItemWidgetNewFeatureBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * btnFeature and featureTitleLayout are typed ConstraintLayout, so their ids must name
     * ConstraintLayout views in the layout, or bind fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout btnFeature;

    @NonNull
    public final ImageView buttonWidgetIcon;

    @NonNull
    public final TextView buttonWidgetText;

    @NonNull
    public final LinearLayout featureInfoLayout;

    @NonNull
    public final ImageView featureRollImage;

    @NonNull
    public final TextView featureTextInfo;

    @NonNull
    public final TextView featureTitle;

    @NonNull
    public final ConstraintLayout featureTitleLayout;

    private ItemWidgetNewFeatureBinding(@NonNull CardView rootView,
                                        @NonNull ConstraintLayout btnFeature,
                                        @NonNull ImageView buttonWidgetIcon,
                                        @NonNull TextView buttonWidgetText,
                                        @NonNull LinearLayout featureInfoLayout,
                                        @NonNull ImageView featureRollImage,
                                        @NonNull TextView featureTextInfo,
                                        @NonNull TextView featureTitle,
                                        @NonNull ConstraintLayout featureTitleLayout) {
        this.rootView = rootView;
        this.btnFeature = btnFeature;
        this.buttonWidgetIcon = buttonWidgetIcon;
        this.buttonWidgetText = buttonWidgetText;
        this.featureInfoLayout = featureInfoLayout;
        this.featureRollImage = featureRollImage;
        this.featureTextInfo = featureTextInfo;
        this.featureTitle = featureTitle;
        this.featureTitleLayout = featureTitleLayout;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWidgetNewFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the card's own layout attributes are not converted into LayoutParams
        // and the card is not attached; the caller adds it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWidgetNewFeatureBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the card rather than parent, so bind searches and casts
        // the right view. The parent still shapes the LayoutParams.
        View root = inflater.inflate(R.layout.item_widget_new_feature, parent, false);
        // Attaching here requires parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWidgetNewFeatureBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so that, at a break, it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.btn_feature;
            // A match anywhere under the root counts, because findChildViewById searches the
            // root's descendants and not only its direct children.
            ConstraintLayout btnFeature = ViewBindings.findChildViewById(rootView, id);
            if (btnFeature == null) {
                break missingId;
            }

            id = R.id.button_widget_icon;
            ImageView buttonWidgetIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonWidgetIcon == null) {
                break missingId;
            }

            id = R.id.button_widget_text;
            TextView buttonWidgetText = ViewBindings.findChildViewById(rootView, id);
            if (buttonWidgetText == null) {
                break missingId;
            }

            id = R.id.feature_info_layout;
            LinearLayout featureInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (featureInfoLayout == null) {
                break missingId;
            }

            id = R.id.feature_roll_image;
            ImageView featureRollImage = ViewBindings.findChildViewById(rootView, id);
            if (featureRollImage == null) {
                break missingId;
            }

            id = R.id.feature_text_info;
            TextView featureTextInfo = ViewBindings.findChildViewById(rootView, id);
            if (featureTextInfo == null) {
                break missingId;
            }

            id = R.id.feature_title;
            TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
            if (featureTitle == null) {
                break missingId;
            }

            id = R.id.feature_title_layout;
            ConstraintLayout featureTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (featureTitleLayout == null) {
                break missingId;
            }

            // The cast of the root waits until all lookups succeed, so a root of another class
            // throws ClassCastException only once the children are known to exist.
            return new ItemWidgetNewFeatureBinding((CardView) rootView, btnFeature, buttonWidgetIcon,
                    buttonWidgetText, featureInfoLayout, featureRollImage, featureTextInfo,
                    featureTitle, featureTitleLayout);
        }
        // Example: if only feature_title is missing, six lookups succeed, the seventh breaks with
        // id at R.id.feature_title, and the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
