package com.evrinex.core.auth.ssoAuth.interactor

import com.evrinex.core.auth.ssoAuth.repository.SSOAuthRepository

/**
 * The [SSOLinkSignIn] Use Case of the single sign-on link.
 *
 * @property ssoAuthRepository to provide actions required to complete the use case
 */
class SSOLinkSignIn(private val ssoAuthRepository: SSOAuthRepository)
