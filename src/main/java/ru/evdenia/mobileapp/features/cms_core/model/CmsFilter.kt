/*
 * Models a query filter as an operator name, a target field and a list of values. Each subtype
 * differs only by its default operator name.
 */
package ru.evdenia.mobileapp.features.cms_core.model

sealed class CmsFilter {

    /**
     * Defaults can be overridden, so a name need not match its subtype.
     */
    abstract val name: String
    abstract val field: CmsField
    abstract val values: List<String>

    data class Equals(
        override val name: String = "_eq",
        override val field: CmsField,
        override val values: List<String>
    ) : CmsFilter()

    data class Between(
        override val name: String = "_between",
        override val field: CmsField,
        override val values: List<String>
    ) : CmsFilter()

    data class In(
        override val name: String = "_in",
        override val field: CmsField,
        override val values: List<String>
    ) : CmsFilter()
}
