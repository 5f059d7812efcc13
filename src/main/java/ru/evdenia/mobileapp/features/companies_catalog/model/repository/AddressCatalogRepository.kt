/*
 * Serves address catalog lookups by handing the request DTO unchanged to the address catalog API,
 * with the call run inside the shared error factory.
 */
package ru.evdenia.mobileapp.features.companies_catalog.model.repository

import ru.evdenia.mobileapp.features.companies_catalog.model.data_source.IAddressCatalogApi
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressCatalogInfoDto
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressInfoRequestDto
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory

// Репозиторий для работы с каталогом адресов
internal class AddressCatalogRepository(
  private val addressCatalogApi: IAddressCatalogApi,
  private val errorFactory: ICommonErrorFactory
) : IAddressCatalogRepository {
  /**
   * Returns whatever executeSuspend yields for the wrapped call; neither the request nor the
   * response is filtered or mapped here.
   */
  override suspend fun getAddressesFromCatalog(searchRequestDto: AddressInfoRequestDto): List<AddressCatalogInfoDto> =
    errorFactory.executeSuspend { addressCatalogApi.getAddressesFromCatalog(searchRequestDto) }
}
