/*
 * Gives GetMyDetailsUseCase a second name; both names refer to the same class.
 */
package com.evrinex.core.user.interactor

typealias GetMyDetailsRemote = GetMyDetailsUseCase
