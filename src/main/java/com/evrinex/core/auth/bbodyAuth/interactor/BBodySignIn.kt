package com.evrinex.core.auth.bbodyAuth.interactor

import com.evrinex.core.auth.bbodyAuth.repository.BBodyAuthRepository

/**
 * The [BBodySignIn] Use Case of the bbody flavor.
 *
 * @property bbodyAuthRepository to provide actions required to complete the use case
 */
class BBodySignIn(private val bbodyAuthRepository: BBodyAuthRepository)
