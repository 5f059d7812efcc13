/*
 * Holds an immutable set of point-search filter choices and turns them into the string key-value
 * parameters of a server search request. The constructor is private, so instances come only from
 * the nested Builder. To change a filter, call newBuilder(), adjust the copy it returns and call
 * build(). getRequestMap() starts from the card entry, then lets each private compute step add its
 * own keys to one shared mutable map. getFiltersCount() reads the same fields to report how many
 * filter groups are active.
 */
package ru.evdenia.mobileapp.features.locator.model

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card

class SearchPointFilter private constructor(
    val currentCard: Card?,
    val writeChangesOnCard: Boolean,
    val hasCoupon: Boolean,

    val azsGazStation: Boolean,
    val pprCarPay: Boolean,
    val carWash: Boolean,
    val tireService: Boolean,
    val barCodePay: Boolean,

    val fuelFilterIds: List<String>,
    val brandFilterIds: List<String>,

    val tireTypePassengerCar: Boolean,
    val tireTypeTruck: Boolean,
    val tireTypeSpecialEquipment: Boolean,
    val tireServiceSeasonStorage: Boolean,

    val carWashServiceFilterIds: List<String>,
    val carWashAbilityFilterIds: List<String>,
    val isWorkingNow: Boolean,
    val minGateHeightId: Int?,
    val showDisabledPoints: Boolean,
    val productNetworkFilter: ProductNetworkFilterData?
) {

    /**
     * Формирует параметры для запроса
     * @return Параметры для запроса к серверу в формате ключ-значение
     */
    fun getRequestMap(): Map<String, String> {
        val requestMap = mutableMapOf<String, String>()
        // The card key is always sent, even with no card selected, in which case its value is
        // empty.
        requestMap["card"] = currentCard?.cardNumber ?: ""
        // No two steps write the same key, so their order does not change the map's contents; a
        // new step that reused an existing key would silently overwrite the earlier value.
        computeQuickFilters(requestMap)
        computeServices(requestMap)
        computeBrands(requestMap)
        computeTireFilterParameters(requestMap)
        computeCarWashServiceFilters(requestMap)
        computeCarWashAbilityFilters(requestMap)
        computeCarWashGateMinHeightFilter(requestMap)
        computeIsWorkingNowFilter(requestMap)
        computeTireServiceSeasonStorageFilter(requestMap)
        computeWriteChangesOnCard(requestMap)

        computeProductNetworkType(requestMap)

        return requestMap
    }

    /**
     * Unlike the other steps, showDisabledPoints is always written, as "1" or "0"; idCont is added
     * only when a product network filter is set, and takes that filter's id.
     */
    private fun computeProductNetworkType(requestMap: MutableMap<String, String>) {
        if (showDisabledPoints) {
            requestMap["showDisabledPoints"] = "1"
        } else {
            requestMap["showDisabledPoints"] = "0"
        }
        if (productNetworkFilter != null) {
            requestMap["idCont"] = productNetworkFilter.id
        }
    }

    /**
     * Sends onlyWithManageCardSrv=1 only when writeChangesOnCard is set; otherwise the key is left
     * out rather than sent as 0.
     */
    private fun computeWriteChangesOnCard(requestMap: MutableMap<String, String>) {
        if (writeChangesOnCard) {
            requestMap["onlyWithManageCardSrv"] = "1"
        }
    }

    /**
     * The season-storage flag goes out under the key tireServices, as 1, and only when set.
     */
    private fun computeTireServiceSeasonStorageFilter(requestMap: MutableMap<String, String>) {
        if (tireServiceSeasonStorage) {
            requestMap["tireServices"] = "1"
        }
    }

    /**
     * This flag is sent as the text true rather than 1, and is omitted when false.
     */
    private fun computeIsWorkingNowFilter(requestMap: MutableMap<String, String>) {
        if (isWorkingNow) {
            requestMap["isWorkingNow"] = "true"
        }
    }

    /**
     * Sends the gate height id as its decimal text, e.g. 3 becomes "3"; null leaves the key out.
     */
    private fun computeCarWashGateMinHeightFilter(requestMap: MutableMap<String, String>) {
        if (minGateHeightId != null) {
            requestMap["minGateHeight"] = minGateHeightId.toString()
        }
    }

    /**
     * Copying the ids into a set collapses duplicates while keeping first-insertion order, e.g.
     * ["2", "5", "2"] gives washServices=2;5; an empty list writes no key.
     */
    private fun computeCarWashServiceFilters(requestMap: MutableMap<String, String>) {
        val tempSet = mutableSetOf<String>()
        if (carWashServiceFilterIds.isNotEmpty()) {
            tempSet.addAll(carWashServiceFilterIds)
        }
        if (tempSet.isNotEmpty()) {
            requestMap["washServices"] = tempSet.joinToString(";")
        }
    }

    /**
     * Same scheme as the wash services: unique ids are joined by semicolons under washAbilities,
     * and the key is omitted when the list is empty.
     */
    private fun computeCarWashAbilityFilters(requestMap: MutableMap<String, String>) {
        val tempSet = mutableSetOf<String>()
        if (carWashAbilityFilterIds.isNotEmpty()) {
            tempSet.addAll(carWashAbilityFilterIds)
        }
        if (tempSet.isNotEmpty()) {
            requestMap["washAbilities"] = tempSet.joinToString(";")
        }
    }

    /**
     * Maps each selected tire type to a fixed code (passenger 1, truck 2, special equipment 3) and
     * joins them in that order, e.g. passenger plus special equipment gives tireTypes=1;3; with
     * none selected no key is written.
     */
    private fun computeTireFilterParameters(requestMap: MutableMap<String, String>) {
        val tempSet = mutableSetOf<String>()
        if (tireTypePassengerCar) {
            tempSet.add("1")
        }
        if (tireTypeTruck) {
            tempSet.add("2")
        }
        if (tireTypeSpecialEquipment) {
            tempSet.add("3")
        }
        if (tempSet.isNotEmpty()) {
            requestMap["tireTypes"] = tempSet.joinToString(";")
        }
    }

    /**
     * Brand ids are de-duplicated in insertion order and joined with semicolons under brands; an
     * empty list adds nothing.
     */
    private fun computeBrands(requestMap: MutableMap<String, String>) {
        val tempSet = mutableSetOf<String>()
        if (brandFilterIds.isNotEmpty()) {
            tempSet.addAll(brandFilterIds)
        }
        if (tempSet.isNotEmpty()) {
            requestMap["brands"] = tempSet.joinToString(";")
        }
    }

    /**
     * The literal 413 is put first when hasCoupon is set, then the fuel ids, so both choices share
     * the services key; e.g. coupon plus fuel ids ["5", "413"] yields 413;5, with the repeated id
     * collapsing in the set.
     */
    private fun computeServices(requestMap: MutableMap<String, String>) {
        val tempSet = mutableSetOf<String>()
        if (hasCoupon) {
            tempSet.add("413")
        }
        if (fuelFilterIds.isNotEmpty()) {
            tempSet.addAll(fuelFilterIds)
        }
        if (tempSet.isNotEmpty()) {
            requestMap["services"] = tempSet.joinToString(";")
        }
    }

    /**
     * The two payment flags become separate keys valued 1, while the station-type flags feed two
     * point-type lists. azsGazStation contributes 8 and 10 to pointTypes, and carWash and
     * tireService contribute 9 and 22 to addedPointTypes. With all three set the result is
     * pointTypes=8;10 and addedPointTypes=9;22; with none set, neither key is written.
     */
    private fun computeQuickFilters(requestMap: MutableMap<String, String>) {
        val pointTypesTmpSet = mutableSetOf<String>()
        val addedPointTypesTmpSet = mutableSetOf<String>()
        if (pprCarPay) {
            requestMap["onlyWithAbilityRefuelAtTrkPPay"] = "1"
        }
        if (barCodePay) {
            requestMap["onlyWithAbilityPPay"] = "1"
        }

        if (azsGazStation) {
            pointTypesTmpSet.addAll(listOf("8", "10"))
        }
        if (carWash) {
            addedPointTypesTmpSet.add("9")
        }
        if (tireService) {
            addedPointTypesTmpSet.add("22")
        }

        if (addedPointTypesTmpSet.isNotEmpty()) {
            requestMap["addedPointTypes"] = addedPointTypesTmpSet.joinToString(";")
        }
        if (pointTypesTmpSet.isNotEmpty()) {
            requestMap["pointTypes"] = pointTypesTmpSet.joinToString(";")
        }
    }

    /**
     * Counts active filter groups, not individual values: a non-empty id list counts once however
     * many ids it holds, and the three tire types count once together. showDisabledPoints,
     * productNetworkFilter and currentCard never change the total, so the result ranges from 0 to
     * 15.
     */
    fun getFiltersCount(): Int {
        var count = 0
        if (writeChangesOnCard) {
            ++count
        }
        if (hasCoupon) {
            ++count
        }
        if (azsGazStation) {
            ++count
        }
        if (pprCarPay) {
            ++count
        }
        if (carWash) {
            ++count
        }
        if (tireService) {
            ++count
        }
        if (barCodePay) {
            ++count
        }
        if (fuelFilterIds.isNotEmpty()) {
            ++count
        }
        if (brandFilterIds.isNotEmpty()) {
            ++count
        }
        if (tireTypePassengerCar || tireTypeTruck || tireTypeSpecialEquipment) {
            ++count
        }
        if (tireServiceSeasonStorage) {
            ++count
        }
        if (carWashServiceFilterIds.isNotEmpty()) {
            ++count
        }
        if (carWashAbilityFilterIds.isNotEmpty()) {
            ++count
        }
        if (isWorkingNow) {
            ++count
        }
        if (minGateHeightId != null) {
            ++count
        }
        return count
    }

    /**
     * Copies all twenty fields, the card included, so calling build() on the unchanged result
     * yields a filter with the same field values. A field added to the class must also be added
     * here, or the copy falls back to the Builder default for it.
     */
    fun newBuilder(): SearchPointFilter.Builder = Builder()
        .setCurrentCard(currentCard)
        .setHasCoupon(hasCoupon)
        .setWriteChangesOnCard(writeChangesOnCard)
        .setAzsGazStation(azsGazStation)
        .setPprCarPay(pprCarPay)
        .setCarWash(carWash)
        .setTireService(tireService)
        .setBarCodePay(barCodePay)
        .setFuelFilterIds(fuelFilterIds)
        .setBrandFilterIds(brandFilterIds)
        .setTireTypePassengerCar(tireTypePassengerCar)
        .setTireTypeTruck(tireTypeTruck)
        .setTireTypeSpecialEquipment(tireTypeSpecialEquipment)
        .setTireServiceSeasonStorage(tireServiceSeasonStorage)
        .setCarWashServiceFilterIds(carWashServiceFilterIds)
        .setCarWashAbilityFilterIds(carWashAbilityFilterIds)
        .setMinGateHeightId(minGateHeightId)
        .setIsWorkingNow(isWorkingNow)
        .setShowDisabledPoints(showDisabledPoints)
        .setProductNetworkFilter(productNetworkFilter)


    /**
     * Mutable holder for the same fields, each starting at false, an empty list or null. build()
     * on a fresh Builder therefore gives a request map holding only card (empty) and
     * showDisabledPoints=0, and a filter count of zero.
     */
    class Builder {
        private var currentCard: Card? = null
        private var writeChangesOnCard: Boolean = false
        private var hasCoupon: Boolean = false

        private var azsGazStation: Boolean = false
        private var pprCarPay: Boolean = false
        private var carWash: Boolean = false
        private var tireService: Boolean = false
        private var barCodePay: Boolean = false

        private var fuelFilterIds: List<String> = listOf()
        private var brandFilterIds: List<String> = listOf()

        private var tireTypePassengerCar: Boolean = false
        private var tireTypeTruck: Boolean = false
        private var tireTypeSpecialEquipment: Boolean = false
        private var tireServiceSeasonStorage: Boolean = false

        private var carWashServiceFilterIds: List<String> = listOf()
        private var carWashAbilityFilterIds: List<String> = listOf()
        private var isWorkingNow: Boolean = false
        private var minGateHeightId: Int? = null
        private var showDisabledPoints: Boolean = false
        private var productNetworkFilter: ProductNetworkFilterData? = null

        // Each setter assigns its field and returns this same Builder via apply, which is what
        // lets newBuilder() chain the calls.
        fun setCurrentCard(currentCard: Card?): Builder = apply {
            this.currentCard = currentCard
        }

        fun setHasCoupon(hasCoupon: Boolean): Builder = apply {
            this.hasCoupon = hasCoupon
        }

        fun setWriteChangesOnCard(writeChangesOnCard: Boolean): Builder = apply {
            this.writeChangesOnCard = writeChangesOnCard
        }

        fun setAzsGazStation(azsGazStation: Boolean): Builder = apply {
            this.azsGazStation = azsGazStation
        }

        fun setPprCarPay(pprCarPay: Boolean): Builder = apply {
            this.pprCarPay = pprCarPay
        }

        fun setCarWash(carWash: Boolean): Builder = apply {
            this.carWash = carWash
        }

        fun setTireService(tireService: Boolean): Builder = apply {
            this.tireService = tireService
        }

        fun setBarCodePay(barCodePay: Boolean): Builder = apply {
            this.barCodePay = barCodePay
        }

        fun setFuelFilterIds(fuelFilterIds: List<String>): Builder = apply {
            this.fuelFilterIds = fuelFilterIds
        }

        fun setBrandFilterIds(brandFilterIds: List<String>): Builder = apply {
            this.brandFilterIds = brandFilterIds
        }

        fun setTireTypePassengerCar(tireTypePassengerCar: Boolean): Builder = apply {
            this.tireTypePassengerCar = tireTypePassengerCar
        }

        fun setTireTypeTruck(tireTypeTruck: Boolean): Builder = apply {
            this.tireTypeTruck = tireTypeTruck
        }

        fun setTireTypeSpecialEquipment(tireTypeSpecialEquipment: Boolean): Builder = apply {
            this.tireTypeSpecialEquipment = tireTypeSpecialEquipment
        }

        fun setTireServiceSeasonStorage(tireServiceSeasonStorage: Boolean): Builder = apply {
            this.tireServiceSeasonStorage = tireServiceSeasonStorage
        }

        fun setCarWashServiceFilterIds(carWashServiceFilterIds: List<String>): Builder = apply {
            this.carWashServiceFilterIds = carWashServiceFilterIds
        }

        fun setCarWashAbilityFilterIds(carWashAbilityFilterIds: List<String>): Builder = apply {
            this.carWashAbilityFilterIds = carWashAbilityFilterIds
        }

        fun setIsWorkingNow(isWorkingNow: Boolean): Builder = apply {
            this.isWorkingNow = isWorkingNow
        }

        fun setMinGateHeightId(minGateHeightId: Int?): Builder = apply {
            this.minGateHeightId = minGateHeightId
        }

        fun setShowDisabledPoints(showDisabledPoints: Boolean): Builder = apply {
            this.showDisabledPoints = showDisabledPoints
        }

        fun setProductNetworkFilter(productNetworkFilter: ProductNetworkFilterData?): Builder = apply {
            this.productNetworkFilter = productNetworkFilter
        }

        // Returns every filter to its initial default but leaves currentCard untouched, so the
        // selected card survives a reset.
        fun reset(): Builder = apply {
            this.writeChangesOnCard = false
            this.hasCoupon = false

            this.azsGazStation = false
            this.pprCarPay = false
            this.carWash = false
            this.tireService = false
            this.barCodePay = false

            this.fuelFilterIds = listOf()
            this.brandFilterIds = listOf()

            this.tireTypePassengerCar = false
            this.tireTypeTruck = false
            this.tireTypeSpecialEquipment = false
            this.tireServiceSeasonStorage = false

            this.carWashServiceFilterIds = listOf()
            this.carWashAbilityFilterIds = listOf()
            this.isWorkingNow = false
            this.minGateHeightId = null
            this.showDisabledPoints = false
            this.productNetworkFilter = null
        }

        // Passes the current field values to the private constructor; the Builder stays usable
        // afterwards, and later setter calls reassign its own fields without affecting filters
        // already built.
        fun build(): SearchPointFilter = SearchPointFilter(
            currentCard = currentCard,
            writeChangesOnCard = writeChangesOnCard,
            hasCoupon = hasCoupon,

            azsGazStation = azsGazStation,
            pprCarPay = pprCarPay,
            carWash = carWash,
            tireService = tireService,
            barCodePay = barCodePay,

            fuelFilterIds = fuelFilterIds,
            brandFilterIds = brandFilterIds,

            tireTypePassengerCar = tireTypePassengerCar,
            tireTypeTruck = tireTypeTruck,
            tireTypeSpecialEquipment = tireTypeSpecialEquipment,
            tireServiceSeasonStorage = tireServiceSeasonStorage,

            carWashServiceFilterIds = carWashServiceFilterIds,
            carWashAbilityFilterIds = carWashAbilityFilterIds,
            isWorkingNow = isWorkingNow,
            minGateHeightId = minGateHeightId,
            showDisabledPoints = showDisabledPoints,
            productNetworkFilter = productNetworkFilter

        )
    }
}
