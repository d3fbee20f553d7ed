/*
 * Holds one message's delivered-to and read-by lists, as patchDelivery reads them.
 */
package com.solbelia.app.chat.data.db

data class DeliveryRow(
    val id: String,
    val deliveredToCsv: String,
    val readByCsv: String,
)
