package com.evrinex.core.signup.iteractor

/**
 * The sign-up use cases, injected as one.
 */
class SignUpInteractors(
    val getSignUpConfig: GetSignUpConfig,
    val itemsCreator: SignUpItemCreator,
    val signUp: SignUp,
    val acceptRules: AcceptRules,
)
