/*
 * Maps server integer ids to business types. parse checks every value in turn and returns UNKNOWN
 * when no id matches, for example for 7.
 */
package ru.evdenia.mobileapp.features.auth.model

enum class BusinessType(val serverId: Int) {
    PPR(0),
    PPKA(1),
    TCI_UAB(2),
    TCI_POLSKA(3),
    GPC(4),
    GAZPROM(5),
    UNKNOWN(-1);

    companion object {
        fun parse(serverId: Int): BusinessType {
            for (it in values())
                if (it.serverId == serverId)
                    return it
            return UNKNOWN
        }
    }
}
