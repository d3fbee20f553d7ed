/*
 * Signals a failed worker creation, carrying the HTTP status and an optional error code.
 */
package com.solbelia.app.chat.data

class WorkerCreateException(
    val httpCode: Int,
    val errorCode: String?
) : Exception("worker create failed: HTTP=$httpCode code=$errorCode")
