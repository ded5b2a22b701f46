/*
 * An interface with no members, held by the single sign-on link use case.
 */
package com.evrinex.core.auth.ssoAuth.repository

interface SSOAuthRepository
