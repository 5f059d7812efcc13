/*
 * Domain model of a card product, built from its DTO. The mapping copies the fields and derives
 * whether the product may be used as a virtual card.
 */
package ru.evdenia.mobileapp.features.cards.model

import ru.evdenia.mobileapp.features.cards.model.dto.CardProductDto

data class CardProduct(
    val id: Int,
    val name: String,
    val canUseAsVirtual: Boolean,
    val emitentId: Long
) {

    companion object {
        fun mapFrom(cardProductDto: CardProductDto): CardProduct {
            return CardProduct(
                id = cardProductDto.id,
                name = cardProductDto.name,
                canUseAsVirtual =
                cardProductDto.forVirtualCards && !oldCardEmitentIds.contains(cardProductDto.emitentId),
                emitentId = cardProductDto.emitentId,
            )
        }
    }

}
