/*
 * String names for Koin qualifiers. Lookups such as named(USER_AGENT_INTERCEPTOR) match by exact
 * string, so registration and lookup must share the same constant.
 */
package com.evrinex.data.di.module

object LoggingQualifier {
    const val LOGGING_INTERCEPTOR = "LoggingInterceptor"
}

object UserAgentQualifier {
    const val USER_AGENT_INTERCEPTOR = "UserAgentInterceptor"
}

object MediaQualifier {
    const val MEDIA_OK_HTTP_CLIENT = "MediaOkHttpClient"
}

object OkHttpQualifier {
    const val AUTHORIZED_OK_HTTP_CLIENT = "AuthorizedOkHttpClient"
    const val UNAUTHORIZED_OK_HTTP_CLIENT = "UnauthorizedOkHttpClient"
}

object RetrofitQualifier {
    const val AUTHORIZED_RETROFIT = "AuthorizedRetrofit"
    const val UNAUTHORIZED_RETROFIT = "UnauthorizedRetrofit"
}
