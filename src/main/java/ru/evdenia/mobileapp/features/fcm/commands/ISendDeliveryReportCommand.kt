/*
 * Marker interface with no members; a command carries it as a type tag.
 */
package ru.evdenia.mobileapp.features.fcm.commands

interface ISendDeliveryReportCommand
