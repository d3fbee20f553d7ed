/*
 * g ignores its second argument and always calls TimelineEventItem with the stored event and with
 * changedFlags | 1 through S.d_2.V; setting bit 0 turns 4 into 5 and leaves 5 as 5.
 */
package projectui;

import app.util.MediaUtils;

import com.solbelia.app.projects.data.dto.TimelineEventDto;

/** The restart lambda of MediaUtils.TimelineEventItem: every kind composes the item again. */
public final class TimelineEventLambda extends m7.l_2 implements l7.e_2 {
    public final TimelineEventDto event;
    public final int changedFlags;
    public final int kind;

    public TimelineEventLambda(TimelineEventDto event, int changedFlags, int kind) {
        super(2);
        this.event = event;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        MediaUtils.TimelineEventItem(this.event, (S.p_2) obj, S.d_2.V(this.changedFlags | 1));
        return Z6.o_2.a;
    }
}
