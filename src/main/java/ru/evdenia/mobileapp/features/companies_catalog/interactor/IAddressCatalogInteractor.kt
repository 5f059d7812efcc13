package ru.evdenia.mobileapp.features.companies_catalog.interactor

import kotlinx.coroutines.flow.Flow
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressCatalogInfoDto

/**
 * Selections only reach collectors of the same instance's publisher, and a late collector still
 * receives the last address.
 */
interface IAddressCatalogInteractor {
  /** Точка входа для выбранного адреса */
  val selectAddressPublisher: Flow<AddressCatalogInfoDto>

  /** Осуществляет поиск адреса */
  suspend fun searchAddress(query: String): List<AddressCatalogInfoDto>

  /** Осуществляет выбор адреса */
  suspend fun selectAddress(addressCatalogInfoDto: AddressCatalogInfoDto)
}
