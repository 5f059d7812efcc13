package ru.evdenia.mobileapp.features.companies_catalog.model.repository

import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressCatalogInfoDto
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressInfoRequestDto

// Интерфейс для работы с каталогом адресов
interface IAddressCatalogRepository {
  // Получить список адресов из каталога
  suspend fun getAddressesFromCatalog(searchRequestDto: AddressInfoRequestDto): List<AddressCatalogInfoDto>
}
