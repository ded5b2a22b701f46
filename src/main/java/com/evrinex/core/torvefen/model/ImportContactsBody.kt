/*
 * Request body wrapping the device contacts sent in one import request.
 */
package com.evrinex.core.torvefen.model

data class ImportContactsBody(val contacts: List<LocalContact>)
