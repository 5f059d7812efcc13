/*
 * Converts a card's limit data, from either the network Card model or CardDto, into a serializable
 * view model. The model holds an available sum, an optional top-level total limit and an ordered
 * list of limit groups. Each mapFrom picks an online or offline layout by whether the card's
 * online limit list is non-null, and turns raw Limit entries into LimitViewData through
 * parseAdditionalLimits. It also appends a bank-limit group when the card accepts Visa and has
 * bank limits. The derived properties read the groups back by their isOnline flag, so the order in
 * which mapFrom adds groups decides what they return, and mock supplies fixed sample data of the
 * same shape.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view.limits

import java.io.Serializable
import java.math.BigDecimal

import ru.evdenia.mobileapp.driver.other.network.jsonData.limit.Limit
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.cards.model.dto.CardDto

/**
 * Immutable view model: mapFrom sets totalLimit at top level only for online cards, while offline
 * cards carry their total limit inside the offline group.
 */
data class LimitsViewData(
    val availableSumDto: AvailableSumDto?,
    val totalLimit: LimitViewData?,
    val limitGroupList: List<LimitGroupViewData>
) : Serializable {

    /**
     * Limits of the first online group; inherits the precondition of onlineGroup and throws when
     * no group is online.
     */
    val onlineLimits: List<LimitViewData>
        get() = onlineGroup.additionalLimits

    /**
     * Precondition: at least one group has isOnline true, otherwise first throws
     * NoSuchElementException. The bank-limit group is also flagged online, so for an offline card
     * with Visa limits this resolves to that bank group.
     */
    val onlineGroup: LimitGroupViewData
        get() = limitGroupList.first { it.isOnline }

    /**
     * Falls back to an empty list when there is no offline group, so reading it never throws,
     * unlike onlineLimits.
     */
    val offlineLimits: List<LimitViewData>
        get() = offLineGroup?.additionalLimits ?: listOf()

    /**
     * First group whose isOnline is false; for data built by mapFrom, null means the card took the
     * online branch, since only the offline branch adds such a group.
     */
    val offLineGroup: LimitGroupViewData?
        get() = limitGroupList.firstOrNull { !it.isOnline }

    /**
     * Reads false whenever totalLimit is null, which holds for every offline card from mapFrom,
     * whatever the total limit stored inside its offline group says.
     */
    val isTotalLimitUnlimited: Boolean
        get() = totalLimit?.isUnlimited ?: false

    companion object {
        /**
         * A non-null onlineLimits, even an empty list, selects the online layout; an empty list
         * gives an online group with no limits. The online branch returns the total limit at top
         * level, while the offline branch puts it inside the offline group and returns totalLimit
         * null.
         */
        fun mapFrom(card: Card): LimitsViewData {
            val isOnline = card.onlineLimits != null

            if (isOnline) {
                // A missing sumLimit leaves the total limit null here, unlike the CardDto
                // overload. A sumLimit with null size and spentSize becomes size 999999 and
                // spentSize 0, the same defaults parseAdditionalLimits uses, while commonLimitId 0
                // and isIndividual false are fixed values for the total limit.
                val totalLimitViewData = card.sumLimit?.let {
                    LimitViewData(
                        name = "Суммарный лимит",
                        size = it.size ?: BigDecimal(999999),
                        spentSize = it.spentSize ?: BigDecimal(0),
                        periodId = it.period,
                        unitName = it.service.unit ?: "",
                        commonLimitId = 0L,
                        isIndividual = false,
                        onlineWalletBalance = card.sumLimit?.balance,
                        id = it.service.serviceId
                    )
                }

                // The network Card's online limits are passed through unfiltered, whereas the
                // CardDto overload drops entries with serviceId 1.
                val onlineGroupData = parseAdditionalLimits(card.onlineLimits)

                val onlineLimitGroup = LimitGroupViewData(
                    name = "Лимиты Примертопливо",
                    isOnline = true,
                    additionalLimits = onlineGroupData
                )
                // Copies only the sum and the restriction flag; a null availableSum stays null.
                val ableSum = card.availableSum?.let {
                    AvailableSumDto(
                        it.sum,
                        it.isRestricted
                    )
                }

                return LimitsViewData(
                    availableSumDto = ableSum,
                    totalLimit = totalLimitViewData,
                    limitGroupList = buildList {
                        // The card's own group goes first so that onlineGroup, which takes the
                        // first online group, picks it rather than the bank-limit group, which is
                        // also flagged online.
                        add(onlineLimitGroup)
                        // The bank group needs both a non-empty bankLimits list and
                        // isVisaAccepted; a null list, an empty list or a false flag each skip it.
                        // Example: two bank limits with isVisaAccepted true give a two-group list,
                        // own group first and bank group second.
                        if (card.bankLimits?.isNotEmpty() == true && card.isVisaAccepted) {
                            add(
                                LimitGroupViewData(
                                    name = "Лимиты Visa",
                                    isOnline = true,
                                    additionalLimits = parseAdditionalLimits(card.bankLimits)
                                )
                            )
                        }
                    }
                )

            } else {
                // Built exactly as in the online branch, but it ends up inside the offline group
                // rather than at top level.
                val totalLimitViewData = card.sumLimit?.let {
                    LimitViewData(
                        name = "Суммарный лимит",
                        size = it.size ?: BigDecimal(999999),
                        spentSize = it.spentSize ?: BigDecimal(0),
                        periodId = it.period,
                        unitName = it.service.unit ?: "",
                        commonLimitId = 0L,
                        isIndividual = false,
                        onlineWalletBalance = card.sumLimit?.balance,
                        id = it.service.serviceId,
                    )
                }
                // Offline entries come from offLimits; a null list gives a group with no limits
                // that still carries the total limit, or null if sumLimit was missing.
                val offlineLimitGroup = LimitGroupViewData(
                    name = "Лимиты Примертопливо",
                    isOnline = false,
                    additionalLimits = parseAdditionalLimits(card.offLimits),
                    totalLimit = totalLimitViewData
                )
                val ableSum = card.availableSum?.let {
                    AvailableSumDto(
                        it.sum,
                        it.isRestricted
                    )
                }

                // Offline cards keep the total limit inside their group only
                return LimitsViewData(
                    availableSumDto = ableSum,
                    totalLimit = null,
                    limitGroupList = buildList {
                        add(offlineLimitGroup)
                        // The bank group is flagged online even for an offline card, so such a
                        // card can still have an online group and onlineGroup resolves to it.
                        if (card.bankLimits?.isNotEmpty() == true && card.isVisaAccepted) {
                            add(
                                LimitGroupViewData(
                                    name = "Лимиты Visa",
                                    isOnline = true,
                                    additionalLimits = parseAdditionalLimits(card.bankLimits)
                                )
                            )
                        }
                    }
                )
            }
        }

        /**
         * Same layout rules as the Card overload, with two differences: the total limit always
         * exists, and online limits with serviceId 1 are left out.
         */
        fun mapFrom(card: CardDto): LimitsViewData {
            val isOnline = card.onlineLimits != null

            // When sumLimit is null, a default total limit is built with size 999999, spentSize 0,
            // periodId 1 and id 0, so an online card from this overload never has a null
            // totalLimit.
            val totalLimitViewData = card.sumLimit?.let {
                LimitViewData(
                    name = "Суммарный лимит",
                    size = it.size ?: BigDecimal(999999),
                    spentSize = it.spentSize ?: BigDecimal(0),
                    periodId = it.period,
                    unitName = it.service.unit ?: "",
                    commonLimitId = 0L,
                    isIndividual = false,
                    onlineWalletBalance = it.balance,
                    id = it.service.serviceId
                )
            } ?: LimitViewData(
                name = "Суммарный лимит",
                size = BigDecimal(999999),
                spentSize = BigDecimal(0),
                periodId = 1,
                unitName = "",
                commonLimitId = 0L,
                isIndividual = false,
                onlineWalletBalance = null,
                id = 0L,
            )

            return if (isOnline) {
                // Entries whose service id is 1 are removed before mapping. Example: online limits
                // for services 1, 2 and 3 give a group holding 2 and 3. onlineLimits cannot be
                // null here because isOnline required it, so the ?. only satisfies the nullable
                // type.
                val onlineGroupData = parseAdditionalLimits(card.onlineLimits?.filter { it.service.serviceId != 1L })

                val onlineLimitGroup = LimitGroupViewData(
                    name = "Лимиты Примертопливо",
                    isOnline = true,
                    additionalLimits = onlineGroupData
                )
                val ableSum = card.availableSum?.let {
                    AvailableSumDto(
                        it.sum,
                        it.isRestricted
                    )
                }

                return LimitsViewData(
                    availableSumDto = ableSum,
                    totalLimit = totalLimitViewData,
                    limitGroupList = buildList {
                        // Same ordering reason as in the Card overload: the own group must precede
                        // the bank group so that onlineGroup returns it.
                        add(onlineLimitGroup)
                        if (card.bankLimits?.isNotEmpty() == true && card.isVisaAccepted) {
                            add(
                                LimitGroupViewData(
                                    name = "Лимиты Visa",
                                    isOnline = true,
                                    additionalLimits = parseAdditionalLimits(card.bankLimits)
                                )
                            )
                        }
                    }
                )

            } else {
                // Offline entries come from offlineLimits, and the total limit stored in this
                // group is always present here, possibly the default one built above.
                val offlineLimitGroup = LimitGroupViewData(
                    name = "Лимиты Примертопливо",
                    isOnline = false,
                    additionalLimits = parseAdditionalLimits(card.offlineLimits),
                    totalLimit = totalLimitViewData
                )
                val ableSum = card.availableSum?.let {
                    AvailableSumDto(
                        it.sum,
                        it.isRestricted
                    )
                }

                // Offline cards keep the total limit inside their group only
                return LimitsViewData(
                    availableSumDto = ableSum,
                    totalLimit = null,
                    limitGroupList = buildList {
                        add(offlineLimitGroup)
                        // Bank group rule matches the other branches: it needs non-empty
                        // bankLimits and isVisaAccepted, and it is flagged online.
                        if (card.bankLimits?.isNotEmpty() == true && card.isVisaAccepted) {
                            add(
                                LimitGroupViewData(
                                    name = "Лимиты Visa",
                                    isOnline = true,
                                    additionalLimits = parseAdditionalLimits(card.bankLimits)
                                )
                            )
                        }
                    }
                )
            }
        }

        /**
         * A null list maps to an empty one. A missing service name or unit falls back to an empty
         * string, as the total limit's unit does.
         */
        private fun parseAdditionalLimits(additionalLimits: List<Limit>?): List<LimitViewData> {
            if (additionalLimits == null) return listOf()

            // Keeps the input order, defaults a null size to 999999 and a null spentSize to 0, and
            // copies commonLimit, isIndividual, balance and serviceId as they are. Example: a
            // limit with size null and spentSize 40 becomes size 999999 and spentSize 40.
            return additionalLimits.map { limit ->
                LimitViewData(
                    name = limit.service.name ?: "",
                    size = limit.size ?: BigDecimal(999999),
                    spentSize = limit.spentSize ?: BigDecimal(0),
                    periodId = limit.period,
                    unitName = limit.service.unit ?: "",
                    commonLimitId = limit.commonLimit,
                    isIndividual = limit.isIndividual,
                    onlineWalletBalance = limit.balance,
                    id = limit.service.serviceId
                )
            }
        }

        /**
         * Fixed sample with three groups in the order own online, bank online, offline, so
         * onlineLimits yields the six-entry first group and offlineLimits the two-entry last
         * group. availableSumDto is null, and no id is passed, so every entry takes
         * LimitViewData's default id.
         */
        fun mock() = LimitsViewData(
            totalLimit = LimitViewData(
                name = "Суммарный лимит",
                size = BigDecimal(10000),
                spentSize = BigDecimal(3000),
                periodId = 3,
                unitName = "₽",
                commonLimitId = 0L,
                isIndividual = true,
                onlineWalletBalance = BigDecimal(10000)
            ),
            limitGroupList = listOf(
                LimitGroupViewData(
                    name = "Лимиты Примертопливо",
                    isOnline = true,
                    additionalLimits = listOf(
                        LimitViewData(
                            name = "АИ-98",
                            size = BigDecimal(999999),
                            spentSize = BigDecimal(30),
                            periodId = 1,
                            unitName = "л",
                            commonLimitId = 0L,
                            isIndividual = false,
                            onlineWalletBalance = null
                        ),
                        LimitViewData(
                            name = "АИ-95",
                            size = BigDecimal(999999),
                            spentSize = BigDecimal(30),
                            periodId = 1,
                            unitName = "л",
                            commonLimitId = 0L,
                            isIndividual = false,
                            onlineWalletBalance = null
                        ),
                        LimitViewData(
                            name = "АИ-92",
                            size = BigDecimal(999999),
                            spentSize = BigDecimal(80),
                            periodId = 1,
                            unitName = "л",
                            commonLimitId = 0L,
                            isIndividual = false,
                            onlineWalletBalance = null
                        ),
                        LimitViewData(
                            name = "АИ-92 фирменный",
                            size = BigDecimal(20000),
                            spentSize = BigDecimal(1000),
                            periodId = 1,
                            unitName = "л",
                            commonLimitId = 2L,
                            isIndividual = true,
                            onlineWalletBalance = null
                        ),
                        LimitViewData(
                            name = "Мойка",
                            size = BigDecimal(300),
                            spentSize = BigDecimal(300),
                            periodId = 2,
                            unitName = "₽",
                            commonLimitId = 3L,
                            isIndividual = true,
                            onlineWalletBalance = null
                        ),
                        LimitViewData(
                            name = "Незамерзающая жидкость",
                            size = BigDecimal(1000),
                            spentSize = BigDecimal(132.5),
                            periodId = 2,
                            unitName = "₽",
                            commonLimitId = 4L,
                            isIndividual = true,
                            onlineWalletBalance = null
                        )
                    )
                ),
                LimitGroupViewData(
                    name = "Лимиты Visa",
                    isOnline = true,
                    additionalLimits = listOf(
                        LimitViewData(
                            name = "АИ-98",
                            size = BigDecimal(350),
                            spentSize = BigDecimal(30),
                            periodId = 1,
                            unitName = "л",
                            commonLimitId = 0L,
                            isIndividual = false,
                            onlineWalletBalance = null
                        ),
                        LimitViewData(
                            name = "АИ-95",
                            size = BigDecimal(350),
                            spentSize = BigDecimal(30),
                            periodId = 1,
                            unitName = "л",
                            commonLimitId = 0L,
                            isIndividual = false,
                            onlineWalletBalance = null
                        )
                    )
                ),
                LimitGroupViewData(
                    name = "Оффлайн лимиты",
                    isOnline = false,
                    additionalLimits = listOf(
                        LimitViewData(
                            name = "АИ-98",
                            size = BigDecimal(999999),
                            spentSize = BigDecimal(30),
                            periodId = 1,
                            unitName = "л",
                            commonLimitId = 0L,
                            isIndividual = true,
                            onlineWalletBalance = null
                        ),
                        LimitViewData(
                            name = "АИ-95",
                            size = BigDecimal(350),
                            spentSize = BigDecimal(30),
                            periodId = 3,
                            unitName = "л",
                            commonLimitId = 0L,
                            isIndividual = true,
                            onlineWalletBalance = null
                        )
                    )
                )
            ),
            availableSumDto = null
        )
    }
}
