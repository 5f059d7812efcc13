/*
 * Searches the company catalog on defaultDispatcher and passes each chosen company to the
 * collectors of selectCompanyPublisher.
 */
package ru.evdenia.mobileapp.features.companies_catalog.interactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.CatalogCompanyInfoDto
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.CompaniesInfoRequestDto
import ru.evdenia.mobileapp.features.companies_catalog.model.repository.ICompaniesCatalogRepository

class CompaniesCatalogInteractor(
  private val companiesCatalogRepository: ICompaniesCatalogRepository,
  private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ICompaniesCatalogInteractor {
  override val selectCompanyPublisher: Flow<CatalogCompanyInfoDto>
    get() = mutableSelectCompanyPublisher
  /**
   * Without replay or buffer, emit suspends until every current collector has taken the value. A
   * company selected while nobody collects is dropped, and late collectors never see it.
   */
  private val mutableSelectCompanyPublisher = MutableSharedFlow<CatalogCompanyInfoDto>()

  override suspend fun searchCompany(query: String): List<CatalogCompanyInfoDto> {
    return withContext(defaultDispatcher) {
      // The raw query string is wrapped in a CompaniesInfoRequestDto before it reaches the
      // repository.
      companiesCatalogRepository.getCompanyFromCatalog(CompaniesInfoRequestDto(query))
    }
  }

  override suspend fun selectCompany(companyInfoDto: CatalogCompanyInfoDto) {
    mutableSelectCompanyPublisher.emit(companyInfoDto)
  }
}
