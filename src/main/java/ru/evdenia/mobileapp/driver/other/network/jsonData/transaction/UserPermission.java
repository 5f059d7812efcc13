package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import java.io.Serializable;

/**
 * One entry of a fleet manager's permission lists. Nothing reads its fields, so none are mapped.
 */
public class UserPermission implements Serializable {
}
