/*
 * Builds a text-only info dialog in code and shows it through CustomInfoDialog. A vertical
 * LinearLayout gets an optional bold, centered header and then the centered description. The
 * user's custom font is applied to the whole layout. The layout is passed to
 * CustomInfoDialog.create, which shows it above a button labelled buttonText and replaces the
 * shared dialog, so CustomInfoDialog.close closes it.
 */
package ru.evdenia.mobileapp.manager.ui

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.utils.TextUtils
import ru.evdenia.mobileapp.utils.ViewUtils

object SimpleCustomInfoDialog {

    fun create(context: Context, buttonText: String, description: String, header: String? = null) {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL

        // With a null header only the description is shown.
        if (header != null) {
            val headerView = TextView(context)
            headerView.text = header
            val headerParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            headerParams.gravity = Gravity.CENTER
            headerView.gravity = Gravity.CENTER
            headerView.setTextColor(ContextCompat.getColor(context, R.color.manager_black_text))
            headerView.setTypeface(headerView.typeface, Typeface.BOLD)
            // The size 14 is in sp; the header has 16 dp padding on every side but the bottom, so
            // the description's own top padding forms the gap between them.
            headerView.textSize = 14f
            val padding = ViewUtils.dpToPx(context, 16)
            headerView.setPadding(padding, padding, padding, 0)
            headerView.layoutParams = headerParams
            layout.addView(headerView)
        }

        val textView = TextView(context)
        textView.text = description
        val textViewParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textViewParam.gravity = Gravity.CENTER
        textView.gravity = Gravity.CENTER

        textView.setTextColor(ContextCompat.getColor(context, R.color.manager_grey_text_lvl_3))
        val padding = ViewUtils.dpToPx(context, 16)
        textView.setPadding(padding, padding, padding, padding)
        textView.layoutParams = textViewParam
        // The layout reuses the description's params, so it too wraps its content and is centered
        // in its parent.
        layout.layoutParams = textViewParam
        layout.addView(textView)

        // Called after both views are added, so the font reaches the header and the description.
        TextUtils.setUserCustomFontIfNotDefault(layout)
        CustomInfoDialog.create(layout, buttonText)
    }

}
