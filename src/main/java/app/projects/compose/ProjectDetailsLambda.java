/*
 * Renders the body for one project from captured state holders. projectState supplies a
 * ProjectWithRelations, errorState supplies a message, timeline and timelineLoading supply the
 * event list and its loading flag, and refreshState and onOpenChat feed the click handlers. Each
 * run of e reads the state values fresh and picks one of three shapes. The first is an error
 * column with a retry button. The second is a single call to E2_2.a when both the project and the
 * error are null. The third is a column of project fields, members, attachments, a chat button and
 * the timeline. The single constructor sets variant 0, and any other value makes e throw.
 */
package app.projects.compose;

import O.A3_2;
import O.B3_2;
import O.E2_2;
import O.I1_2;
import O.M;
import O.O_2;
import O.s1_2;
import O.s3_2;
import O.x3_2;

import S.N0_2;
import S.O0_2;
import S.S_2;
import S.Y_2;
import S.i0_2;

import com.solbelia.app.projects.data.db.ProjectAttachmentEntity;
import com.solbelia.app.projects.data.db.ProjectEntity;
import com.solbelia.app.projects.data.db.ProjectMemberEntity;
import com.solbelia.app.projects.data.db.ProjectWithRelations;
import com.solbelia.app.projects.data.dto.TimelineEventDto;

import java.util.Iterator;
import java.util.List;

import u.u0_2;

import z.K_2;
import z.P_2;
import z.Q_2;

import app.chat.action.ProjectActionLambda;
import app.chat.ui.ChatActionLambda;
import app.chat.ui.StatusLabelLambda;

import app.projects.widgets.ProjectDetailsWidgets;

import projectui.ProjectComposables;

import app.util.MediaUtils;

/** Three-argument scaffold content lambda; {@code variant} selects the project details body or the pull-to-refresh body. */
public final class ProjectDetailsLambda extends m7.l_2 implements l7.f_2 {
    /**
     * Picks the branch in e. The constructor always sets 0, and e throws for any other value.
     */
    public final int variant;
    /**
     * Stored as Object and cast to Y_2 only where the retry lambda is built in the error branch.
     */
    public final Object refreshState;
    /**
     * A null value selects the error or E2_2 branch. A non-null value selects the full project
     * column.
     */
    public final Y_2 projectState;
    /**
     * Cast to Y_2 in e, and its value is treated as a List whose elements are cast to
     * TimelineEventDto.
     */
    public final Object timeline;
    /**
     * Cast to Y_2 with a Boolean value. When true, the history section stays visible even if the
     * event list is empty.
     */
    public final Object timelineLoading;
    /**
     * Checked only when the project is null. A non-null String value selects the error column over
     * the E2_2 call.
     */
    public final Y_2 errorState;
    /**
     * Captured with the chat id in ChatActionLambda. It is also one of the two inputs to that
     * lambda's change test.
     */
    public final l7.c_2 onOpenChat;

