// Stand-in for the manager cabinet's transaction endpoints (the app's IManagerTransactionsApi and
// IManagerTransactionsFiltersApi under API_MANAGER): the list with its period, search, filters, sorting and
// paging, the analytics of the last selection, the suspicious-transaction warnings and the filter choices
// of types, brands and regions, all computed from TransactionState and the company's employees and
// departments (ManagerCardsState). The other filter lists (services, employees, departments, cars) are the
// cards list's, served by ManagerCardsRoutes on the same paths.
package stubs.server

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

object TransactionRoutes {

    private const val M = AccountRoutes.MANAGER

    fun register(routes: RouteTable) {
        routes.get(M + "transactions/main/dateFrom/{from}/dateTo/{to}/") { request, state ->
            manager(request, state)
            val book = state.companyTransactions
            book.queries.add(request.query)
            val day = SimpleDateFormat("dd.MM.yyyy")
            val from = day.parse(request.pathVars.getValue("from"))
            val to = Date(day.parse(request.pathVars.getValue("to")).time + 24 * 60 * 60 * 1000L - 1)
            val search = request.optParam("cards").orEmpty().trim()
            val types = ids(request, "transactionTypes")
            val services = ids(request, "services")
            val brands = ids(request, "brands")
            val regions = ids(request, "regions")
            val employees = ids(request, "employees")
            val departments = ids(request, "departments")
            val cars = ids(request, "cars")
            val onlySuspicious = request.optParam("isOnlySusp") == "true"
            val selection = book.transactions.filter {
                !it.date.before(from) && !it.date.after(to) &&
                    (search.isEmpty() || it.cardNumber.contains(search) ||
                        state.managerCards.employees[it.employeeId]?.name?.contains(search, ignoreCase = true) == true) &&
                    (types.isEmpty() || it.typeId.toString() in types) &&
                    (services.isEmpty() || it.serviceId.toString() in services) &&
                    (brands.isEmpty() || it.brandId.toString() in brands) &&
                    (regions.isEmpty() || it.regionId.toString() in regions) &&
                    (employees.isEmpty() || it.employeeId in employees) &&
                    (departments.isEmpty() || it.departmentId in departments) &&
                    (cars.isEmpty() || it.carNumber in cars) &&
                    (!onlySuspicious || it.suspicious)
            }.let { list -> if (request.optParam("sortOrder") == "ASC") list.sortedBy { it.date } else list.sortedByDescending { it.date } }
            book.lastSelection = selection
            val offset = request.optParam("offset")?.toIntOrNull() ?: 0
            val limit = request.optParam("limit")?.toIntOrNull() ?: selection.size
            Response.json(mapOf("count" to selection.size, "transactions" to selection.drop(offset).take(limit).map { transaction(it, state) }))
        }
        routes.get(M + "transactions/main/analytics") { request, state ->
            manager(request, state)
            val list = state.companyTransactions.lastSelection
            fun funds(items: List<CompanyTransaction>) = mapOf(
                "first" to items.fold(BigDecimal.ZERO) { sum, it -> sum + it.amount },
                "second" to items.fold(BigDecimal.ZERO) { sum, it -> sum + it.summa },
            )
            val debits = list.filter { it.typeId == 1 }
            Response.json(linkedMapOf(
                "count" to list.size, "billsCount" to 0, "suspiciousCount" to list.count { it.suspicious },
                "allFunds" to list.fold(BigDecimal.ZERO) { sum, it -> sum + it.summa },
                "fuelFunds" to funds(debits.filter { it.transType == 2 }),
                "servicesFunds" to funds(debits.filter { it.transType == 1 }),
                "visaFunds" to funds(debits.filter { it.transType == 3 }),
                "writeOff" to funds(debits),
                "fines" to funds(debits.filter { it.transType == 5 }),
                "dates" to mapOf(
                    "first" to LedgerState.iso(list.minOfOrNull { it.date } ?: Date()),
                    "second" to LedgerState.iso(list.maxOfOrNull { it.date } ?: Date()),
                ),
            ))
        }
        routes.get(M + "transactions/cardNum/{card}/idTrans/{id}") { request, state ->
            manager(request, state)
            val transaction = state.companyTransactions.transactions.firstOrNull {
                it.id == request.pathVars["id"] && it.cardNumber == request.pathVars["card"]
            } ?: throw ApiException(404, "404", "No transaction")
            Response.json(mapOf("transMessages" to mapOf("data" to transaction.warnings.mapIndexed { index, (name, description) ->
                linkedMapOf(
                    "active" to true, "defaultValue" to "", "description" to description, "idWarnType" to index + 1,
                    "nameWarnType" to name, "smsExample" to "",
                )
            })))
        }
        routes.get(M + "filters/trans-types") { request, state ->
            manager(request, state)
            Response.json(state.companyTransactions.types.map { (id, name) -> mapOf("id" to id, "name" to name) })
        }
        routes.get(M + "filters/all-brands") { request, state ->
            manager(request, state)
            Response.json(state.companyTransactions.transactions.distinctBy { it.brandId }
                .mapIndexed { index, it -> mapOf("id" to it.brandId, "name" to it.brandName, "topOrder" to index) })
        }
        routes.get(M + "filters/regions") { request, state ->
            manager(request, state)
            Response.json(state.companyTransactions.transactions.distinctBy { it.regionId }.map { mapOf("id" to it.regionId, "name" to it.regionName) })
        }
    }

