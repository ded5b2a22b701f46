package com.evrinex.evrinex

import android.app.Application
import android.content.Context
import app.di.appModule
import com.evrinex.core.di.koinDomainModule
import com.evrinex.data.di.module.KoinDataModuleBlock
import com.evrinex.data.di.module.koinDataModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * Starts Koin with the app's modules and follows its activities for the context provider.
 */
class RWApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        registerActivityLifecycleCallbacks(currentContextProvider)
        startKoin {
            androidContext(this@RWApplication)
            modules(koinDataModule, module(moduleDeclaration = KoinDataModuleBlock), koinDomainModule, appModule)
        }
    }

    fun contextProvider(): CurrentContextProvider = currentContextProvider

    companion object {
        lateinit var appContext: Context

        private val currentContextProvider = CurrentContextProvider()

        /**
         * True while at least one activity of the app is started.
         */
        fun isAppInForeground(): Boolean = currentContextProvider.isAppInForeground()
    }
}
