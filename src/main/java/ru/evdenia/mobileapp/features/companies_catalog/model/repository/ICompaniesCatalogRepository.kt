package ru.evdenia.mobileapp.features.companies_catalog.model.repository

import ru.evdenia.mobileapp.features.companies_catalog.model.dto.CatalogCompanyInfoDto
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.CompaniesInfoRequestDto

// Интерфейс для работы с каталогом компаний
interface ICompaniesCatalogRepository {
  // Получить список компаний из каталога
  suspend fun getCompanyFromCatalog(searchRequestDto: CompaniesInfoRequestDto): List<CatalogCompanyInfoDto>
}
