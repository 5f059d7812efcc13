/*
 * Phone helpers: openDialer hands a number to the system dialer, and applyMaskToPhone reformats
 * raw input as +7 ### ### ####. The Regex fields back the loose character check and the strict
 * format check.
 */
package ru.evdenia.mobileapp.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class DialerHelper {

    /**
     * Does nothing when the context is null or no app handles the intent. ACTION_DIAL only
     * prefills the dialer and does not place the call.
     */
    fun openDialer(context: Context?, text: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$text")
        try {
            context?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    fun applyMaskToPhone(phone: String): String {
        val resultList = mutableListOf<Char>()
        val phoneMaskTemplate = "+* *** *** ****"
        var i = 0
        // Digits after the first '+' are kept, or all digits when there is no '+', and a leading 8
        // becomes 7. For example, 8 (912) 345-67-89 gives +7 912 345 6789. The mask needs at least
        // 11 digits or the indexing throws; digits after the 11th are dropped.
        var phoneCharArray: CharArray = phone.substringAfter('+').toCharArray()
        phoneCharArray = phoneCharArray.filter { char -> allowedChars.contains(char) }.toCharArray()
        if (phoneCharArray[0] == '8') phoneCharArray[0] = '7'

        phoneMaskTemplate.forEach { maskSymbol ->
            if(maskSymbol == '*') resultList.add(phoneCharArray[i++]) else resultList.add(maskSymbol)
        }
        return resultList.joinToString("")
    }

    fun getSimpleNumbers(numbers: List<String>): List<String> {
        return numbers.filter {number ->
            this.regexPhoneMatcher.matches(number)
        }
    }

    /**
     * The strict check needs +7 or 8 followed by space-separated groups of 3, 3 and 4 digits.
     */
    fun isNumberValid(phone: String): Boolean = phone.matches(this.phoneMaskGlobal) || phone.matches(this.phoneMaskLocal)
    fun isNumberSimple(phone: String): Boolean = phone.matches(this.regexPhoneMatcher)

    /**
     * Accepts any non-empty mix of digits, spaces and plus signs, so it checks the characters used
     * but not the length or the layout.
     */
    val regexPhoneMatcher = Regex("[0-9 +]+")
    val phoneMaskGlobal = Regex("""\+7 \d{3} \d{3} \d{4}""")
    val phoneMaskLocal = Regex("""8 \d{3} \d{3} \d{4}""")
    private val allowedChars = arrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')
}
