/*
 * Carries resumption state for the static ChatViewModel.markRead: invokeSuspend stores the result,
 * sets the sign bit of label and calls markRead(owner, this); mutex and viewModel are never
 * assigned in this class.
 */
package app.chat.ui;

public final class ViewModelContinuation extends f7.c_2 {

    public final ChatViewModel owner;
    public int label;
    public Object result;
    public E7.d_2 mutex;
    public ChatViewModel viewModel;

    public ViewModelContinuation(ChatViewModel chatViewModel, f7.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChatViewModel.markRead(this.owner, this);
    }
}
