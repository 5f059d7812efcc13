/*
 * Loads the details of one card by its number and publishes them as a CardInfo for the UI to
 * observe. initialize must be called first. It stores the number and starts a coroutine in
 * viewModelScope, which asks the interactor for the details, reformats some fields and puts the
 * result into the LiveData. The expiry date and the online hours are converted by private helpers,
 * and the online hours become a multi-line text built from string resources. Any exception during
 * loading or conversion is caught, and the LiveData then keeps whatever value it already had.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.driver.data.entity.state.CardInfo
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.OnlineParams
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.utils.ViewUtils

class AboutCardInfoViewModel(
    private val employeeCardsInteractor: IEmployeeCardsInteractor
): ViewModel() {

    private val _cardInfoLiveData = MutableLiveData<CardInfo>()
    val cardInfoLiveData: LiveData<CardInfo> = _cardInfoLiveData

    private var cardNumber: String? = null

    fun initialize(cardNumber: String) {
        this.cardNumber = cardNumber

        getCardInfo(cardNumber)
    }

    private fun getCardInfo(cardNumber: String) {

        viewModelScope.launch {
            runCatching {
                employeeCardsInteractor.loadCardDetailsByCardNumber(cardNumber)
                    .also { cardDetailsPojo ->
                        with(cardDetailsPojo) {
                            // Setting value directly works here because viewModelScope resumes on
                            // the main dispatcher. duration gets the reformatted date while
                            // durationVisa keeps the raw string, and a null onlineParams leaves
                            // that field null.
                            _cardInfoLiveData.value = CardInfo(
                                number = cardDetailsPojo.cardNumber,
                                businessCardNumber = businessCardNumber,
                                productName = productName,
                                phone = ViewUtils.MaskPhone(phone).toString(),
                                state = state,
                                duration = convertDate(duration),
                                universal = isUniversal,
                                visaAccepted = isVisaAccepted,
                                durationVisa = duration,
                                stateId = stateId,
                                onlineParams = onlineParams?.let(::convertOnlineParams),
                                isPetrolPay = isPetrolPay,
                                isVisible = true,
                                isVirtual = isVirtual
                            )
                        }
                    }
            }
        }
    }

    /**
     * Reorders a year-month-day string into day.month.year. Input that does not match the pattern
     * makes parse throw, and getCardInfo catches that exception.
     */
    private fun convertDate(date: String): String {
        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val outputFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.getDefault())

        val localDate = LocalDate.parse(date, inputFormatter)

        return localDate.format(outputFormatter)
    }

    /**
     * days is read as a string of '0'/'1' characters, with index 0 for Monday through index 6 for
     * Sunday. Each '1' adds the matching day name from resources. A character that is not a digit
     * throws NumberFormatException, which getCardInfo catches.
     */
    private fun convertOnlineParams(onlineParams: OnlineParams): String {
        // Keeps the first five characters, which is the hours:minutes part of a longer time
        // string. A string shorter than five characters throws.
        val timeFrom = onlineParams.timeFrom.substring(0,5)
        val timeTo = onlineParams.timeTo.substring(0,5)
        var daysOfWeek = ""

        for (j in onlineParams.days.indices){
            val state = onlineParams.days[j].toString()

                // Each index maps to its weekday only when its character is '1'. Indices past 6
                // match no branch and add no name.
                when(j){
                    0 -> {
                        if (state.toInt() == 1){
                            daysOfWeek += (ResourceManager.appContext.getString(R.string.Monday))
                        }
                    }
                    1 -> {
                        if (state.toInt() == 1){
                            daysOfWeek += (ResourceManager.appContext.getString(R.string.Tuesday))
                        }
                    }
                    2 -> {
                        if (state.toInt() == 1){
                            daysOfWeek += (ResourceManager.appContext.getString(R.string.Wednesday))
                        }
                    }
                    3 -> {
                        if (state.toInt() == 1){
                            daysOfWeek += (ResourceManager.appContext.getString(R.string.Thursday))
                        }
                    }
                    4 -> {
                        if (state.toInt() == 1){
                            daysOfWeek += (ResourceManager.appContext.getString(R.string.Friday))
                        }
                    }
                    5 -> {
                        if (state.toInt() == 1){
                            daysOfWeek += (ResourceManager.appContext.getString(R.string.Saturday))
                        }
                    }
                    6 -> {
                        if (state.toInt() == 1) {
                            daysOfWeek += (ResourceManager.appContext.getString(R.string.Sunday))
                        }
                    }
                }
            //если мы дошли до воскресенья, то уже добавлять запятую не надо
            if (state.toInt() == 1 && j != 6) {
                //подходит только для первых 6 символов
                for (k in j until onlineParams.days.length - 1) {
                    // The look-ahead adds a single ", " only if some later day is also set. For
                    // "1010000": Monday gets a comma because index 2 is set, Wednesday gets none
                    // because indices 3 to 6 are all '0', and the result is "Monday, Wednesday".
                    if (onlineParams.days[k + 1].toString().toInt() == 1) {
                        daysOfWeek += ", "
                        break
                    }
                }
            }
        }

        // Builds four text parts in order: the first resource text, the list of days, the third
        // resource text followed by "from - to." and, after a blank line, the second resource
        // text.
        return """${ResourceManager.appContext.getString(R.string.job_time_text)}
$daysOfWeek
${ResourceManager.appContext.getString(R.string.job_time_text3)} $timeFrom - $timeTo.

${ResourceManager.appContext.getString(R.string.job_time_text2)}""".trimMargin()
    }
}
