package resources

import com.senegence.android.senedots.R

typealias Colors = R.color
typealias Dimens = R.dimen
typealias Drawables = R.drawable
typealias Fonts = R.font
