package sh

typealias a_2 = org.koin.core.parameter.ParametersHolder
typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
