package ru.evdenia.mobileapp.manager

enum class ServiceGroup(val id: Long) {
    /**
     * ANY and VISA have no branch in getColorByGroup, so they get the default colour.
     */
    ANY(0),
    DT(1), //ДТ
    A80(2), //А80
    AI92(3),
    AI95(4),
    AI98(5),
    GAS(6), //ГАЗ
    VISA(7); //VISA
}
