/*
 * Describes one CMS query as a path and ordered lists of fields, filters and sorts. The private
 * constructor means requests come from CmsRequestBuilder, whose with-methods append and return the
 * builder for chaining. newBuilder copies an existing request's lists into a fresh builder to
 * derive variants.
 */
package ru.evdenia.mobileapp.features.cms_core.model

class CmsRequest private constructor(
    val path: String,
    val fields: List<CmsField>,
    val filters: List<CmsFilter>,
    val sorting: List<CmsSort>
) {

    /**
     * toMutableList copies each list, so additions on the new builder leave this request's lists
     * unchanged.
     */
    fun newBuilder(): CmsRequestBuilder {
        return CmsRequestBuilder(
            path = path,
            fields = fields.toMutableList(),
            filters = filters.toMutableList(),
            sorting = sorting.toMutableList()
        )
    }

    class CmsRequestBuilder(
        private var path: String = "",
        private val fields: MutableList<CmsField> = mutableListOf(),
        private val filters: MutableList<CmsFilter> = mutableListOf(),
        private val sorting: MutableList<CmsSort> = mutableListOf()
    ) {

        fun withPath(path: String): CmsRequestBuilder {
            this.path = path
            return this
        }

        fun withFilter(cmsFilter: CmsFilter): CmsRequestBuilder {
            filters.add(cmsFilter)
            return this
        }

        fun withField(cmsField: CmsField): CmsRequestBuilder {
            fields.add(cmsField)
            return this
        }

        fun withSort(cmsSort: CmsSort): CmsRequestBuilder {
            sorting.add(cmsSort)
            return this
        }

        fun build(): CmsRequest {
            return CmsRequest(
                path = path,
                fields = fields,
                filters = filters,
                sorting = sorting
            )
        }
    }
}
