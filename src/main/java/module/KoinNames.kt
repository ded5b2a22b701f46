package module

typealias ModuleDefinition = org.koin.core.module.Module
