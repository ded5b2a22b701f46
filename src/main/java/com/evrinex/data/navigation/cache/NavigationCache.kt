/*
 * Storage for the menu entities, which NavigationRepositoryImpl reads before calling the network
 * and writes after it.
 */
package com.evrinex.data.navigation.cache

import com.evrinex.data.navigation.entity.NavigationItemEntity

interface NavigationCache {

    fun get(): List<NavigationItemEntity>?

    /**
     * Replaces the stored menu.
     */
    fun put(items: List<NavigationItemEntity>)

    fun cleanAll()
}
