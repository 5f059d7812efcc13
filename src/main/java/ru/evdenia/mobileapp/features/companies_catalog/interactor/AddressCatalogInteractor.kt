/*
 * Searches the address catalog off the caller's thread and broadcasts the address the user picks
 * to every collector of selectAddressPublisher.
 */
package ru.evdenia.mobileapp.features.companies_catalog.interactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressCatalogInfoDto
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressInfoRequestDto
import ru.evdenia.mobileapp.features.companies_catalog.model.repository.IAddressCatalogRepository

class AddressCatalogInteractor(
  private val addressesCatalogRepository: IAddressCatalogRepository,
  private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : IAddressCatalogInteractor {
  override val selectAddressPublisher: Flow<AddressCatalogInfoDto>
    get() = mutableSelectAddressPublisher
  /**
   * With replay = 1, a collector that subscribes after selectAddress still gets the last chosen
   * address. The extra buffer slot gives emit room before it has to suspend for slow collectors.
   */
  private val mutableSelectAddressPublisher = MutableSharedFlow<AddressCatalogInfoDto>(
    replay = 1,
    extraBufferCapacity = 1,
  )

  override suspend fun searchAddress(query: String): List<AddressCatalogInfoDto> {
    // The repository call runs on defaultDispatcher, which is IO by default, so this may be called
    // from the main thread. Tests can pass their own dispatcher.
    return withContext(defaultDispatcher) {
      addressesCatalogRepository.getAddressesFromCatalog(AddressInfoRequestDto(query))
    }
  }

  override suspend fun selectAddress(addressCatalogInfoDto: AddressCatalogInfoDto) {
    mutableSelectAddressPublisher.emit(addressCatalogInfoDto)
  }
}
