/*
 * Retrofit endpoints for the PetrolPay auth flow: phone and card checks, session login, profile
 * and pre-client creation, account detaching and a two-step key exchange. Every annotated path
 * starts with a slash, so it resolves from the host root whatever path the base URL has. Methods
 * without a return type discard the response body. Their only outcome is success, or an
 * HttpException for a non-2xx status.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.CheckAuthPhoneRequest
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.CheckManagerCredentialsRequest
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.ConfirmAuthPhoneRequest
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.CreatePreClientRequest
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.GenerateAuthCypherKey1Request
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.GenerateAuthCypherKey1Response
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.GenerateAuthCypherKey2Request
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.GenerateAuthCypherKey2Response
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.PreclientUserInfoDto
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.UserInfoDto
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressInfoPostDto

interface IPetrolPayAuthApi {
    // Отправить фамилию, имя и отчество
    // в заявке на полный доступ.
    @POST("/auth/v2/auth-request/create")
    suspend fun createFullAccessRequest(
        @Query("firstname") name: String,
        @Query("lastname") surname: String,
        @Query("patronymic") patronymic: String,
    )

    // Создать профили.
    @POST("/auth/v3/create-profiles")
    suspend fun createProfile(
        @Query("newEmployeeAccountRequired") shouldDeactivateOldAccounts: Int,
        @Query("authType") authType: String
    )

    // Проверить учётные данные менеджера.
    @POST("/auth/v2/check-manager-credentials")
    suspend fun checkManagerCredentials(@Body request: CheckManagerCredentialsRequest)

    // Проверить номер телефона.
    @POST("/auth/v2/check-phone")
    suspend fun checkPhone(@Body request: CheckAuthPhoneRequest)

    // Подтвердить номер телефона.
    @POST("/auth/v2/confirm-init-phone")
    suspend fun confirmPhone(@Body request: ConfirmAuthPhoneRequest): List<UserInfoDto>

    /**
     * Form-encodes the uuid as the username field and the PetrolPay code as the password field. It
     * posts to the same host-root /login path as the employee API's authorizeSession.
     */
    @POST("/login")
    @FormUrlEncoded
    suspend fun authorizeSession(
        @Field("username") uuid: String,
        @Field("password") petrolPayCode: String
    )

    /**
     * Shares its endpoint with checkCardNumber, but also sends the password as a form field, so it
     * stays out of the URL.
     */
    @POST("/auth/v2/check-card")
    @FormUrlEncoded
    suspend fun checkCardCredentials(
        @Query("cardNumber") cardNumber: String,
        @Field("password") password: String
    )

    /**
     * Same endpoint as checkCardCredentials but with no form body, so only the card number is
     * sent, as a query parameter.
     */
    @POST("/auth/v2/check-card")
    suspend fun checkCardNumber(@Query("cardNumber") cardNumber: String)

    // Создать заявку на регистрацию.
    @POST("/auth/v3/preclient/create-lead")
    suspend fun createRegistrationRequest()

    // Создать заявку предклиента.
    @POST("/auth/v3/preclient")
    suspend fun createPreClientRequest(@Body request: CreatePreClientRequest): PreclientUserInfoDto

	// Обновить адрес предклиента.
	@POST("/auth/v4/preclient/address")
	suspend fun updatePreClientAddress(@Body request: AddressInfoPostDto): PreclientUserInfoDto

	/**
	 * Takes the same request type as the v3 createPreClientRequest but posts it to the v4 path.
	 */
	@POST("/auth/v4/preclient")
	suspend fun createPreClientRequestV4(@Body request: CreatePreClientRequest): PreclientUserInfoDto

	// Подтвердить заявку предклиента.
	@POST("/auth/v4/preclient/confirm")
	suspend fun confirmCreatePreClient(): PreclientUserInfoDto

	/**
	 * The phone number goes in the query string because this DELETE request carries no body.
	 */
	@DELETE("/phone")
	suspend fun detachAccountByPhoneNumber(@Query("phoneNumber") phoneNumber: String)

	/**
	 * First of two key-generation calls. Each step has its own request and response types, and
	 * nothing in this interface links the step 2 request to the step 1 response.
	 */
	@POST("/auth/v2/make-auth-key-1")
	suspend fun generateCypherKeyStep1(@Body request: GenerateAuthCypherKey1Request): GenerateAuthCypherKey1Response

	@POST("/auth/v2/make-auth-key-2")
	suspend fun generateCypherKeyStep2(@Body request: GenerateAuthCypherKey2Request): GenerateAuthCypherKey2Response
	fun restorePassword(email: String)
}
