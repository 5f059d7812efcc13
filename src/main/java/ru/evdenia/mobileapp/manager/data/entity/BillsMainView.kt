/*
 * Turns a Document into a main-screen bill row and binds it onto an ItemMainBillsBinding view. The
 * secondary constructor takes the document's number, id, sum, full or short date, due date and
 * type. getView then fills the sum and title texts and wires the delete, download and share icons
 * to the BillCallback with the row id. It shows a coloured status only for BILL rows. Equality
 * ignores title and id.
 */
package ru.evdenia.mobileapp.manager.data.entity

import android.view.View
import androidx.core.view.isVisible
import java.util.Date
import java.util.Locale
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.ItemMainBillsBinding
import ru.evdenia.mobileapp.manager.presentation.BillCallback
import ru.evdenia.mobileapp.manager.presentation.BillsClick
import ru.evdenia.mobileapp.manager.presentation.ButtonActions
import ru.evdenia.mobileapp.utils.StringUtils
import ru.evdenia.mobileapp.utils.ViewUtils
import ru.evdenia.mobileapp.utils.formatToHumanReadableDate
import ru.evdenia.mobileapp.utils.formatToSimpleDateString
import ru.evdenia.mobileapp.utils.toZeroIfNull

class BillsMainView(
    title: String?, id: String?, val price: Double?, date: Date?, val duration: Date?,
    val type: BillsType?, val statusName: String?, val isDeletable: Boolean? = true
) : ItemMainView(title, id, date) {

    /**
     * Requires document.id to be non-null, because !! throws otherwise; any docType other than
     * "BILL", including null, becomes BILLA.
     */
    constructor(document: Document) : this(
        document.docNum, document.id!!, document.summa,
        document.docDateFull ?: document.docDate, document.durationDate,
        if (document.docType == "BILL") BillsType.BILL else BillsType.BILLA, document.statusName, true
    )

    fun getView(view: View, buttonCallback: BillCallback): View {
        ItemMainBillsBinding.bind(view).apply {
            scoreTextView.setText(ResourceManager.appContext.getString(R.string.sum_with_rouble, getPriceText()))
            val dateText = if (this@BillsMainView.date != null) this@BillsMainView.date!!.formatToSimpleDateString(
            ) else null
            // Title and date are joined by a comma, the same separator passed to
            // StringUtils.setTextColor below.
            val titleText: String = if (dateText?.isNotBlank() == true) "$title, $dateText" else "$title"
            scoreId.setText(
                StringUtils.setTextColor(
                    R.color.manager_grey_text_lvl_3, titleText,
                    ","
                )
            )

            if (isDeletable == false)
                ViewUtils.hideViews(deleteImageView)

            // Each icon reports its action with this row's id, so the callback tells rows apart by
            // id alone.
            deleteImageView.setOnClickListener {
                buttonCallback.onBillClicked(
                    BillsClick(ButtonActions.DELETE, id)
                )
            }

            downloadImageView.setOnClickListener {
                buttonCallback.onBillClicked(
                    BillsClick(ButtonActions.DOWNLOAD, id)
                )
            }

            shareImageView.setOnClickListener {
                buttonCallback.onBillClicked(
                    BillsClick(ButtonActions.SHARE, id)
                )
            }

            if (type == BillsType.BILL) {
                billsStatus.isVisible = true


                // Status is matched case-insensitively against Russian status names; a null status
                // falls to the else branch.
                when ((statusName)?.lowercase()) {
                    "не оплачен" -> {
                        billsStatus.setTextColor(ResourceManager.getColor(R.color.warningRed))

                        // An unpaid bill shows the pay-until message while its due date is now or
                        // later; otherwise it shows the raw status name.
                        if (duration?.time.toZeroIfNull() >= Date().time)
                            billsStatus.text = ResourceManager.appContext.getString(
                                R.string.pay_until,
                                duration?.formatToHumanReadableDate()
                            )
                        else
                            billsStatus.text = statusName

                    }

                    else -> {
                        billsStatus.setTextColor(ResourceManager.getColor(R.color.colorBlackGray))
                        // Fully paid is shortened to the single word shown to the user; other
                        // statuses appear as received.
                        if ((statusName)?.lowercase() == "оплачен полностью")
                            billsStatus.text = "оплачен"
                        else
                            billsStatus.text = statusName

                    }
                }
                // Whatever isDeletable hid above, BILL rows end with delete hidden and BILLA rows
                // with it shown.
                deleteImageView.isVisible = false
            } else {
                billsStatus.isVisible = false
                deleteImageView.isVisible = true
            }
        }

        return view
    }

    /**
     * Whole sums print without decimals. A fractional part above 0.005 gives two decimals with a
     * comma and Russian digit grouping, so 1234.5 gives "1 234,50" and 1234.004 gives "1234". A
     * null price gives an empty string.
     */
    fun getPriceText() = price?.let {
        val sumHasFraction = (it - it.toInt() > 0.005)
        if (sumHasFraction)
            "%,.2f".format(Locale("ru"), it).replace('.', ',')
        else
            it.toInt().toString()
    }.orEmpty()

    /**
     * Compares price, date, type, status and deletability but not title, id or duration; hashCode
     * uses the same fields, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BillsMainView

        if (price != other.price) return false
        if (date != other.date) return false
        if (type != other.type) return false
        if (statusName != other.statusName) return false
        if (isDeletable != other.isDeletable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = price?.hashCode() ?: 0
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (statusName?.hashCode() ?: 0)
        result = 31 * result + (isDeletable?.hashCode() ?: 0)
        return result
    }
}
