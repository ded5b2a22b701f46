package app.resources

import com.senegence.android.senedots.R

typealias ColorIds = R.color
typealias DimenIds = R.dimen
typealias Dimen = R.dimen
typealias DrawableIds = R.drawable
typealias StyleIds = R.style
