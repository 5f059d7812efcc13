package ru.evdenia.mobileapp.features.core_ui.navigation;

/**
 * An activity that gives its screens an {@link INavigator}. A Java interface, so that implementors
 * override getNavigator() and Kotlin callers read it as the navigator property.
 */
public interface INavigatorHolder {

    INavigator getNavigator();
}
