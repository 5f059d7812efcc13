/*
 * Item built with null for both ItemMainView constructor arguments.
 */
package ru.evdenia.mobileapp.manager.data.entity

class ProgressBarItem : ItemMainView(null, null)
