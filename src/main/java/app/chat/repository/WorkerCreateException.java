/*
 * Checked exception carrying the HTTP status and error code of a failed worker creation, with both
 * values also put in the message.
 */
package app.chat.repository;

public final class WorkerCreateException extends Exception {
    public final String errorCode;
    public final int httpCode;

    public WorkerCreateException(int httpCode, String errorCode) {
        super("worker create failed: HTTP=" + httpCode + " code=" + errorCode);
        this.httpCode = httpCode;
        this.errorCode = errorCode;
    }
}
