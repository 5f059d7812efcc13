/*
 * Serializable holder for a single read-only nullable name, initially null.
 */
package ru.evdenia.mobileapp.manager.data.entity

import java.io.Serializable

class EmployeeTest : Serializable {

    val name: String? = null
}
