package oh

typealias a_2<T> = org.koin.core.definition.BeanDefinition<T>
typealias d_2 = org.koin.core.definition.Kind
