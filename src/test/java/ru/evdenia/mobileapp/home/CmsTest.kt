/*
 * Exercises the CMS interactor directly against stub CMS items. Four services with different sort
 * values, statuses and roles are added. The test then checks the employee and fleet-manager lists,
 * a single service fetched by id, and the cached details once the CMS is emptied. Calls run in
 * runBlocking because the interactor's methods suspend.
 */
package ru.evdenia.mobileapp.home

import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.cms.di.CmsComponentApi
import ru.evdenia.mobileapp.features.cms.model.response.ServiceRoles
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class CmsTest {

    @Before
    fun reset() = StubServer.reset()

    /**
     * Builds one CMS service item: external_id is the id prefixed with X, and each role becomes an
     * object with mobile_roles_id.
     */
    private fun service(id: String, title: String, sort: Int, status: String, vararg roles: String) =
        StubServer.state.home.addCmsItem("services", JsonParser.parseString(
            """{"id":"$id","external_id":"X$id","mobile_title":"$title","mobile_sort":$sort,"mobile_status_android":"$status",
               "mobile_detail_require_connect":false,"mobile_links":[],"mobile_description":"secret",
               "mobile_detail_description":"Описание $title",
               "mobile_roles":[${roles.joinToString(",") { "{\"mobile_roles_id\":\"$it\"}" }}]}""").asJsonObject)

    /** The role's published services, in the CMS sort order; a service's details by its id; its cached details once the CMS drops it. */
    @Test
    fun serviceListIsFilteredByRoleAndStatusAndSorted() {
        Screen.prepareDevice()
        service("1", "Мойка", 2, "published", "employee", "fleet-manager")
        service("2", "Шиномонтаж", 1, "published", "employee")
        service("3", "Черновик", 0, "draft", "employee")
        service("4", "Счета", 0, "published", "fleet-manager")
        val cms = App.get().componentStorage.getOrCreateComponent(CmsComponentApi::class).provideCmsInteractor()

        val list = runBlocking { cms.getServiceList(ServiceRoles.EMPLOYEE) }
        // Only the role's published items are kept, lowest mobile_sort first, so the items sorted
        // 1 and 2 come in that order. The draft is dropped despite its sort of 0. The request log
        // serves as the failure message.
        assertEquals(StubServer.state.requestLog.toString(), listOf("Шиномонтаж", "Мойка"), list.map { it.title })
        val request = StubServer.state.requestLog.last { it.contains("/items/services") }
        // The request path ends at the collection with no query string, so role and status
        // filtering happen in the app.
        assertTrue(request, request.endsWith("/items/services"))

        assertEquals(listOf("Счета", "Мойка"), runBlocking { cms.getServiceList(ServiceRoles.FLEET_MANAGER) }.map { it.title })
        val details = runBlocking { cms.getServiceById("2", ServiceRoles.EMPLOYEE) }
        assertEquals("Шиномонтаж", details.title)

        // Once the CMS no longer has it, the service's details come from the cache.
        StubServer.state.home.cms.clear()
        // The description is still returned after the CMS is cleared, which relies on the earlier
        // getServiceById call for id 2.
        assertEquals("Описание Шиномонтаж", runBlocking { cms.getServiceById("2", ServiceRoles.EMPLOYEE) }.description)
    }
}
