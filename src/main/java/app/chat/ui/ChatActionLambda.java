/*
 * Kind 1 passes the chat id captured at construction to onOpenChat, so the click site needs no
 * argument; other kinds throw IllegalStateException.
 */
package app.chat.ui;

/** Chat actions; kind 1 (the project's chat button) hands the chat id to the open-chat callback. */
public final class ChatActionLambda extends m7.l_2 implements l7.a_2 {
    public final int kind;
    public final String chatId;
    public final l7.c_2 onOpenChat;

    public ChatActionLambda(int kind, String chatId, l7.c_2 onOpenChat) {
        super(0);
        this.kind = kind;
        this.chatId = chatId;
        this.onOpenChat = onOpenChat;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 1:
                this.onOpenChat.a(this.chatId);
                return Z6.o_2.a;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
