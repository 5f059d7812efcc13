/*
 * Lists card state codes with display titles; Card compares its stateId against value, and
 * getTitleById maps a code back to its title.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

public enum CardState {
    NOT_FORMATTED(0, "Не форматирована"),

    IN_WORK(1, "В работе"),
    BLOCKED_BECAUSE_OF_CARD_IN_BLACK_LIST(2, "Заблокирована вами"),
    BLOCKED_BECAUSE_OF_LOST(3, "Заблокирована вами"),
    NOT_ISSUED(4, "Не выдана"),
    BLOCKED_BECAUSE_OF_BLOCKED(5, "Заблокирована"),
    STOPPED(6, "Заблокирована"),
    BLOCKED_BECAUSE_FIRM_IN_BLACK_LIST(7, "Заблокированы все карты компании"),
    RETURNED(100, "Возвращена"),
    RECYCLED(101, "Возвращена"),
    STOLEN(102, "Украдена"),
    ON_EXAMINATION(103, "На экспертизе"),
    REDEEM(104, "Выкупить"),
    NOT_REDEEM(105, "Не выкупать"),
    TRANSFERED(106, "Переведена"),

    IN_UNBLOCK_PROCESS(-2, "В процессе разблокировки"),

    IN_BLOCK_PROCESS(-1, "В процессе блокировки"),

    EXPIRED(999, "Истек срок действия");

    public int value;

    public String title;

    CardState(int id, String title) {
        this.value = id;
        this.title = title;
    }

    /**
     * Linear scan over values(); throws NullPointerException on a null id and returns an empty
     * string for an unknown code. Codes are distinct, so at most one constant matches.
     */
    public static String getTitleById(Integer id) {
        CardState[] arr = CardState.values();
        for (CardState element : arr) {
            if(id.equals(element.value)) return element.title;
        }
        return "";
    }
}
