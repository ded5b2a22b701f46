/*
 * One page of scripts, plus the nextUrl that LoadSalesScripts.loadMore takes.
 */
package com.evrinex.core.oppmansalesscript.model

data class ZenneNixResponse(
    val scripts: List<ZenneNix>,
    val nextUrl: String?,
)
