package ru.evdenia.mobileapp.manager.utils

import java.math.BigDecimal
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale

object NumberFormatUtils {
    /**
     * Производит безопасный парсинг строки для получения BigDecimal
     * @param text Строка для парсинга
     * @return bigDecimal ненулевой BigDecimal
     */
    fun parseBigDecimal(text: String?): BigDecimal {
        val numberFormat = NumberFormat.getInstance(Locale.CANADA_FRENCH)
        return try{
            BigDecimal(numberFormat.parse(text ?: "").toString())
        } catch (e: NumberFormatException ){
            BigDecimal(0)
        } catch (e: ParseException ){
            BigDecimal(0)
        }
    }
}
