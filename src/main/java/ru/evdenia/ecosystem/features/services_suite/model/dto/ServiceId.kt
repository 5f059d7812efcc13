/*
 * Lists the services of the suite, each bound to the string id the CMS uses for it, and turns
 * incoming strings back into entries. The companion offers two lookups, one for short deep-link
 * service names and one for CMS ids. Both return Unknown rather than null or an exception when
 * nothing matches, so callers must handle Unknown.
 */
package ru.evdenia.ecosystem.features.services_suite.model.dto

/**
 * cmsId is the key mapToServiceId compares against, and a new entry gets no reverse lookup until a
 * matching branch is added there.
 */
enum class ServiceId(val cmsId: String) {
    CargoInsuranceService("dad7aa0b-817f-48a7-abc6-df57e69f359e"),           // Страхование груза
    TiresAndWheelsService("b17efa4e-daa0-4b10-91b6-c912dedf2e22"),           // Шины и диски
    RepairMaintenanceService("586282c6-7559-4a7c-800c-fd8ebc08feea"),        // Ремонт и техобслуживание
    OsagoInsuranceService("c00d013d-610d-4835-85af-8d9a93daa388"),           // Страхование ОСАГО
    LeasingCarService("31fb4d39-7438-4f26-b515-95d837306118"),               // Автомобили в лизинг
    TaxiService("80b898b4-1a98-4dae-b718-e5ee4fd76990"),                     // такси
    ParkingService("44b5577b-8caa-4a37-b3fb-90db15bf0cc2"),                  // парковка
    CarsharingService("79b2ceca-9594-461d-b16c-0a498942cc98"),               // каршеринг
    CascoInsuranceService(""),                                               // Страхование КАСКО
    CascoFuelService("3e8d464b-bbc8-43dc-a935-5d5f948c6148"),
    CascoService("6c4afa27-881e-46aa-8784-5151239934b9"),
    CarWashService("bac3c702-8b71-4b86-9c30-87ba07f71d7b"),                  // Автомойка
    TireService("e2747433-c85c-4ceb-8c44-3c023bd4baac"),                     // Шиномонтаж
    SparePartsService("5e7f0579-cbc0-4590-8ab9-5e43f0197793"),
    SellingCarService("293da6e6-0db5-435c-baeb-ca68229ed367"),               // Продать авто
    DeliveryFuelService("7d59518f-a868-4900-b972-d79bdee26228"),             // Доставка топлива
    RoadsideAssistanceService("b53c9078-a31b-42e3-b968-99738f4f5bcb"),       // Автопомощь на дороге  🚨
    AccountingService("49f1dbae-02c6-4278-aed9-9345062c926d"),               // Автобухгалтер
    FinesService("5c6fc58c-d92b-4ce3-9d82-2d9f09aea620"),                    // Проверка на штрафы
    CargoParkingService("6a6e2053-feab-4a75-9b96-d6618831173a"),             // Парковка фур
    FleetManagement("17c6ad2d-0435-4038-bc98-56f5a4ad7262"),                 // Управление автопарком
    Unknown(""); // Default when a name or id does not match any of the types
    companion object {
        /**
         * Matches the name exactly and case-sensitively against nine fixed deep-link names, so
         * "manager" gives AccountingService while "Taxi" or "fuel-delivery" give Unknown. Entries
         * with no name here, such as the insurance and fleet entries, can't be reached through
         * this lookup.
         */
        fun parseFromDeepLinkServiceName(
            name: String
        ): ServiceId {
            return when (name) {
                "fuel_delivery" -> DeliveryFuelService
                "repair" -> RepairMaintenanceService
                "parking" -> ParkingService
                "sell" -> SellingCarService
                "taxi" -> TaxiService
                "parts" -> SparePartsService
                "manager" -> AccountingService
                "roadside_assistance" -> RoadsideAssistanceService
                "carsharing" -> CarsharingService
                else -> Unknown
            }
        }
        /**
         * Resolves a CMS id by exact equality with each entry's cmsId. An id that matches none
         * gives Unknown, and so does one that differs only in letter case.
         */
        fun mapToServiceId(serviceCmsId: String): ServiceId {
            // when checks branches from top to bottom and stops at the first equal one, so if two
            // entries share a cmsId the one listed earlier is returned.
            return when (serviceCmsId) {
                CargoInsuranceService.cmsId -> CargoInsuranceService
                TiresAndWheelsService.cmsId -> TiresAndWheelsService
                RepairMaintenanceService.cmsId -> RepairMaintenanceService
                OsagoInsuranceService.cmsId -> OsagoInsuranceService
                LeasingCarService.cmsId -> LeasingCarService
                TaxiService.cmsId -> TaxiService
                ParkingService.cmsId -> ParkingService
                CarsharingService.cmsId -> CarsharingService
                CascoInsuranceService.cmsId -> CascoInsuranceService
                CascoFuelService.cmsId -> CascoFuelService
                CascoService.cmsId -> CascoService
                CarWashService.cmsId -> CarWashService
                TireService.cmsId -> TireService
                SparePartsService.cmsId -> SparePartsService
                SellingCarService.cmsId -> SellingCarService
                DeliveryFuelService.cmsId -> DeliveryFuelService
                RoadsideAssistanceService.cmsId -> RoadsideAssistanceService
                AccountingService.cmsId -> AccountingService
                FinesService.cmsId -> FinesService
                CargoParkingService.cmsId -> CargoParkingService
                FleetManagement.cmsId -> FleetManagement
                else -> Unknown
            }
        }
    }
}
