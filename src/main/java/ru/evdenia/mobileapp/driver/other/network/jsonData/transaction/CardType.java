/*
 * Named onlineType codes that Card's classification checks compare against.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

enum CardType {
    A(1),
    B(2),
    C(3),
    D(4),
    F(6),
    K(9),
    H(10),
    I(11),
    J(12);

    public int value;

    CardType(int id) {
        this.value = id;
    }
}
