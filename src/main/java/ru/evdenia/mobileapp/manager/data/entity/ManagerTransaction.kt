/*
 * Holds one card transaction for the manager's transaction list, built as an ItemMainView whose
 * title, date and click listener come from the constructor and whose item id is idTrans. Beyond
 * the stored fields it derives two values: a product group chosen from productKind, and a cached
 * flag for whether serviceName marks related goods. equals and hashCode are written by hand over
 * the same subset of fields. Instances that differ only in fields such as pan, additionalFields,
 * holder, charging, productKind or the ItemMainView values still compare equal and hash alike.
 */
package ru.evdenia.mobileapp.manager.data.entity

import android.view.View
import java.math.BigDecimal
import java.util.Date
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Employee
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.FieldValue
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.LinkedTransactions

/**
 * Транзакция списка
 */
class ManagerTransaction(
    title: String?,
    id: String?,
    onClickListener: View.OnClickListener? = null,
    val cardNum: Long, // идентификатор идентификации карты
    var pan: String,
    var additionalFields: List<FieldValue>,
    var transactionWarnings: List<TransactionWarning>?,
    val idTrans: String, // идентификатор идентификации транзакции
    date: Date?,
    val dateRec: Date,
    var parkingSessionZoneAddress: String,
    val grafNum: Long,
    val ownerCard: String,
    val typeName: String, // название типа услуги
    val productType: String,
    val serviceName: String, // название услуги
    var parentDepartmentName: String,
    val amount: BigDecimal, // количество
    val unitName: String, // единица измерения
    val linkedTransactions: List<LinkedTransactions>?,
    val price: BigDecimal, // цена
    val summa: BigDecimal, // сумма списания (в валюте документа)
    val currency: String, // валюта списания заданная договором
    val kurs: Float, // курс списания
    val discount: Double,
    val idEmit: Long, // идентификатор операции эмитента
    val idLocal: Long, // локальный идентификатор операции УЦ
    val idPos: String, // идентификатор точки обслуживания
    val regionName: String, // регион TP
    val latitude: Double,
    val longtitude: Double,
    val suspicious: Boolean, // подозрительность транзакции
    val carNumber: String, // номер транспортного средства
    val departmentName: String,
    val productName: String,
    val posName: String,
    val dbPosName: String,
    val bankTrn: Boolean,
    val ucHoldState: Int,
    val mid: String, //mid транзакции
    val air: String,
    val idBrand: Long,
    val holder: String,
    val posBrand: String, //бренд РВ
    val posTown: String, //локация РВ
    val posAddress: String,
    val clientName: String, //имя клиента
    val clientId: String, //идентификатор клиента
    val contract: String, //номер договора
    val serviceId: Long, //идентификатор услуги
    val typeId: Int, //тип услуги
    val model: String, //модель товара
    val serial: String, //серийный номер товара
    val locatorUrl: String, //ссылка на геолокатор
    val carSerial: String, //серийный номер транспортного средства
    val cntrCosts: String, //номер расходного договора
    val carDesc: String, //описание транспортного средства
    val cardDesc: String, //описание карты
    val mccDescription: String, //строковое описание значения поля MCC Code
    val employee: Employee,
    val transType: Int,
    val newCarNumberFull: String,
    val charging: Boolean,
    val productKind: Int
) : ItemMainView(title, idTrans, date, null, onClickListener) {

    // Maps productKind to a product group. The id values are what getTransactionProductType matches
    // against.
    enum class TransactionProductType(val id: Int) {
        /**
         * Each id must stay distinct, since getTransactionProductType returns only the first entry
         * whose id matches productKind.
         */
        SERVICE(0),
        FUEL(1),
        VISA(2),
        FINES(3),
        PARKING(4),

        /**
         * UNKNOWN is both the fallback for an unmatched productKind and a direct match for
         * productKind 999, so either way the result is UNKNOWN.
         */
        UNKNOWN(999)
    }

    // values() is walked in declaration order and the first match wins.
    fun getTransactionProductType(): TransactionProductType {
        // Example: productKind 4 yields PARKING, while productKind 5 or -1 matches no entry and
        // falls back to UNKNOWN. Each call scans all six entries linearly.
        return TransactionProductType.values()
                .firstOrNull { it.id == productKind } ?: TransactionProductType.UNKNOWN
    }

    // Cache for isRelatedProduct, where null means not yet computed. It is public and mutable, so
    // a value set from outside replaces the serviceName check, and setting it back to null makes
    // the next call recompute it.
    var relatedProducts: Boolean? = null

    fun isRelatedProduct(): Boolean {
        if (relatedProducts == null) {
            // Case-sensitive substring test against three spellings. For example, a serviceName of
            // "Сопутствующие товары" gives true, but a lowercase "сопутствующие" gives false.
            // Because serviceName is a val, the cached answer cannot go stale.
            relatedProducts = serviceName.contains("Соп товары")
                    || serviceName.contains("Сопутствующие")
                    || serviceName.contains("Сопут.тов.")
        }

        // Non-null here because the branch above assigns it whenever it was null. No lock guards
        // the check and the write, so two threads may both compute it, and both reach the same
        // answer.
        return relatedProducts!!
    }

    /**
     * Возвращает дату транзакции
     */
    fun getDateWithNoTimezone(): Date? = date

    // Compares fields one by one and returns false at the first mismatch. super.equals is never
    // called, so title, date and the click listener play no part.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact runtime class match, so a subclass instance never equals a plain
        // ManagerTransaction and equality stays symmetric.
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail after the class check; it smart-casts other for the comparisons
        // below.
        other as ManagerTransaction

        if (cardNum != other.cardNum) return false
        // The nullable list is compared with ==, so null and an empty list are unequal. Non-null
        // lists compare element by element through TransactionWarning's equals.
        if (transactionWarnings != other.transactionWarnings) return false
        if (idTrans != other.idTrans) return false
        if (dateRec != other.dateRec) return false
        if (grafNum != other.grafNum) return false
        if (ownerCard != other.ownerCard) return false
        if (typeName != other.typeName) return false
        if (productType != other.productType) return false
        if (serviceName != other.serviceName) return false
        // BigDecimal equality counts scale, so an amount of 1.0 differs from 1.00. The same holds
        // for price and summa below.
        if (amount != other.amount) return false
        if (unitName != other.unitName) return false
        // Same null rule as transactionWarnings: a null list never equals an empty one.
        if (linkedTransactions != other.linkedTransactions) return false
        if (price != other.price) return false
        if (summa != other.summa) return false
        if (currency != other.currency) return false
        if (kurs != other.kurs) return false
        if (discount != other.discount) return false
        if (idEmit != other.idEmit) return false
        if (idLocal != other.idLocal) return false
        if (idPos != other.idPos) return false
        if (regionName != other.regionName) return false
        if (latitude != other.latitude) return false
        if (longtitude != other.longtitude) return false
        if (suspicious != other.suspicious) return false
        if (carNumber != other.carNumber) return false
        if (departmentName != other.departmentName) return false
        if (productName != other.productName) return false
        if (posName != other.posName) return false
        if (dbPosName != other.dbPosName) return false
        if (bankTrn != other.bankTrn) return false
        if (ucHoldState != other.ucHoldState) return false
        if (mid != other.mid) return false
        if (air != other.air) return false
        if (idBrand != other.idBrand) return false
        if (posBrand != other.posBrand) return false
        if (posTown != other.posTown) return false
        if (posAddress != other.posAddress) return false
        if (clientName != other.clientName) return false
        if (clientId != other.clientId) return false
        if (contract != other.contract) return false
        if (serviceId != other.serviceId) return false
        if (typeId != other.typeId) return false
        if (model != other.model) return false
        if (serial != other.serial) return false
        if (carSerial != other.carSerial) return false
        if (cntrCosts != other.cntrCosts) return false
        if (carDesc != other.carDesc) return false
        if (cardDesc != other.cardDesc) return false
        if (mccDescription != other.mccDescription) return false
        // Delegates to Employee's own equals, so equality here is only as strict as that method.
        if (employee != other.employee) return false
        if (transType != other.transType) return false
        if (newCarNumberFull != other.newCarNumberFull) return false

        // Reached only when every listed field matches.
        return true
    }

    // Standard 31-multiplier fold over exactly the fields that equals checks, in the same order,
    // so equal objects get equal hashes. A field added to or dropped from one method must be
    // changed in the other too.
    override fun hashCode(): Int {
        var result = cardNum.hashCode()
        // A null list contributes 0, while an empty list hashes to 1 by the List contract. Null
        // and empty therefore hash differently, which agrees with equals.
        result = 31 * result + (transactionWarnings?.hashCode() ?: 0)
        result = 31 * result + idTrans.hashCode()
        result = 31 * result + dateRec.hashCode()
        result = 31 * result + grafNum.hashCode()
        result = 31 * result + ownerCard.hashCode()
        result = 31 * result + typeName.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + serviceName.hashCode()
        // BigDecimal hashing also depends on scale, matching the scale-sensitive comparison in
        // equals.
        result = 31 * result + amount.hashCode()
        result = 31 * result + unitName.hashCode()
        result = 31 * result + (linkedTransactions?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + summa.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + kurs.hashCode()
        result = 31 * result + discount.hashCode()
        result = 31 * result + idEmit.hashCode()
        result = 31 * result + idLocal.hashCode()
        result = 31 * result + idPos.hashCode()
        result = 31 * result + regionName.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longtitude.hashCode()
        result = 31 * result + suspicious.hashCode()
        result = 31 * result + carNumber.hashCode()
        result = 31 * result + departmentName.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + posName.hashCode()
        result = 31 * result + dbPosName.hashCode()
        result = 31 * result + bankTrn.hashCode()
        result = 31 * result + ucHoldState.hashCode()
        result = 31 * result + mid.hashCode()
        result = 31 * result + air.hashCode()
        result = 31 * result + idBrand.hashCode()
        result = 31 * result + posBrand.hashCode()
        result = 31 * result + posTown.hashCode()
        result = 31 * result + posAddress.hashCode()
        result = 31 * result + clientName.hashCode()
        result = 31 * result + clientId.hashCode()
        result = 31 * result + contract.hashCode()
        result = 31 * result + serviceId.hashCode()
        // Int fields are folded in as their own value, which equals their hashCode.
        result = 31 * result + typeId
        result = 31 * result + model.hashCode()
        result = 31 * result + serial.hashCode()
        result = 31 * result + carSerial.hashCode()
        result = 31 * result + cntrCosts.hashCode()
        result = 31 * result + carDesc.hashCode()
        result = 31 * result + cardDesc.hashCode()
        result = 31 * result + mccDescription.hashCode()
        result = 31 * result + employee.hashCode()
        result = 31 * result + transType
        result = 31 * result + newCarNumberFull.hashCode()
        // Int arithmetic wraps silently on overflow, which only scrambles the bits and leaves the
        // hash valid.
        return result
    }
}
