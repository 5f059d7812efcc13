package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import java.io.Serializable;

/**
 * One entry of a car's card list (CarData.cards). Nothing reads its fields, so none are mapped.
 */
public class CardData implements Serializable {
}
