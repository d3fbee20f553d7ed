/*
 * Holds a single static SharedInstance, built with argument 5.
 */
package app.chat.repository;

import shared.SharedInstance;

public abstract class ChatDefaults {
    public static final SharedInstance serializer = new SharedInstance(5);
}
