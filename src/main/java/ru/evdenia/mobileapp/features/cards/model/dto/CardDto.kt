/*
 * Represents a card either as parsed from JSON through the @SerializedName keys or as built from a
 * network Card by mapFrom, and decides which state changes callers may offer for it. The four can*
 * checks compare stateId with CardState values. Blocking and unblocking also consult the private
 * permissions, and they refuse a card whose onlineType is one of three CardType values once its
 * duration date has passed. The private permissions, onlineType and duration are read only by
 * these checks.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

import ru.evdenia.mobileapp.driver.other.network.jsonData.limit.Limit
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.AvailableSum
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.AutomaticOperationPermissions
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Card
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.CardState
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Department
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.ListType
import ru.evdenia.mobileapp.features.employees.model.CarDto
import ru.evdenia.mobileapp.features.employees.model.DepartmentDto
import ru.evdenia.mobileapp.features.employees.model.EmployeeDto

/**
 * Several properties use a JSON key different from their name: holder reads "holders", employeeDto
 * reads "employee" and sumLimit reads "financialConstraint".
 */
data class CardDto(
    /* Card number */
    @SerializedName("number") val number: String,

    /* Emitent Card number */
    @SerializedName("idEmitent") val idEmitent: String?,

    /* Card product id */
    @SerializedName("productId") val productId: String?,

    /* Name of card product template for card */
    @SerializedName("productName") val productName: String?,

    /* Id of state of the blocking cards  */
    @SerializedName("stateId") val stateId: Int,

    /* State of the blocking cards  */
    @SerializedName("state") val state: String?,

    /* Owner of the cards */
    @SerializedName("holders") val holder: String?,

    /* Vehicle bounded to card */
    @SerializedName("car") val car: CarDto?,

    /* Company department bounded to card */
    @SerializedName("department") val department: DepartmentDto?,

    /* Company employee bounded to card */
    @SerializedName("employee") val employeeDto: EmployeeDto?,

    /* Additional fields of card */
    @SerializedName("additionalFields") val additionalFields: List<CardAdditionalField>,

    /* Virtual card flag */
    @SerializedName("virtual") val isVirtual: Boolean,

    /* PetrolPay flag for card */
    @SerializedName("hasPetrolPay") val isPetrolPay: Boolean,

    @SerializedName("onlineLimits") val onlineLimits: List<Limit>? = null,

    @SerializedName("financialConstraint") val sumLimit: Limit? = null,

    @SerializedName("offlineLimits") val offlineLimits: List<Limit>? = null,

    @SerializedName("bankLimits") val bankLimits: List<Limit>? = null,

    /* card allowed for replenishment by VISA */
    @SerializedName("visaAccepted") val isVisaAccepted: Boolean = false,

    @SerializedName("availableSum") val availableSum: AvailableSum? = null,

    @SerializedName("listType") val listType: ListType? = null,

    @SerializedName("permissions") private var permissions: AutomaticOperationPermissions? = null,

    @SerializedName("onlineType") private var onlineType: Int = 0,

    @SerializedName("duration") private var duration: Date? = null
) : Serializable {

    companion object {
        /**
         * Copies the shared fields from Card and sets offlineLimits and bankLimits to empty lists;
         * onlineLimits, sumLimit, availableSum, isVisaAccepted, onlineType and duration keep their
         * defaults. Because duration stays null, isExpired returns false for every mapped card, so
         * the expiry exclusion in canBeBlocked and canBeUnblocked never applies to it.
         */
        fun mapFrom(card: Card): CardDto = with(card) {
            CardDto(
                number = number,
                stateId = stateId,
                idEmitent = idEmitent,
                productId = productId,
                productName = productName,
                state = state,
                holder = holders,
                car = CarDto.mapFrom(car),
                department = department?.let { DepartmentDto.mapFrom(it) },
                employeeDto = EmployeeDto.mapFrom(employee),
                additionalFields = CardAdditionalField.mapFrom(additionalFields),
                isPetrolPay = isPetrolPay,
                isVirtual = isVirtual,
                offlineLimits = listOf(),
                bankLimits = listOf(),
                listType = listType,
                permissions = permissions
            )
        }
    }

    fun canBeBlocked(): Boolean {
        // Requires the IN_WORK state. A null permissions object passes because null != FORBID, so
        // only an explicit FORBID block level stops it.
        return stateId == CardState.IN_WORK.value &&
            permissions?.blockPermission != AutomaticOperationPermissions.PermissionLevel.FORBID &&
            !(isPetrol7() && isExpired())
    }

    fun canBeUnblocked(): Boolean {
        // A card in the black-list state passes at once, ignoring permissions and expiry. The lost
        // state also needs an unblock level other than FORBID, and the card must not be an expired
        // card of the three CardType values.
        return stateId == CardState.BLOCKED_BECAUSE_OF_CARD_IN_BLACK_LIST.value ||
            (
                stateId == CardState.BLOCKED_BECAUSE_OF_LOST.value &&
                    permissions?.unblockPermission != AutomaticOperationPermissions.PermissionLevel.FORBID &&
                    !(isPetrol7() && isExpired())
                )
    }

    fun canBeArchived(): Boolean {
        // Depends on stateId alone, with no permission or expiry check.
        return stateId == CardState.BLOCKED_BECAUSE_OF_CARD_IN_BLACK_LIST.value ||
            stateId == CardState.BLOCKED_BECAUSE_OF_BLOCKED.value ||
            stateId == CardState.IN_BLOCK_PROCESS.value
    }

    fun canBePostponed(): Boolean {
        // True only for IN_WORK or IN_UNBLOCK_PROCESS.
        return stateId == CardState.IN_WORK.value || stateId == CardState.IN_UNBLOCK_PROCESS.value
    }

    private fun isPetrol7(): Boolean = onlineType == CardType.H.value || onlineType == CardType.I.value ||
        onlineType == CardType.J.value

    private fun isExpired(): Boolean {
        // A missing duration counts as not expired.
        val expired = duration?.time ?: return false
        // Compares epoch milliseconds strictly, so a duration equal to the current instant is not
        // yet expired; for example, duration 1000 against now 1000 gives false.
        return expired < Date().time
    }
}
