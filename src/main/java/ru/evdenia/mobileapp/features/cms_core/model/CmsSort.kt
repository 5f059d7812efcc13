/*
 * Sort direction for one field: Asc or Desc, each naming its CmsField.
 */
package ru.evdenia.mobileapp.features.cms_core.model

sealed class CmsSort {

    abstract val field: CmsField

    data class Asc(
        override val field: CmsField,
    ) : CmsSort()

    data class Desc(
        override val field: CmsField
    ) : CmsSort()
}
