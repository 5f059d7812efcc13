/*
 * Builds CMS queries with CmsRequest.CmsRequestBuilder and passes them to the injected
 * ICmsRequestSender, which returns each one decoded into the response class it is given. Every
 * method runs its own query and shares no state with the others. One gets the services for a role,
 * published only and sorted. One gets a single service with its detail, badge and banner fields.
 * One gets the feedback themes for a role. Each builder chain sets the path, then fields, then
 * filters, then sort, and ends with build.
 */
package ru.evdenia.mobileapp.features.cms.data_source.remote

import ru.evdenia.mobileapp.features.cms.model.response.ServiceDetailResponse
import ru.evdenia.mobileapp.features.cms.model.response.ServiceListResponse
import ru.evdenia.mobileapp.features.cms_core.model.CmsField
import ru.evdenia.mobileapp.features.cms_core.model.CmsFilter
import ru.evdenia.mobileapp.features.cms_core.model.CmsRequest
import ru.evdenia.mobileapp.features.cms_core.model.CmsSort
import ru.evdenia.mobileapp.features.cms_core.sender.ICmsRequestSender
import ru.evdenia.mobileapp.features.feedback.dto.FeedbackThemesListResponseDto

/**
 * The only state held is the sender; each call builds a new request.
 */
class DirectusCmsApi(
    private val directusCmsRequestSender: ICmsRequestSender,
) : ICmsApi {
    /**
     * Requests the summary fields of the services for userRole. The In filter puts the roles id
     * field against a one-element list holding userRole. A second Equals filter on the status
     * field keeps only items marked published, and results are sorted ascending by MobileSort.
     */
    override suspend fun getServiceList(userRole: String): ServiceListResponse {

        // The badge is added four times, once for each sub-field (colour text, background, text,
        // icon). The same MobileRoles().includeRolesId() field is both requested here and used as
        // the filter field below.
        val cmsRequest =
            CmsRequest.CmsRequestBuilder()
                .withPath("items/services")
                .withField(
                    CmsField.Id()

                )
                .withField(
                    CmsField.ExternalId()

                )
                .withField(
                    CmsField.MobileTitle()

                )
                .withField(
                    CmsField.MobileImage()

                )
                .withField(
                    CmsField.MobileBackground()

                )
                .withField(
                    CmsField.MobileRoles().includeRolesId()

                )
                .withField(
                    CmsField.MobileIcon()

                )
                .withField(
                    CmsField.MobileDetailRequireConnect()

                )
                .withField(
                    CmsField.MobileBadge().includeColorText()

                )
                .withField(
                    CmsField.MobileBadge().includeBackground()

                )
                .withField(
                    CmsField.MobileBadge().includeText()

                )
                .withField(
                    CmsField.MobileBadge().includeIcon()

                )
                .withField(
                    CmsField.MobileLinks()

                )
                .withFilter(
                    CmsFilter.In(
                        field = CmsField.MobileRoles().includeRolesId(),
                        values = listOf(userRole),
                    )

                )
                .withFilter(
                    CmsFilter.Equals(
                        field = CmsField.MobileStatus(),
                        values = listOf("published"),

                        )

                )
                .withSort(
                    CmsSort.Asc(
                        CmsField.MobileSort()

                    )
                ).build()

        // The result type is passed as a KClass so the sender can decode the response into
        // ServiceListResponse. Nothing here catches failures, so any error thrown by the sender
        // reaches the caller of this suspend function.
        return directusCmsRequestSender.sendCmsRequest(cmsRequest, ServiceListResponse::class)
    }

    /**
     * Selects one service by putting serviceCmsId into the path as given, without encoding it
     * here. Unlike getServiceList, it applies no role filter, status filter or sort.
     */
    override suspend fun getServiceById(serviceCmsId: String): ServiceDetailResponse {

        // Connection data is requested with includeAll, while badge and banner are listed one
        // sub-field at a time. The banner's start and end dates are fetched but not compared with
        // anything here.
        val cmsRequest =
            CmsRequest.CmsRequestBuilder()
                .withPath("items/services/$serviceCmsId")
                .withField(
                    CmsField.Id()

                )
                .withField(
                    CmsField.MobileTitle()

                )
                .withField(
                    CmsField.MobileDetailConnectionData().includeAll()

                )

                .withField(
                    CmsField.MobileDetailImage()

                )
                .withField(
                    CmsField.MobileDetailBackground()

                )
                .withField(
                    CmsField.MobileDetailDescription()

                )
                .withField(
                    CmsField.MobileDetailAdvantagesTitle()

                )
                .withField(
                    CmsField.MobileDetailAdvantages()

                )
                .withField(
                    CmsField.MobileDetailRequireConnect()

                )
                .withField(
                    CmsField.MobileDetailCustomLinks()

                )
                .withField(
                    CmsField.MobileBadge().includeIcon()

                )
                .withField(
                    CmsField.MobileBadge().includeText()

                )
                .withField(
                    CmsField.MobileBadge().includeBackground()

                )
                .withField(
                    CmsField.MobileBadge().includeColorText()

                )
                .withField(
                    CmsField.MobileBanner().includeBackground()

                )
                .withField(
                    CmsField.MobileBanner().includeImage()

                )
                .withField(
                    CmsField.MobileBanner().includeDescription()

                )
                .withField(
                    CmsField.MobileBanner().includeLink()

                )
                .withField(
                    CmsField.MobileBanner().includeEndDate()

                )
                .withField(
                    CmsField.MobileBanner().includeStartDate()

                )
                .withField(
                    CmsField.MobileBanner().includeTitle()

                )
                .build()
        return directusCmsRequestSender.sendCmsRequest(cmsRequest, ServiceDetailResponse::class)
    }

    /**
     * Fetches only the CRM id and name of each theme. The role filter is the same In filter used
     * for the service list, but there is no status filter and no sort.
     */
    override suspend fun getFeedbackListThemes(userRole: String): FeedbackThemesListResponseDto {
        val cmsRequest =
            CmsRequest.CmsRequestBuilder()
                .withPath("items/feedback_themes")
                .withField(
                    CmsField.CrmId()
                )
                .withField(
                    CmsField.MobileName()
                )
                .withFilter(
                    CmsFilter.In(
                        field = CmsField.MobileRoles().includeRolesId(),
                        values = listOf(userRole),
                    )

                ).build()
        // The response is decoded into the feedback feature's DTO, so this CMS class depends on
        // that type.
        return directusCmsRequestSender.sendCmsRequest(cmsRequest, FeedbackThemesListResponseDto::class)
    }

}
