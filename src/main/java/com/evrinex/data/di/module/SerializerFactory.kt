package com.evrinex.data.di.module

import com.evrinex.data.common.serializer.Serializer

import org.koin.core.scope.Scope

import sh.a_2

internal object SerializerFactory : (Scope, a_2) -> Serializer {

    /**
     * Every call constructs a new Serializer; nothing comes from the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Serializer {
        return Serializer()
    }
}