    private fun manager(request: Request, state: ServerState) {
        val account = AccountRoutes.account(CiamRoutes.token(request, state), state)
        if (account.role != Roles.MANAGER) throw ApiException(403, "403", "Not a manager")
    }

    private fun ids(request: Request, name: String): Set<String> =
        request.optParam(name).orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }.toSet()

    private fun transaction(it: CompanyTransaction, state: ServerState): Map<String, Any?> {
        val employee = state.managerCards.employees[it.employeeId]
        val department = state.managerCards.departments[it.departmentId]
        return linkedMapOf(
            "amount" to it.amount, "additionalFields" to emptyList<Any>(), "air" to "", "bankTrn" to false,
            "cardNum" to it.cardNumber.toLong(), "charging" to false, "date" to LedgerState.iso(it.date), "dbPosName" to it.brandName,
            "carNumber" to it.carNumber, "carNumberShort" to it.carNumber?.take(6), "carRegion" to it.carNumber?.drop(6),
            "model" to it.carModel, "idCar" to it.carNumber,
            "departmentName" to department?.name, "idDepartment" to it.departmentId, "discount" to BigDecimal.ZERO,
            "employee" to employee?.let { e -> mapOf("id" to e.id, "name" to e.name, "phone" to e.phone) },
            "holder" to employee?.name, "fuelStationRegion" to it.regionName, "grafNumOperator" to 0, "idPos" to "pos-${it.brandId}",
            "idTrans" to it.id, "locatorUrl" to "", "linkedTransactions" to null, "payScheme" to 0,
            "posAddress" to it.posAddress, "posBrand" to it.brandName, "posClosed" to false, "posName" to it.brandName,
            "posStatus" to 1, "posTown" to it.regionName, "price" to it.price, "priceAzs" to it.price, "productKind" to 0,
            "productName" to it.serviceName, "repairAmount" to 0, "secretId" to it.id, "serviceGroupId" to 0,
            "serviceId" to it.serviceId, "serviceName" to it.serviceName, "summa" to it.summa, "suspicious" to it.suspicious,
            "transType" to it.transType, "typeId" to it.typeId, "typeName" to state.companyTransactions.types[it.typeId].orEmpty(),
            "ucHoldState" to 0, "unitName" to it.unitName, "vcHolder" to "", "vcId" to "",
            "warnDescription" to it.warnings.joinToString("\n") { w -> w.second },
        )
    }
}
