/*
 * Replaces the content of a Material Snackbar with a layout inflated from a resource id and shows
 * it at once. The default text view is hidden and the custom view is appended to the snackbar's
 * layout. Tapping the custom view's snackbar_view element calls the optional
 * ClickSnackbarCallback.
 */
package ru.evdenia.mobileapp.manager.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar

import ru.evdenia.mobileapp.R

class CustomSnackbar {
    // Our customization of Snackbar with replaced view from xml
    fun create(snackbar: Snackbar, layout: Int, snackbarCallback: ClickSnackbarCallback? = null) {
        val snackbarView = snackbar.view
        val snackbarLayout = snackbarView as Snackbar.SnackbarLayout

        val textView = snackbarLayout.findViewById<View>(R.id.snackbar_text) as TextView
        // INVISIBLE hides the default text but keeps its space in the layout.
        textView.visibility = View.INVISIBLE

        // Inflated without a parent; if the layout has no snackbar_view, no click handler is set.
        val oops_view = LayoutInflater.from(snackbar.context).inflate(layout, null, false)
        oops_view?.let { view ->
            with(view) {
                this.findViewById<LinearLayout>(R.id.snackbar_view)?.setOnClickListener {
                    snackbarCallback?.onClick()
                }
            }
        }
        // Padding is cleared so the added view reaches the snackbar's edges.
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.addView(oops_view)
        snackbar.show()
    }

}
