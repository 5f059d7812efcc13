/*
 * Serves company catalog lookups the same way as the address repository: the request DTO goes
 * unchanged to the companies API, and the call runs inside the shared error factory.
 */
package ru.evdenia.mobileapp.features.companies_catalog.model.repository

import ru.evdenia.mobileapp.features.companies_catalog.model.data_source.ICompaniesCatalogApi
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.CatalogCompanyInfoDto
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.CompaniesInfoRequestDto
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory

// Репозиторий для работы с каталогом компаний
internal class CompaniesCatalogRepository(
  private val companiesCatalogApi: ICompaniesCatalogApi,
  private val errorFactory: ICommonErrorFactory
) : ICompaniesCatalogRepository {
  /**
   * Backs the interface's getCompanyFromCatalog with the API's getCompaniesFromCatalog, passing
   * the list through as executeSuspend yields it.
   */
  override suspend fun getCompanyFromCatalog(companiesInfoRequestDto: CompaniesInfoRequestDto): List<CatalogCompanyInfoDto> =
    errorFactory.executeSuspend { companiesCatalogApi.getCompaniesFromCatalog(companiesInfoRequestDto) }
}
