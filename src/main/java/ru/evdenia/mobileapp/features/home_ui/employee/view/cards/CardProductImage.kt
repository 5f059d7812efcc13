/*
 * Pairs each card product code and display name with a drawable resource, so a card image can be
 * picked from either the product ID or the product name. Both lookups scan all entries in
 * declaration order and return the first exact match, falling back to UNKNOWN when none matches.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view.cards

import androidx.annotation.DrawableRes
import ru.evdenia.mobileapp.R

/**
 * productId is kept as a string, so matching compares text: "010" does not match
 * TRANSIT_CARD_CLASSIC's "10".
 */
enum class CardProductImage(
    val productId: String,
    val productName: String,
    @DrawableRes val imageResId: Int
) {

    TRANSIT_CARD_CLASSIC(
        productId = "10",
        productName = "ТранзитКард Классик",
        imageResId = R.drawable.ic_transit_card_classic
    ),

    SPRINTER_ONLINE(
        productId = "11",
        productName = "Спринтер (онлайн)",
        imageResId = R.drawable.ic_sprinter_online
    ),

    /**
     * Several entries share a brand but differ in id and image, for example VEZDEHOD ("20"),
     * VEZDEHOD_20 ("80") and VEZDEHOD_ULTRA ("140"), so the ID lookup must get the exact code.
     */
    VEZDEHOD(
        productId = "20",
        productName = "Вездеход",
        imageResId = R.drawable.ic_vezdehod
    ),

    NK_ALLIANCE(
        productId = "50",
        productName = "НК Альянс",
        imageResId = R.drawable.ic_nk_alliance
    ),

    MAGISTRAL(
        productId = "70",
        productName = "Магистраль",
        imageResId = R.drawable.ic_magistral
    ),

    VEZDEHOD_20(
        productId = "80",
        productName = "Вездеход 2.0",
        imageResId = R.drawable.ic_vezdehod_20
    ),

    TRANSIT_CARD_ONLINE_90(
        productId = "90",
        productName = "Transit Card (online)",
        imageResId = R.drawable.ic_transit_card_online
    ),

    TRANSIT_CARD_ULTRA(
        productId = "91",
        productName = "Transit Card (ultra)",
        imageResId = R.drawable.ic_transit_card_ultra
    ),

    AUTO_CARD_NEFT(
        productId = "100",
        productName = "АВТО КАРТ НЕФТЬ",
        imageResId = R.drawable.ic_auto_card_neft
    ),

    BUSINESS_CARD(
        productId = "110",
        productName = "БИЗНЕС CARD",
        imageResId = R.drawable.ic_business_card
    ),

    TRANSIT_CARD_ULTRA_120(
        productId = "120",
        productName = "Транзиткард Ультра",
        imageResId = R.drawable.ic_transit_card_ultra_120
    ),

    SPRINTER_ULTRA(
        productId = "130",
        productName = "Спринтер Ультра",
        imageResId = R.drawable.ic_sprinter_ultra
    ),

    VEZDEHOD_ULTRA(
        productId = "140",
        productName = "Вездеход Ультра",
        imageResId = R.drawable.ic_vezdehod_ultra
    ),

    BUSINESS_CARD_ULTRA(
        productId = "150",
        productName = "БИЗНЕС CARD ULTRA",
        imageResId = R.drawable.ic_business_card_ultra
    ),

    VEZDEHOD_ONLINE_ULTRA(
        productId = "160",
        productName = "Вездеход онлайн Ультра",
        imageResId = R.drawable.ic_vezdehod_online_ultra
    ),

    /**
     * Name lookups are case-sensitive: "Вездеход Онлайн" matches this entry, while "Вездеход
     * онлайн" matches nothing and yields UNKNOWN.
     */
    VEZDEHOD_ONLINE(
        productId = "170",
        productName = "Вездеход Онлайн",
        imageResId = R.drawable.ic_vezdehod_online
    ),

    GAZPROM(
        productId = "180",
        productName = "ГАЗПРОМ - сеть АЗС",
        imageResId = R.drawable.ic_gazprom
    ),

    SHELL(
        productId = "190",
        productName = "Шелл Кард",
        imageResId = R.drawable.ic_shell
    ),

    PPR_PAY(
        productId = "200",
        productName = "PPR Pay",
        imageResId = R.drawable.ic_card_ppr_pay
    ),

    TRANSIT_CARD_KAZAKHSTAN(
        productId = "210",
        productName = "TransitCard (Казахстан)",
        imageResId = R.drawable.ic_transit_card_kazakhstan
    ),

    /**
     * Используется, если продукт не найден ни по идентификатору, ни по названию.
     * */
    UNKNOWN(
        productId = "0",
        productName = "",
        imageResId = R.drawable.ic_card_unknown
    );

    companion object {
        /**
         * A null productId matches no entry and returns UNKNOWN, and "0" returns UNKNOWN by
         * matching it directly. Example: "120" returns TRANSIT_CARD_ULTRA_120, not
         * TRANSIT_CARD_ULTRA, whose id is "91".
         */
        fun getCardProductImageByProductId(productId: String?): CardProductImage {
            return values().find { stateItem -> stateItem.productId == productId } ?: UNKNOWN
        }

        /**
         * Matching uses the full name exactly, with no trimming or case folding, so a trailing
         * space turns a known name into UNKNOWN; a null name also gives UNKNOWN.
         */
        fun getCardProductImageByProductName(productName: String?): CardProductImage {
            return values().find { stateItem ->
                stateItem.productName == productName
            } ?: UNKNOWN
        }
    }
}