    // Variant 1, the list body in a pull-to-refresh box, is ProjectListRefreshLambda.


    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        // Every path through e that does not throw returns this same unit value.
        Z6.o_2 unit = Z6.o_2.a;
        Object refreshState = this.refreshState;
        l7.c_2 onOpenChat = this.onOpenChat;
        N0_2 errorState = this.errorState;
        Object timelineLoading = this.timelineLoading;
        Object timeline = this.timeline;
        N0_2 projectState = this.projectState;
        // Added into the flags when f reports padding as changed. Otherwise 2 is added, and only
        // when bits 14 of the incoming flags are clear.
        int changedFlag = 4;
        switch (this.variant) {
            case 0:
                K_2 padding = (K_2) obj;
                S.p_2 composer = (S.p_2) obj2;
                int iIntValue = ((Number) obj3).intValue();
                // Worked example: incoming 16 with f false becomes 18, and 18 & 91 is 18, so the
                // early exit is taken if z() is true. Incoming 16 with f true becomes 20, and 20 &
                // 91 is 16, so the body runs. Incoming flags with any of bits 14 set are used
                // unchanged.
                if ((((iIntValue & 14) == 0 ? iIntValue | (!composer.f(padding) ? 2 : changedFlag) : iIntValue) & 91) == 18 && composer.z()) {
                    composer.N();
                    return unit;
                }
                // Read once per run. Every branch below works from this snapshot rather than
                // reading projectState again.
                ProjectWithRelations projectWithRelations = (ProjectWithRelations) projectState.getValue();
                composer.S(-1094516962);
                // The marker compared against I() results to decide when a new handler lambda must
                // be built.
                S_2 empty = S.l_2.a;
                e0.l_2 modifier = e0.l_2.q;
                // With no project, the padded area holds one container, and errorState decides
                // what goes inside it.
                if (projectWithRelations == null) {
                    e0.o_2 fillModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.c_2.b, padding);
                    A0.K_2 boxPolicy = z.q_2.e(e0.b_2.u, false);
                    // compoundKey is read before the node work so the later comparison with I()
                    // uses the value from this point.
                    int compoundKey = composer.P;
                    i0_2 localMap = composer.m();
                    e0.o_2 boxModifier = e0.a_2.d(composer, fillModifier);
                    C0.i_2 nodeFactory = C0.j.b;
                    composer.W();
                    // O decides between l(nodeFactory) and f0(). Every node block in this method
                    // repeats this same test before applying policy, locals, key and modifier.
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    C0.h_2 setMeasurePolicy = C0.j.f;
                    S.d_2.R(composer, boxPolicy, setMeasurePolicy);
                    C0.h_2 setLocals = C0.j.e;
                    S.d_2.R(composer, localMap, setLocals);
                    C0.h_2 setKeyHash = C0.j.g;
                    // s.a_2.k receives the key hash only when O is set or m7.k.a finds that I()
                    // differs from compoundKey.
                    if (composer.O || !m7.k.a(composer.I(), compoundKey)) {
                        s.a_2.k(compoundKey, composer, compoundKey, setKeyHash);
                    }
                    C0.h_2 setModifier = C0.j.d;
                    S.d_2.R(composer, boxModifier, setModifier);
                    // Only the null check decides this branch, so an empty message string still
                    // selects the error column.
                    if ((String) errorState.getValue() != null) {
                        composer.S(-1688017044);
                        e0.e_2 alignment = e0.b_2.D;
                        z.d_2 arrangement = z.m_2.a;
                        // 12 is the gap given to the column arrangement, and 24 is the padding on
                        // its modifier.
                        z.j arrangementSpacing = new z.j(12);
                        e0.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.g(modifier, 24);
                        z.u_2 columnPolicy = z.t_2.a(arrangementSpacing, alignment, composer, 54);
                        int columnKey = composer.P;
                        i0_2 columnLocals = composer.m();
                        e0.o_2 columnModifier = e0.a_2.d(composer, paddedModifier);
                        composer.W();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.f0();
                        }
                        S.d_2.R(composer, columnPolicy, setMeasurePolicy);
                        S.d_2.R(composer, columnLocals, setLocals);
                        if (composer.O || !m7.k.a(composer.I(), columnKey)) {
                            s.a_2.k(columnKey, composer, columnKey, setKeyHash);
                        }
                        S.d_2.R(composer, columnModifier, setModifier);
                        O0_2 typography = B3_2.a;
                        L0.I_2 titleStyle = ((A3_2) composer.k(typography)).h;
                        x3_2.b("Не удалось загрузить проект", null, 0L, 0L, null, Q0.k.u, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65502);
                        String str2 = (String) errorState.getValue();
                        // errorState is read a second time, and a null at this point becomes an
                        // empty string rather than being passed on.
                        String str3 = str2 == null ? "" : str2;
                        L0.I_2 bodyStyle = ((A3_2) composer.k(typography)).l;
                        x3_2.b(str3, null, ((M) composer.k(O_2.a)).s_3, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
                        composer.S(256333059);
                        // The retry lambda is built only when I() yields the empty marker. It is
                        // then passed to c0, and otherwise the stored object is cast and reused.
                        Object rememberedRetry = composer.I();
                        if (rememberedRetry == empty) {
                            // Wraps refreshState, cast to Y_2, together with the fixed argument
                            // 18.
                            rememberedRetry = new ProjectActionLambda((Y_2) refreshState, 18);
                            composer.c0(rememberedRetry);
                        }
                        l7.a_2 onRetry = (l7.a_2) rememberedRetry;
                        composer.q(false);
                        // onRetry is the first argument, and ProjectComposables.errorButtonContent
                        // supplies the button content.
                        I1_2.j(onRetry, null, false, null, null, null, null, null, null, ProjectComposables.errorButtonContent, composer, 805306374, 510);
                        composer.q(true);
                        composer.q(false);
                    } else {
                        // Neither a project nor an error is present, so only E2_2.a is called,
                        // with default arguments.
                        composer.S(-1687083572);
                        E2_2.a(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                        composer.q(false);
                    }
                    composer.q(true);
                    composer.q(false);
                } else {
                    composer.q(false);
                    ProjectEntity project = projectWithRelations.getProject();
                    // Built inside out: the fill modifier with the scaffold padding, then u0_2.e
                    // with the value from u0_2.d, then 16 of extra padding.
                    e0.o_2 scrollModifier = androidx.compose.foundation.layout.a_2.g(u0_2.e(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.c_2.b, padding), u0_2.d(composer)), 16);
                    z.d_2 arrangement = z.m_2.a;
                    // The same value of 12 sets the column gap and the corner size passed to
                    // F.e_2.a for the thumbnail clip.
                    float spacing = 12;
                    z.u_2 columnPolicy = z.t_2.a(new z.j(spacing), e0.b_2.C, composer, 6);
                    int compoundKey = composer.P;
                    i0_2 localMap = composer.m();
                    e0.o_2 columnModifier = e0.a_2.d(composer, scrollModifier);
                    C0.i_2 nodeFactory = C0.j.b;
                    composer.W();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    S.d_2.R(composer, columnPolicy, C0.j.f);
                    S.d_2.R(composer, localMap, C0.j.e);
                    C0.h_2 setKeyHash = C0.j.g;
                    if (composer.O || !m7.k.a(composer.I(), compoundKey)) {
                        s.a_2.k(compoundKey, composer, compoundKey, setKeyHash);
                    }
                    S.d_2.R(composer, columnModifier, C0.j.d);
                    composer.S(776876046);
                    // Any sendState that m7.k.a does not match to "sent", including null, is
                    // handed to MediaUtils.sendStateBadge.
                    if (!m7.k.a(project.getSendState(), "sent")) {
                        MediaUtils.sendStateBadge(project.getSendState(), composer, 0);
                    }
                    composer.q(false);
                    String thumbnailUrl = project.getThumbnailUrl();
                    composer.S(776880235);
                    I5.c_2 backgroundShape = l0.K_2.a;
                    // A null thumbnail URL skips the image call. Otherwise the URL goes to
                    // G3.s_2.b with height 180, the clip and a background colour on
                    // backgroundShape.
                    if (thumbnailUrl != null) {
                        G3.s_2.b(thumbnailUrl, null, androidx.compose.foundation.a_2.a(MediaUtils.clip(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, 180), F.e_2.a(spacing)), ((M) composer.k(O_2.a)).r, backgroundShape), null, composer, 48, 4088);
                    }
                    composer.q(false);
                    String status = project.getStatus();
                    // A status for which u7.g.y holds is treated the same as a null one, so no
                    // status label is drawn.
                    if (status == null || u7.g.y(status)) {
                        status = null;
                    }
                    composer.S(776895089);
                    if (status != null) {
                        // The status text is captured in StatusLabelLambda with the fixed argument
                        // 7, and 8 is given to F.e_2.a for the shape.
                        s3_2.a(null, F.e_2.a(8), ((M) composer.k(O_2.a)).c, 0L, 0.0F, 0.0F, null, a0.f_2.b(-106460394, new StatusLabelLambda(status, 7), composer), composer, 12582912, 121);
                    }
                    composer.q(false);
                    String description = project.getDescription();
                    // Same normalising as status: when u7.g.y holds, the description call below is
                    // skipped.
                    if (description == null || u7.g.y(description)) {
                        description = null;
                    }
                    composer.S(776913880);
                    if (description != null) {
                        x3_2.b(description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((A3_2) composer.k(B3_2.a)).k_2, composer, 0, 0, 65534);
                    }
                    composer.q(false);
                    // All eight info rows are emitted in this fixed order whatever the field
                    // values, and any null values go to infoRow as they are.
                    ProjectDetailsWidgets.infoRow(a.a_2.z(), "Адрес", project.getAddress(), composer, 48);
                    ProjectDetailsWidgets.infoRow(u0.d_2.G(), "Контакт", project.getContactName(), composer, 48);
                    ProjectDetailsWidgets.infoRow(v4.a_2.D(), "Телефон", project.getContactPhone(), composer, 48);
                    ProjectDetailsWidgets.infoRow(u0.d_2.G(), "Тип объекта", project.getObjectType(), composer, 48);
                    ProjectDetailsWidgets.infoRow(u0.d_2.G(), "Услуга", project.getServiceType(), composer, 48);
                    ProjectDetailsWidgets.infoRow(u0.d_2.G(), "Источник", project.getReferrer(), composer, 48);
                    ProjectDetailsWidgets.infoRow(u0.d_2.G(), "Начало", project.getStartDate(), composer, 48);
                    ProjectDetailsWidgets.infoRow(u0.d_2.G(), "Окончание", project.getEndDate(), composer, 48);
                    composer.S(776943669);
                    // The members section, including its divider call and heading, is emitted only
                    // for a non-empty member list.
                    boolean noMembers = projectWithRelations.getMembers().isEmpty();
                    e0.f_2 rowAlignment = e0.b_2.A;
                    if (!noMembers) {
                        I1_2.f(null, 0.0F, 0L, composer, 0, 7);
                        L0.I_2 sectionStyle = ((A3_2) composer.k(B3_2.a)).h;
                        x3_2.b("Участники", null, 0L, 0L, null, Q0.k.u, null, 0L, null, null, 0L, 0, false, 0, 0, null, sectionStyle, composer, 196614, 0, 65502);
                        // Each member gets its own row node, set up with the same O, I() and
                        // key-hash steps as the outer column.
                        for (ProjectMemberEntity entity : projectWithRelations.getMembers()) {
                            Q_2 rowPolicy = P_2.a(z.m_2.a, rowAlignment, composer, 48);
                            int rowKey = composer.P;
                            i0_2 rowLocals = composer.m();
                            e0.o_2 rowModifier = e0.a_2.d(composer, modifier);
                            C0.i_2 rowFactory = C0.j.b;
                            composer.W();
                            if (composer.O) {
                                composer.l(rowFactory);
                            } else {
                                composer.f0();
                            }
                            S.d_2.R(composer, rowPolicy, C0.j.f);
                            S.d_2.R(composer, rowLocals, C0.j.e);
                            C0.h_2 rowKeyHash = C0.j.g;
                            if (composer.O || !m7.k.a(composer.I(), rowKey)) {
                                s.a_2.k(rowKey, composer, rowKey, rowKeyHash);
                            }
                            S.d_2.R(composer, rowModifier, C0.j.d);
                            s1_2.a(u0.d_2.G(), null, null, ((M) composer.k(O_2.a)).s_3, composer, 48, 4);
                            z.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(8));
                            String name = entity.getName();
                            // A null name falls back to Y1.P_2.c applied to the user id and the
                            // fixed prefix string.
                            if (name == null) {
                                name = Y1.P_2.c(entity.getUserId(), "Пользователь #");
                            }
                            x3_2.b(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                            composer.q(true);
                        }
                    }
                    composer.q(false);
                    composer.S(776964207);
                    // The attachments section, including its heading, appears only when at least
                    // one attachment exists.
                    if (!projectWithRelations.getAttachments().isEmpty()) {
                        I1_2.f(null, 0.0F, 0L, composer, 0, 7);
                        L0.I_2 sectionStyle = ((A3_2) composer.k(B3_2.a)).h;
                        x3_2.b("Вложения", null, 0L, 0L, null, Q0.k.u, null, 0L, null, null, 0L, 0, false, 0, 0, null, sectionStyle, composer, 196614, 0, 65502);
                        for (ProjectAttachmentEntity entity : projectWithRelations.getAttachments()) {
                            // Only a type that m7.k.a matches to "image" takes the image branch.
                            // Every other type, null included, gets a row with P7.d_2.n0() and the
                            // file name.
                            if (m7.k.a(entity.getType(), "image")) {
                                composer.S(-640036763);
                                String imageUrl = entity.getThumbnailUrl();
                                // The thumbnail URL is preferred, and the full URL is used only
                                // when the thumbnail is null.
                                if (imageUrl == null) {
                                    imageUrl = entity.getUrl();
                                }
                                // The filename is the second argument. The size chain applies 180
                                // through c_2.d and 280 through c_2.n, then clips with corner 8 on
                                // backgroundShape.
                                G3.s_2.b(imageUrl, entity.getFilename(), androidx.compose.foundation.a_2.a(MediaUtils.clip(androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.c_2.d(modifier, 0.0F, 180, 1), Float.NaN, 280), F.e_2.a(8)), ((M) composer.k(O_2.a)).r, backgroundShape), null, composer, 0, 4088);
                                composer.q(false);
                            } else {
                                composer.S(-639517916);
                                Q_2 rowPolicy = P_2.a(z.m_2.a, rowAlignment, composer, 48);
                                int rowKey = composer.P;
                                i0_2 rowLocals = composer.m();
                                e0.o_2 rowModifier = e0.a_2.d(composer, modifier);
                                C0.i_2 rowFactory = C0.j.b;
                                composer.W();
                                if (composer.O) {
                                    composer.l(rowFactory);
                                } else {
                                    composer.f0();
                                }
                                S.d_2.R(composer, rowPolicy, C0.j.f);
                                S.d_2.R(composer, rowLocals, C0.j.e);
                                C0.h_2 rowKeyHash = C0.j.g;
                                if (composer.O || !m7.k.a(composer.I(), rowKey)) {
                                    s.a_2.k(rowKey, composer, rowKey, rowKeyHash);
                                }
                                S.d_2.R(composer, rowModifier, C0.j.d);
                                s1_2.a(P7.d_2.n0(), null, null, 0L, composer, 48, 12);
                                z.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(6));
                                String filename = entity.getFilename();
                                // A null filename falls back to a fixed label, so the text call
                                // always gets a non-null string.
                                if (filename == null) {
                                    filename = "Файл";
                                }
                                x3_2.b(filename, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                                composer.q(true);
                                composer.q(false);
                            }
                        }
                    }
                    composer.q(false);
                    String chatId = project.getChatId();
                    // A chat id for which u7.g.y holds is treated as missing, so neither the
                    // divider nor the chat button appears.
                    if (chatId == null || u7.g.y(chatId)) {
                        chatId = null;
                    }
                    composer.S(777002771);
                    if (chatId != null) {
                        I1_2.f(null, 0.0F, 0L, composer, 0, 7);
                        composer.S(256480904);
                        // The f results for onOpenChat and chatId are OR'ed. If either is true, or
                        // I() yields empty, a new ChatActionLambda is built and passed to c0.
                        boolean changed = composer.f(onOpenChat) | composer.f(chatId);
                        Object rememberedOpenChat = composer.I();
                        if (changed || rememberedOpenChat == empty) {
                            rememberedOpenChat = new ChatActionLambda(1, chatId, onOpenChat);
                            composer.c0(rememberedOpenChat);
                        }
                        l7.a_2 onClick = (l7.a_2) rememberedOpenChat;
                        composer.q(false);
                        I1_2.j(onClick, null, false, null, null, null, null, null, null, ProjectComposables.chatButtonContent, composer, 805306368, 510);
                    }
                    composer.q(false);
                    composer.S(777013670);
                    N0_2 events = (Y_2) timeline;
                    // For example, an empty list with loading false shows nothing. An empty list
                    // with loading true shows the heading and E2_2.a. A non-empty list shows the
                    // heading and the events.
                    if (!((List) events.getValue()).isEmpty() || (Boolean) ((Y_2) timelineLoading).getValue()) {
                        I1_2.f(null, 0.0F, 0L, composer, 0, 7);
                        L0.I_2 sectionStyle = ((A3_2) composer.k(B3_2.a)).h;
                        x3_2.b("История заявки", null, 0L, 0L, null, Q0.k.u, null, 0L, null, null, 0L, 0, false, 0, 0, null, sectionStyle, composer, 196614, 0, 65502);
                        if (((List) events.getValue()).isEmpty()) {
                            composer.S(-1682073724);
                            // At this point the list is empty, so loading must be true. E2_2.a
                            // gets a modifier sized 20 and the argument 2.
                            E2_2.a(androidx.compose.foundation.layout.c_2.i(modifier, 20), 0L, 2, 0L, 0, composer, 390, 26);
                            composer.q(false);
                        } else {
                            composer.S(-1681962403);
                            // Events are drawn in list order, and each element is cast to
                            // TimelineEventDto, so an element of another type fails the cast.
                            Iterator iterator = ((List) events.getValue()).iterator();
                            while (iterator.hasNext()) {
                                ProjectDetailsWidgets.timelineEventItem((TimelineEventDto) iterator.next(), composer, 8);
                            }
                            composer.q(false);
                        }
                    }
                    composer.q(false);
                    composer.q(true);
                }
                return unit;
            default:
                // Any variant other than 0 throws, and the message names the value.
                throw new IllegalStateException("variant " + this.variant);
        }
    }

    /**
     * Always sets variant 0. It passes 3 to the base, the same as the number of arguments e takes.
     */
    public ProjectDetailsLambda(Y_2 projectState, Y_2 errorState, Y_2 refreshState, l7.c_2 onOpenChat, Y_2 timeline, Y_2 timelineLoading) {
        super(3);
        this.variant = 0;
        this.projectState = projectState;
        this.errorState = errorState;
        this.refreshState = refreshState;
        this.onOpenChat = onOpenChat;
        this.timeline = timeline;
        this.timelineLoading = timelineLoading;
    }
}
