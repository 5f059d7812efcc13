package ru.evdenia.mobileapp;

/**
 * Empty class used to trigger data binding generation.
 */
public class DataBindingTriggerClass {
}
