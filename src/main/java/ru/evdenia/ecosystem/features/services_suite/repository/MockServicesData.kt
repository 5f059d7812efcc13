/*
 * Holds the service detail records that ServicesInformationRepository.getServiceDetails searches,
 * in two lists: one for the manager role and one for every other role. In both lists each service
 * id appears exactly twice, once with hasConnect false and once with true. A lookup takes the
 * first entry that matches both the id and the flag. Both lists are public and mutable, and the
 * repository keeps the one instance it is given, so any change made through that instance affects
 * later lookups.
 */
package ru.evdenia.ecosystem.features.services_suite.repository

import ru.evdenia.ecosystem.features.services_suite.model.data_source.response.ServiceDetailsResponse
import ru.evdenia.ecosystem.features.services_suite.model.dto.ServiceId

/**
 * Takes no arguments and builds both lists when constructed, so separate instances never share
 * lists. A service needs a hasConnect false entry and a hasConnect true entry in each list that
 * should serve it. If either is missing, getServiceDetails finds no match for that flag, and its
 * call to first throws NoSuchElementException.
 */
class  MockServicesData{
 /**
  * Read when the role's serverName equals MANAGER's; holds 28 entries for 14 services. It is the
  * only list that has DeliveryFuelService. For SellingCarService, AccountingService,
  * CargoParkingService and FleetManagement, both entries share one serviceLink, so the connection
  * flag does not change the link. For RepairMaintenanceService, TaxiService, ParkingService,
  * CarsharingService and CascoFuelService, the hasConnect true entry has a different link from the
  * false one. AccountingService's hasConnect false entry has promotionalCode set to an empty
  * string here, but null in the user list.
  */
 val detailsManagerServicesData= mutableListOf(
        ServiceDetailsResponse(
            id = ServiceId.RepairMaintenanceService.cmsId,
            hasConnect = false,
            promotionalCode = null,
            serviceLink = ""
        ),
     ServiceDetailsResponse(
         id = ServiceId.RepairMaintenanceService.cmsId,
         hasConnect = true,
         promotionalCode = null,
         serviceLink = "https://fleet.fitauto.ru"
     ),

     ServiceDetailsResponse(
            id = ServiceId.TaxiService.cmsId,
            hasConnect = false,
            promotionalCode = null,
            serviceLink = ""
        ),
        ServiceDetailsResponse(
            id = ServiceId.TaxiService.cmsId,
            hasConnect = true,
            promotionalCode = null,
            serviceLink = "https://play.google.com/store/apps/details?id=ru.yandex.taxi"
        ),
     ServiceDetailsResponse(
            id =ServiceId.ParkingService.cmsId,
         hasConnect = false,
         promotionalCode =null ,
         serviceLink = ""
        ),
     ServiceDetailsResponse(
         id = ServiceId.ParkingService.cmsId,
         hasConnect = true,
         promotionalCode = null,
         serviceLink = "https://play.google.com/store/apps/details?id=ru.parkomatica"
     ),
        ServiceDetailsResponse(
            id =ServiceId.CarsharingService.cmsId,
            hasConnect = false,
            promotionalCode =null ,
            serviceLink = ""
        ),
     ServiceDetailsResponse(
         id = ServiceId.CarsharingService.cmsId,
         hasConnect = true,
         promotionalCode = null,
         serviceLink = "https://play.google.com/store/apps/details?id=ru.belkacar.belkacar"
     ),

     ServiceDetailsResponse(
            id = ServiceId.SellingCarService.cmsId,
            hasConnect = false,
            promotionalCode = "PPR2023",
            serviceLink = "https://ppr.carlink.ru/?utm_source=ppr&utm_medium=mp&utm_campaign=landing"
     ),
     ServiceDetailsResponse(
         id = ServiceId.SellingCarService.cmsId,
         hasConnect = true,
         promotionalCode = "PPR2023",
         serviceLink = "https://ppr.carlink.ru/?utm_source=ppr&utm_medium=mp&utm_campaign=landing"
     ),


     ServiceDetailsResponse(
            id = ServiceId.RoadsideAssistanceService.cmsId,
            hasConnect = false,
            promotionalCode = null,
            serviceLink = ""
        ),
     ServiceDetailsResponse(
         id = ServiceId.RoadsideAssistanceService.cmsId,
         hasConnect = true,
         promotionalCode = null,
         serviceLink = ""
     ),

     ServiceDetailsResponse(
         id = ServiceId.DeliveryFuelService.cmsId,
         hasConnect = false,
         promotionalCode = null,
         serviceLink = ""
     ),

     ServiceDetailsResponse(
         id = ServiceId.DeliveryFuelService.cmsId,
         hasConnect = true,
         promotionalCode = null,
         serviceLink = ""
     ),
     ServiceDetailsResponse(
         id = ServiceId.AccountingService.cmsId,
         hasConnect = false,
         promotionalCode = "",
         serviceLink = "https://www.moedelo.org/reg-form/biz/access-to-the-service?fbEvent=StartTrial&utm_medium=onlinepartner&utm_campaign=partner_11824323&utm_source=moedelo.partners&md_partner_id=11824323"
     ),
     ServiceDetailsResponse(
         id = ServiceId.AccountingService.cmsId,
         hasConnect = true,
         promotionalCode = null,
         serviceLink = "https://www.moedelo.org/reg-form/biz/access-to-the-service?fbEvent=StartTrial&utm_medium=onlinepartner&utm_campaign=partner_11824323&utm_source=moedelo.partners&md_partner_id=11824323"
     ),
     ServiceDetailsResponse(
         id = ServiceId.FinesService.cmsId,
         hasConnect = false,
         promotionalCode = null,
         serviceLink = ""
     ),
     ServiceDetailsResponse(
         id = ServiceId.FinesService.cmsId,
         hasConnect = true,
         promotionalCode = null,
         serviceLink = ""
     ),

     ServiceDetailsResponse(
         id = ServiceId.CascoService.cmsId,
         hasConnect = false,
         promotionalCode = "",
         serviceLink = ""
     ),
     ServiceDetailsResponse(
         id = ServiceId.CascoService.cmsId,
         hasConnect = true,
         promotionalCode = "",
         serviceLink = ""
     ),
     ServiceDetailsResponse(
         id = ServiceId.CascoFuelService.cmsId,
         hasConnect = false,
         promotionalCode = null,
         serviceLink = ""
     ),
     ServiceDetailsResponse(
         id = ServiceId.CascoFuelService.cmsId,
         hasConnect = true,
         promotionalCode = null,
         serviceLink = "https://insurance.evdenia.ru"
     ),

     ServiceDetailsResponse(
         id = ServiceId.CargoParkingService.cmsId,
         hasConnect = false,
         promotionalCode = "",
         serviceLink = "https://cargo-parking-map.resheno.xyz/"
     ),
     ServiceDetailsResponse(
         id = ServiceId.CargoParkingService.cmsId,
         hasConnect = true,
         promotionalCode = "",
         serviceLink = "https://cargo-parking-map.resheno.xyz/"
     ),
     ServiceDetailsResponse(
         id = ServiceId.FleetManagement.cmsId,
         hasConnect = false,
         promotionalCode = null,
         serviceLink = "https://fleetmanager.evdenia.ru/"
     ),
     ServiceDetailsResponse(
         id = ServiceId.FleetManagement.cmsId,
         hasConnect = true,
         promotionalCode = null,
         serviceLink = "https://fleetmanager.evdenia.ru/"
     ),
     ServiceDetailsResponse(
         id = ServiceId.CascoInsuranceService.cmsId,
         hasConnect = false,
         promotionalCode = null,
         serviceLink = ""
     ),
     ServiceDetailsResponse(
         id = ServiceId.CascoInsuranceService.cmsId,
         hasConnect = true,
         promotionalCode = null,
         serviceLink = ""
     ),
    )

