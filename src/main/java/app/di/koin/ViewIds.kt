package app.di.koin

import com.senegence.android.senedots.R

typealias ViewIds = R.id
