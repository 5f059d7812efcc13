/*
 * Formats text as it is typed by stripping the mask's fixed characters and then re-inserting them
 * at their mask positions. afterTextChanged runs clean and then replace on the live editable, and
 * formatText runs the same two steps on a copy. internalClearText remembers the last stripped text
 * so that clean skips repeated stripping, and reset clears it.
 */
package ru.evdenia.mobileapp.features.core_ui.utils.text

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher

open class MaskTextWatcher(
    mask: String,
    insertSymbol: Char,
) : TextWatcher {
    // Mask characters by position; '\u0000' marks a place for user input
    private val formattedSequence: CharArray = CharArray(mask.length)
    /**
     * Every fixed mask character; the user can't keep these characters either, because clean
     * removes them from typed text too.
     */
    private val staticSymbolsList: MutableSet<Char> = mutableSetOf()

    private var internalClearText = ""

    init {
        mask.forEachIndexed { index, symbol ->
            if (symbol != insertSymbol) {
                formattedSequence[index] = symbol
                staticSymbolsList.add(symbol)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * Editing s here calls afterTextChanged again, so both steps must settle without changing the
     * text further.
     */
    override fun afterTextChanged(s: Editable) {
        clean(s)
        replace(s)
    }

    private fun replace(s: Editable) {
        // Text longer than the mask is cut to the mask's length, and no fixed characters are
        // inserted on this pass.
        if (s.length > formattedSequence.size) {
            s.replace(0, s.length, s.toString().substring(0, formattedSequence.size))
            return
        }
        formattedSequence.indices.forEach {
            if (formattedSequence[it] != 0.toChar() && s.length > it) {
                if (s[it] != formattedSequence[it]) {
                    // Each insert shifts later characters right, so later positions are compared
                    // against the updated text; with mask "##-##" and '#', formatText("1234")
                    // returns "12-34".
                    s.insert(it, formattedSequence[it].toString())
                }
            }
        }
    }

    private fun clean(s: Editable) {
        val text = s.toString()
        val result = text.filter { it !in staticSymbolsList }
        // Skips the work when the stripped text equals the last text this watcher wrote, so the
        // nested call caused by its own edits does not strip again.
        if (internalClearText == result) return

        var needToClean = false
        // Stops at the first fixed character; text that has none is left as it is.
        for (i in s.indices) {
            if (needToClean) break
            needToClean = s[i] in staticSymbolsList
        }
        if (needToClean) {
            internalClearText = result
            s.replace(0, s.length, result)
        }
    }

    fun clearAllStaticSymbols(text: String): String = text.filter { it !in staticSymbolsList }

    fun formatText(text: String): String {
        val formattedText = SpannableStringBuilder(text)
        clean(formattedText)
        replace(formattedText)
        return formattedText.toString()
    }

    /**
     * Forgets the remembered text so the next edit is stripped and formatted from scratch.
     */
    fun reset() {
        internalClearText = ""
    }
}
