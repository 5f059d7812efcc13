/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.login;

public class ResponceServer {

}
