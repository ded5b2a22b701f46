package koin.component

typealias ScopeOwner = org.koin.android.scope.AndroidScopeComponent
