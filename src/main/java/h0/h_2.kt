package h0

typealias h_2 = androidx.navigation.NavController
