package com.evrinex.core.auth.yanbalAuth.model

/**
 * Body of a Yanbal token request.
 */
class YanbalAuth(val username: String, val password: String)
