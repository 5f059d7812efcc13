/*
 * Exception for a required account that is missing, with a fixed message.
 */
package ru.evdenia.mobileapp.manager.data.exceptions

class NoAccountFound : Exception("Required account doesn't exist!")
