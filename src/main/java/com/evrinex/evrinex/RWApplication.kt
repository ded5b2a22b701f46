package com.evrinex.evrinex

import android.app.Application
import android.content.Context

class RWApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    companion object {
        lateinit var appContext: Context
    }
}