     /**
      * Read for every role whose serverName differs from MANAGER's; holds 26 entries for 13
      * services. These are the manager list's services in the same order, minus
      * DeliveryFuelService, so a non-manager lookup for that id matches nothing. Values match the
      * manager list except for two entries: CarsharingService's hasConnect true link, and
      * AccountingService's hasConnect false promotionalCode. Example: TaxiService with isConnect
      * true skips the false entry and returns the fourth entry, whose values equal the manager
      * list's.
      */
     val detailsUserServicesData = mutableListOf(
         ServiceDetailsResponse(
             id = ServiceId.RepairMaintenanceService.cmsId,
             hasConnect = false,
             promotionalCode = null,
             serviceLink = ""
         ),
         ServiceDetailsResponse(
             id = ServiceId.RepairMaintenanceService.cmsId,
             hasConnect = true,
             promotionalCode = null,
             serviceLink = "https://fleet.fitauto.ru"
         ),

         ServiceDetailsResponse(
             id = ServiceId.TaxiService.cmsId,
             hasConnect = false,
             promotionalCode = null,
             serviceLink = ""
         ),
         ServiceDetailsResponse(
             id = ServiceId.TaxiService.cmsId,
             hasConnect = true,
             promotionalCode = null,
             serviceLink = "https://play.google.com/store/apps/details?id=ru.yandex.taxi"
         ),
         ServiceDetailsResponse(
             id =ServiceId.ParkingService.cmsId,
             hasConnect = false,
             promotionalCode =null ,
             serviceLink = ""
         ),
         ServiceDetailsResponse(
             id = ServiceId.ParkingService.cmsId,
             hasConnect = true,
             promotionalCode = null,
             serviceLink = "https://play.google.com/store/apps/details?id=ru.parkomatica"
         ),
         ServiceDetailsResponse(
             id =ServiceId.CarsharingService.cmsId,
             hasConnect = false,
             promotionalCode =null ,
             serviceLink = ""
         ),
         ServiceDetailsResponse(
             id = ServiceId.CarsharingService.cmsId,
             hasConnect = true,
             promotionalCode = null,
             serviceLink = ""
         ),

         ServiceDetailsResponse(
             id = ServiceId.SellingCarService.cmsId,
             hasConnect = false,
             promotionalCode = "PPR2023",
             serviceLink = "https://ppr.carlink.ru/?utm_source=ppr&utm_medium=mp&utm_campaign=landing"
         ),
         ServiceDetailsResponse(
             id = ServiceId.SellingCarService.cmsId,
             hasConnect = true,
             promotionalCode = "PPR2023",
             serviceLink = "https://ppr.carlink.ru/?utm_source=ppr&utm_medium=mp&utm_campaign=landing"
         ),


         ServiceDetailsResponse(
             id = ServiceId.RoadsideAssistanceService.cmsId,
             hasConnect = false,
             promotionalCode = null,
             serviceLink = ""
         ),
         ServiceDetailsResponse(
             id = ServiceId.RoadsideAssistanceService.cmsId,
             hasConnect = true,
             promotionalCode = null,
             serviceLink = ""
         ),

         ServiceDetailsResponse(
             id = ServiceId.AccountingService.cmsId,
             hasConnect = false,
             promotionalCode = null,
             serviceLink = "https://www.moedelo.org/reg-form/biz/access-to-the-service?fbEvent=StartTrial&utm_medium=onlinepartner&utm_campaign=partner_11824323&utm_source=moedelo.partners&md_partner_id=11824323"
         ),
         ServiceDetailsResponse(
             id = ServiceId.AccountingService.cmsId,
             hasConnect = true,
             promotionalCode = null,
             serviceLink = "https://www.moedelo.org/reg-form/biz/access-to-the-service?fbEvent=StartTrial&utm_medium=onlinepartner&utm_campaign=partner_11824323&utm_source=moedelo.partners&md_partner_id=11824323"
         ),
         ServiceDetailsResponse(
             id = ServiceId.FinesService.cmsId,
             hasConnect = false,
             promotionalCode = null,
             serviceLink = ""
         ),
         ServiceDetailsResponse(
             id = ServiceId.FinesService.cmsId,
             hasConnect = true,
             promotionalCode = null,
             serviceLink = ""
         ),

         ServiceDetailsResponse(
             id = ServiceId.CascoService.cmsId,
             hasConnect = false,
             promotionalCode = "",
             serviceLink = ""
         ),
         ServiceDetailsResponse(
             id = ServiceId.CascoService.cmsId,
             hasConnect = true,
             promotionalCode = "",
             serviceLink = ""
         ),
         ServiceDetailsResponse(
             id = ServiceId.CascoFuelService.cmsId,
             hasConnect = false,
             promotionalCode = null,
             serviceLink = ""
         ),
         ServiceDetailsResponse(
             id = ServiceId.CascoFuelService.cmsId,
             hasConnect = true,
             promotionalCode = null,
             serviceLink = "https://insurance.evdenia.ru"
         ),

         ServiceDetailsResponse(
             id = ServiceId.CargoParkingService.cmsId,
             hasConnect = false,
             promotionalCode = "",
             serviceLink = "https://cargo-parking-map.resheno.xyz/"
         ),
         ServiceDetailsResponse(
             id = ServiceId.CargoParkingService.cmsId,
             hasConnect = true,
             promotionalCode = "",
             serviceLink = "https://cargo-parking-map.resheno.xyz/"
         ),
         ServiceDetailsResponse(
             id = ServiceId.FleetManagement.cmsId,
             hasConnect = false,
             promotionalCode = null,
             serviceLink = "https://fleetmanager.evdenia.ru/"
         ),
         ServiceDetailsResponse(
             id = ServiceId.FleetManagement.cmsId,
             hasConnect = true,
             promotionalCode = null,
             serviceLink = "https://fleetmanager.evdenia.ru/"
         ),
         ServiceDetailsResponse(
             id = ServiceId.CascoInsuranceService.cmsId,
             hasConnect = false,
             promotionalCode = null,
             serviceLink = ""
         ),
         ServiceDetailsResponse(
             id = ServiceId.CascoInsuranceService.cmsId,
             hasConnect = true,
             promotionalCode = null,
             serviceLink = ""
         ),
    )



}
