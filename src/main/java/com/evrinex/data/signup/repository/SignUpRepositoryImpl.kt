package com.evrinex.data.signup.repository

import com.evrinex.core.auth.defaultAuth.model.Auth
import com.evrinex.core.auth.defaultAuth.repository.AuthRepository
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.signup.model.SignUpBody
import com.evrinex.core.signup.model.SignUpConfig
import com.evrinex.core.signup.repository.SignUpRepository
import com.evrinex.core.user.model.User
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.user.cache.RWUserCache

class SignUpRepositoryImpl(
    private val service: EvrinexService,
    private val userCache: RWUserCache,
    private val authRepository: AuthRepository
) : SignUpRepository {

    /**
     * The answered user keeps the stored user's tokens and replaces it in the cache.
     */
    override fun acceptRules(): ExecutionResult<User> =
        apiCall { service.acceptRules() }.toResource { user ->
            val stored = userCache.get()
            user.toModel(stored?.accessToken, stored?.refreshToken).also(userCache::put)
        }

    override fun resendEmail(): ExecutionResult<Unit> =
        apiCall { service.resendConfirmationEmail() }.toResource { }

    override fun getSignUpConfig(locale: String?): ExecutionResult<SignUpConfig> =
        apiCall { service.getSignUpConfig(locale) }.toResource { it.toModel() }

    /**
     * The new user is then signed in with the e-mail and password of the form, so the session is
     * there for what follows (the device registration, the activation status).
     */
    override fun signUp(locale: String?, fields: List<SignUpBody>): ExecutionResult<User> {
        val body = fields.toBody()
        val result = apiCall { service.signUp(locale, body) }.toResource { it.toModel(null, null) }
        if (result !is ExecutionResult.Success) return result
        return authRepository.signIn(Auth("password", body["email"].toString(), body["password_first"].toString()))
    }

    /**
     * Nests grouped entries under their name; plain entries map name to value.
     */
    private fun List<SignUpBody>.toBody(): Map<String, Any?> =
        associate { body -> body.name to (body.fields?.toBody() ?: body.value) }
}
