/*
 * Describes the fields of a CMS request as a sealed hierarchy, where each subclass carries a
 * default name that can be overridden through its constructor. Some subclasses offer include
 * methods that append child fields to the shared subFields list and return the same instance, so
 * calls can be chained. getFullName then renders the field and its direct children as one joined
 * string, in the order the include calls were made.
 */
package ru.evdenia.mobileapp.features.cms_core.model

sealed class CmsField {
    abstract val name: String

    /**
     * Each instance has its own list, declared outside the constructor. So data-class equals,
     * hashCode, toString and copy ignore it: two MobileBanner objects with different children
     * compare equal, and copy() starts with an empty list. Duplicates are kept.
     */
    val subFields = mutableListOf<CmsField>()

    // Joins this field's name with the names of its direct sub-fields, e.g. "mobile_banner.title"
    fun getFullName(
        separator: CharSequence = ".",
        prefix: CharSequence = "",
        postfix: CharSequence = ""
    ): String {
        // Only direct children are read; a child's own subFields are skipped. With no children the
        // result is just name. For example, MobileBanner().includeTitle().includeImage() gives
        // "mobile_banner.title.image", and with prefix "[" and postfix "]" it gives
        // "[mobile_banner.title.image]".
        return subFields.map { it.name }.toMutableList().apply {
            // Inserting at index 0 puts the parent name ahead of all child names.
            add(0, name)
        }.joinToString(separator, prefix, postfix)
    }

    data class Id(override val name: String = "id") : CmsField()
    data class ExternalId(override val name: String = "external_id") : CmsField()
    data class Title(override val name: String = "title") : CmsField()
    data class StartDate(override val name: String = "start_date") : CmsField()
    data class EndDate(override val name: String = "end_date") : CmsField()
    data class Description(override val name: String = "description") : CmsField()
    data class Image(override val name: String = "image") : CmsField()
    data class Background(override val name: String = "background") : CmsField()
    data class CrmId(override val name: String = "crm_id") : CmsField()
    data class Link(override val name: String = "link") : CmsField()
    data class MobileBanner(override val name: String = "mobile_banner") : CmsField() {
        /**
         * Every call appends without checking what is already there, so calling includeTitle twice
         * yields "mobile_banner.title.title".
         */
        fun includeAll() = apply { this.subFields.add(All()) }
        fun includeEndDate() = apply { this.subFields.add(EndDate()) }
        fun includeStartDate() = apply { this.subFields.add(StartDate()) }
        fun includeTitle() = apply { this.subFields.add(Title()) }
        fun includeImage() = apply { this.subFields.add(Image()) }
        fun includeBackground() = apply { this.subFields.add(Background()) }
        fun includeDescription() = apply { this.subFields.add(Description()) }
        fun includeLink() = apply { this.subFields.add(Link()) }
    }
    data class MobileBadge(override val name: String = "mobile_badge") : CmsField() {
        /**
         * Works like the MobileBanner methods. For example,
         * MobileBadge().includeText().includeIcon() gives "mobile_badge.text.icon".
         */
        fun includeAll() = apply { this.subFields.add(All()) }
        fun includeText() = apply { this.subFields.add(Text()) }
        fun includeBackground() = apply { this.subFields.add(Background()) }
        fun includeColorText() = apply { this.subFields.add(ColorText()) }
        fun includeIcon() = apply { this.subFields.add(Icon()) }
    }
    data class All(
        override val name: String = "*"
    ) : CmsField() {
        /**
         * Fields added here show only in this All object's own getFullName, for example "*.id"
         * after include(Id()). A parent that holds this All renders just "*".
         */
        fun include(field: CmsField) = apply {
            subFields.add(field)
        }
    }

    data class Text(override val name: String = "text") : CmsField()

    data class ColorText(override val name: String = "color_text") : CmsField()

    data class Icon(override val name: String = "icon") : CmsField()

    data class MobileStatus(override val name: String = "mobile_status_android") : CmsField()

    data class MobileTitle(override val name: String = "mobile_title") : CmsField()

    data class MobileName(override val name: String = "mobile_name") : CmsField()

    data class MobileIcon(override val name: String = "mobile_icon") : CmsField()

    data class MobileSort(override val name: String = "mobile_sort") : CmsField()

    data class MobileImage(override val name: String = "mobile_image") : CmsField()

    data class MobileBackground(override val name: String = "mobile_background") : CmsField()

    data class MobileDetailBackground(override val name: String = "mobile_detail_background") : CmsField()

    data class MobileDetailImage(override val name: String = "mobile_detail_image") : CmsField()

    data class MobileDetailDescription(override val name: String = "mobile_detail_description") : CmsField()

    data class MobileDetailConnectionData(override val name: String = "mobile_detail_connection_data") : CmsField() {
        /**
         * For example, includeServiceEnabled().includeButtons() renders
         * "mobile_detail_connection_data.service_enabled.buttons".
         */
        fun includeAll() = apply { this.subFields.add(All()) }
        fun includeServiceEnabled() = apply { this.subFields.add(ServiceEnabled()) }
        fun includeMobileRole() = apply { this.subFields.add(MobileRole()) }
        fun includeData() = apply { this.subFields.add(Data()) }
        fun includeButtons() = apply { this.subFields.add(Buttons()) }
    }

    data class ServiceEnabled(override val name: String = "service_enabled") : CmsField()

    data class MobileRole(override val name: String = "mobile_role") : CmsField()

    data class Data(override val name: String = "data") : CmsField()

    data class Buttons(override val name: String = "buttons") : CmsField()

    data class MobileDetailRequireConnect(override val name: String = "mobile_detail_require_connect") : CmsField()

    data class MobileRoles(override val name: String = "mobile_roles") : CmsField() {
        /**
         * The result renders as "mobile_roles.mobile_roles_id".
         */
        fun includeRolesId() = apply { this.subFields.add(MobileRolesId()) }
    }

    data class MobileRolesId(override val name: String = "mobile_roles_id") : CmsField()

    /**
     * This field and those below it have no include methods, so they render as their bare name
     * unless subFields is changed directly.
     */
    data class MobileDetailAdvantages(override val name: String = "mobile_detail_advantages") : CmsField()

    data class MobileDetailAdvantagesTitle(override val name: String = "mobile_detail_advantages_title") : CmsField()

    data class MobileDetailCustomLinks(override val name: String = "mobile_detail_custom_links") : CmsField()

    data class MobileCustomLinksId(override val name: String = "mobile_custom_links_id") : CmsField()

    data class MobileLinks(override val name: String = "mobile_links") : CmsField()
}
