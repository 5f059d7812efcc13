package ru.evdenia.mobileapp.features.companies_catalog.interactor

import kotlinx.coroutines.flow.Flow
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.CatalogCompanyInfoDto

/**
 * Collectors must be active before selectCompany is called, because past selections are not
 * replayed.
 */
interface ICompaniesCatalogInteractor {
  /** Точка входа для выбранной компании */
  val selectCompanyPublisher: Flow<CatalogCompanyInfoDto>

  /** Осуществляет поиск компаний */
  suspend fun searchCompany(query: String): List<CatalogCompanyInfoDto>

  /** Осуществляет выбор компании */
  suspend fun selectCompany(companyInfoDto: CatalogCompanyInfoDto)
}
