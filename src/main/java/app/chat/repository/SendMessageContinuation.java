/*
 * Saved frame for a suspended ChatMessagesFetcher.fetch call, keeping the fetcher, a chat id and
 * an index between suspension points. invokeSuspend stores the resumed value, sets label's high
 * bit, and re-enters fetch, returning its result unwrapped.
 */
package app.chat.repository;

import messages.ChatMessagesFetcher;

public final class SendMessageContinuation extends f7.c_2 {
    public ChatMessagesFetcher savedFetcher;
    public String chatId;
    public int savedIndex;
    public Object result;
    public int label;
    public final ChatMessagesFetcher fetcher;

    public SendMessageContinuation(ChatMessagesFetcher chatMessagesFetcher, f7.c_2 completion) {
        super(completion);
        this.fetcher = chatMessagesFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.fetcher.fetch(this);
    }
}
