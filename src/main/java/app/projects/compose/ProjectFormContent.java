/*
 * Builds the project create-or-edit form inside the padding it receives: a column of seven titled
 * sections, each a FormSection with an icon, a fixed title and a content lambda bound to some of
 * the field states, followed by a save control and an offline hint. The same state objects go to
 * the sections and to SaveProjectAction, so a save reads the values the sections hold. After the
 * column is closed, a date picker is composed whenever dateBoundState holds a DateBound, seeded
 * from the matching start or end date text.
 */
package app.projects.compose;

import app.chat.action.ProjectActionLambda;

import app.projects.repository.ProjectRepository;

import app.focus.ComposeContentLambda;

import network.NetworkMonitor;

import app.chat.compose.SelectionLambda;

import sections.FormSectionKt;

import app.chat.ui.ProjectScreenContent;
import app.chat.ui.ProjectMainFieldsContent;

import O.A3_2;
import O.B3_2;
import O.I1_2;
import O.M;
import O.O_2;
import O.R0_2;
import O.S0_2;
import O.T0_2;
import O.d3_2;
import O.l0_2;
import O.n0_2;
import O.v3_2;
import O.x3_2;

import S.N0_2;
import S.S_2;
import S.Y_2;
import S.i0_2;

import android.content.Context;

import androidx.compose.ui.Modifier;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import l0.Q_2;

import u.u0_2;

import z.K_2;

public final class ProjectFormContent extends m7.l_2 implements l7.f_2 {
    public final NetworkMonitor networkMonitor;
    /**
     * Passed to SaveProjectAction and to the label lambda, and when true it suppresses the offline
     * hint.
     */
    public final boolean isEditing;

    public final Y_2 nameState;

    public final Y_2 descriptionState;

    public final Y_2 statusState;

    public final Y_2 serviceTypeState;

    public final Y_2 addressState;

    public final Y_2 objectTypeState;

    /**
     * Date text parsed as yyyy-MM-dd when the picker opens for START; blank or unparsable text
     * opens it with nothing selected.
     */
    public final Y_2 startDateState;

    /**
     * Holds the DateBound whose picker is shown, or null for none; the dates section and the
     * picker's content lambdas get this same state.
     */
    public final Y_2 dateBoundState;

    /**
     * Date text read the same way as startDateState when the picker opens for END.
     */
    public final Y_2 endDateState;

    public final Y_2 companyState;

    public final Y_2 contactNameState;

    public final Y_2 contactPhoneState;

    public final Y_2 referrerState;

    public final d.e_2 attachmentPicker;

    /**
     * Boolean; while true the save control is disabled, and it also goes to the attachments
     * section, the save action and the label lambda.
     */
    public final Y_2 savingState;

    /**
     * Shared by the attachments section and SaveProjectAction.
     */
    public final Y_2 photosState;

    /**
     * Used only as the first argument of SaveProjectAction.
     */
    public final B7.e_2 scope;

    public final String projectId;

    public final ProjectRepository projectRepository;

    public final d3_2 snackbarHostState;

    public final l7.a_2 onNavigateBack;
    public final Context appContext;

    public ProjectFormContent(NetworkMonitor networkMonitor, boolean isEditing, Y_2 nameState, Y_2 descriptionState, Y_2 statusState, Y_2 serviceTypeState, Y_2 addressState, Y_2 objectTypeState, Y_2 startDateState, Y_2 dateBoundState, Y_2 endDateState, Y_2 companyState, Y_2 contactNameState, Y_2 contactPhoneState, Y_2 referrerState, d.e_2 attachmentPicker, Y_2 savingState, Y_2 photosState, B7.e_2 scope, String projectId, ProjectRepository projectRepository, d3_2 snackbarHostState, l7.a_2 onNavigateBack, Context appContext) {
        super(3);
        this.networkMonitor = networkMonitor;
        this.isEditing = isEditing;
        this.nameState = nameState;
        this.descriptionState = descriptionState;
        this.statusState = statusState;
        this.serviceTypeState = serviceTypeState;
        this.addressState = addressState;
        this.objectTypeState = objectTypeState;
        this.startDateState = startDateState;
        this.dateBoundState = dateBoundState;
        this.endDateState = endDateState;
        this.companyState = companyState;
        this.contactNameState = contactNameState;
        this.contactPhoneState = contactPhoneState;
        this.referrerState = referrerState;
        this.attachmentPicker = attachmentPicker;
        this.savingState = savingState;
        this.photosState = photosState;
        this.scope = scope;
        this.projectId = projectId;
        this.projectRepository = projectRepository;
        this.snackbarHostState = snackbarHostState;
        this.onNavigateBack = onNavigateBack;
        this.appContext = appContext;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        K_2 padding = (K_2) obj;
        S.p_2 composer = (S.p_2) obj2;
        int i = ((Number) obj3).intValue();
        m7.k.f(padding, "padding");
        int $changed = i;
        // The padding bit is added only when the low flags are empty: with i = 0 and
        // composer.f(padding) true, i2 becomes 4, and (4 & 91) is 0, not 18, so the form is built;
        // with i = 18 the flags are kept, 18 & 91 = 18, and the skip branch is taken if
        // composer.z() is true.
        int i2 = (i & 14) == 0 ? $changed | (composer.f(padding) ? 4 : 2) : $changed;
        if ((i2 & 91) == 18 && composer.z()) {
            composer.N();
        } else {
            e0.o_2 modifierE = u0_2.e(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.c_2.b, padding), u0_2.d(composer));
            // The value 12 is both the second a_2.h argument and the z.j spacing of the column, so
            // changing f changes both.
            float f = 12;
            e0.o_2 modifierH = androidx.compose.foundation.layout.a_2.h(modifierE, 16, f);
            z.d_2 arrangement = z.m_2.a;
            z.u_2 columnLayoutA = z.t_2.a(new z.j(f), e0.b_2.C, composer, 6);
            int currentCompositeKeyHash = composer.P;
            i0_2 composerI = composer.m();
            e0.o_2 composedModifier = e0.a_2.d(composer, modifierH);

            C0.k.a.getClass();
            C0.i_2 set = C0.j.b;
            // The column node opened here is closed by composer.q(true) after the offline hint; in
            // between, composer.O chooses composer.l(set) or composer.f0(), and the layout,
            // composerI, key hash and modifier are written in this order.
            composer.W();
            if (composer.O) {
                composer.l(set);
            } else {
                composer.f0();
            }
            S.d_2.R(composer, columnLayoutA, C0.j.f);
            S.d_2.R(composer, composerI, C0.j.e);
            C0.h_2 update = C0.j.g;
            // The key hash is written only when composer.O is true or the stored value differs,
            // e.g. a stored 5 against a currentCompositeKeyHash of 7 triggers s.a_2.k.
            if (composer.O || !m7.k.a(composer.I(), currentCompositeKeyHash)) {
                s.a_2.k(currentCompositeKeyHash, composer, currentCompositeKeyHash, update);
            }
            S.d_2.R(composer, composedModifier, C0.j.d);
            // The icon is built on first use and stored in the static s3.s_2.b, so later
            // compositions reuse it; P5.u0_2.b and Q1.H_2.c below follow the same pattern, while
            // the other four section icons come from getters.
            r0.e_2 it = s3.s_2.b;
            if (it == null) {
                r0.d_2 imageVectorBuilderC = new r0.d_2("Filled.Description", false);
                int fillType = r0.A_2.a;
                long black = l0.t_2.b;
                Q_2 fill = new Q_2(black);
                n2.c_2 pathBuilderA = new n2.c_2(1);
                pathBuilderA.n(14.0f, 2.0f);
                pathBuilderA.l(6.0f, 2.0f);
                pathBuilderA.h(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                pathBuilderA.l(4.0f, 20.0f);
                pathBuilderA.h(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
                pathBuilderA.l(18.0f, 22.0f);
                pathBuilderA.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilderA.l(20.0f, 8.0f);
                pathBuilderA.m(-6.0f, -6.0f);
                pathBuilderA.f();
                pathBuilderA.n(16.0f, 18.0f);
                pathBuilderA.l(8.0f, 18.0f);
                pathBuilderA.r(-2.0f);
                pathBuilderA.k(8.0f);
                pathBuilderA.r(2.0f);
                pathBuilderA.f();
                pathBuilderA.n(16.0f, 14.0f);
                pathBuilderA.l(8.0f, 14.0f);
                pathBuilderA.r(-2.0f);
                pathBuilderA.k(8.0f);
                pathBuilderA.r(2.0f);
                pathBuilderA.f();
                pathBuilderA.n(13.0f, 9.0f);
                pathBuilderA.l(13.0f, 3.5f);
                pathBuilderA.l(18.5f, 9.0f);
                pathBuilderA.l(13.0f, 9.0f);
                pathBuilderA.f();
                r0.d_2.a(imageVectorBuilderC, pathBuilderA.q, 0, fill);
                it = imageVectorBuilderC.b();
                s3.s_2.b = it;
            }
            Y_2 nameState = this.nameState;
            Y_2 descriptionState = this.descriptionState;
            Y_2 statusState = this.statusState;
            Y_2 serviceTypeState = this.serviceTypeState;
            // The section titles are literal strings, not resources, and sections appear in the
            // order of these calls, each with flags 432 and its own key in a0.f_2.b.
            FormSectionKt.FormSection(it, "\u041e\u0441\u043d\u043e\u0432\u043d\u043e\u0435",
                    a0.f_2.b(1546760765, new ProjectMainFieldsContent(nameState, descriptionState, statusState, serviceTypeState), composer), composer, 432);
            r0.e_2 imageVectorZ = a.a_2.z();
            Y_2 addressState = this.addressState;
            Y_2 objectTypeState = this.objectTypeState;
            // ProjectFieldsLambda kind 0 gets the address and object type states; kind 1 in the
            // contact section gets contact name and phone.
            FormSectionKt.FormSection(imageVectorZ, "\u041e\u0431\u044a\u0435\u043a\u0442",
                    a0.f_2.b(-1204111116, new ProjectFieldsLambda(addressState, objectTypeState, 0), composer), composer, 432);
            r0.e_2 imageVectorB = Q1.H_2.B();
            Y_2 startDateState = this.startDateState;
            N0_2 dateBoundRef = this.dateBoundState;
            Y_2 endDateState = this.endDateState;
            // This section gets both date states and the same dateBound state that decides below
            // whether the picker is shown; ComposeContentLambda kind 5 in the attachments section
            // gets the picker, saving and photos states instead.
            FormSectionKt.FormSection(imageVectorB, "\u0421\u0440\u043e\u043a\u0438",
                    a0.f_2.b(611376373, new ComposeContentLambda(startDateState, dateBoundRef, endDateState, 4), composer), composer, 432);
            // This icon is built from two paths, each added to the same builder with its own black
            // fill, before b() produces and caches the vector.
            r0.e_2 it2 = P5.u0_2.b;
            if (it2 == null) {
                r0.d_2 imageVectorBuilderC2 = new r0.d_2("Filled.HomeWork", false);
                int fillType = r0.A_2.a;
                long black = l0.t_2.b;
                Q_2 fill = new Q_2(black);
                n2.c_2 pathBuilderA2 = new n2.c_2(1);
                pathBuilderA2.n(1.0f, 11.0f);
                pathBuilderA2.m(0.0f, 10.0f);
                pathBuilderA2.m(5.0f, 0.0f);
                pathBuilderA2.m(0.0f, -6.0f);
                pathBuilderA2.m(4.0f, 0.0f);
                pathBuilderA2.m(0.0f, 6.0f);
                pathBuilderA2.m(5.0f, 0.0f);
                pathBuilderA2.m(0.0f, -10.0f);
                pathBuilderA2.m(-7.0f, -5.0f);
                pathBuilderA2.f();
                r0.d_2.a(imageVectorBuilderC2, pathBuilderA2.q, 0, fill);
                Q_2 fill2 = new Q_2(black);
                n2.c_2 pathBuilderA3 = new n2.c_2(1);
                pathBuilderA3.n(10.0f, 3.0f);
                pathBuilderA3.r(1.97f);
                pathBuilderA3.m(7.0f, 5.0f);
                pathBuilderA3.q(11.0f);
                pathBuilderA3.k(2.0f);
                pathBuilderA3.r(2.0f);
                pathBuilderA3.k(-2.0f);
                pathBuilderA3.r(2.0f);
                pathBuilderA3.k(2.0f);
                pathBuilderA3.r(2.0f);
                pathBuilderA3.k(-2.0f);
                pathBuilderA3.r(4.0f);
                pathBuilderA3.k(6.0f);
                pathBuilderA3.q(3.0f);
                pathBuilderA3.j(10.0f);
                pathBuilderA3.f();
                pathBuilderA3.n(19.0f, 9.0f);
                pathBuilderA3.k(-2.0f);
                pathBuilderA3.q(7.0f);
                pathBuilderA3.k(2.0f);
                pathBuilderA3.q(9.0f);
                pathBuilderA3.f();
                r0.d_2.a(imageVectorBuilderC2, pathBuilderA3.q, 0, fill2);
                it2 = imageVectorBuilderC2.b();
                P5.u0_2.b = it2;
            }
            Y_2 companyState = this.companyState;
            // ProjectScreenContent appears with kind 4 for the company state and kind 5 for the
            // referrer state, and with kind 6 over dateBoundState in the picker call.
            FormSectionKt.FormSection(it2, "\u0417\u0430\u044f\u0432\u0438\u0442\u0435\u043b\u044c",
                    a0.f_2.b(-1868103434, new ProjectScreenContent(companyState, 4), composer), composer, 432);
            r0.e_2 imageVectorG = u0.d_2.G();
            Y_2 contactNameState = this.contactNameState;
            Y_2 contactPhoneState = this.contactPhoneState;
            FormSectionKt.FormSection(imageVectorG, "\u041a\u043e\u043d\u0442\u0430\u043a\u0442\u043d\u043e\u0435 \u043b\u0438\u0446\u043e",
                    a0.f_2.b(-52615945, new ProjectFieldsLambda(contactNameState, contactPhoneState, 1), composer), composer, 432);
            r0.e_2 it3 = Q1.H_2.c;
            if (it3 == null) {
                r0.d_2 imageVectorBuilderC3 = new r0.d_2("Filled.Flag", false);
                int fillType = r0.A_2.a;
                long black = l0.t_2.b;
                Q_2 fill = new Q_2(black);
                n2.c_2 pathBuilderA4 = new n2.c_2(1);
                pathBuilderA4.n(14.4f, 6.0f);
                pathBuilderA4.l(14.0f, 4.0f);
                pathBuilderA4.j(5.0f);
                pathBuilderA4.r(17.0f);
                pathBuilderA4.k(2.0f);
                pathBuilderA4.r(-7.0f);
                pathBuilderA4.k(5.6f);
                pathBuilderA4.m(0.4f, 2.0f);
                pathBuilderA4.k(7.0f);
                pathBuilderA4.q(6.0f);
                pathBuilderA4.f();
                r0.d_2.a(imageVectorBuilderC3, pathBuilderA4.q, 0, fill);
                it3 = imageVectorBuilderC3.b();
                Q1.H_2.c = it3;
            }
            Y_2 referrerState = this.referrerState;
            FormSectionKt.FormSection(it3, "\u0418\u0441\u0442\u043e\u0447\u043d\u0438\u043a",
                    a0.f_2.b(1762871544, new ProjectScreenContent(referrerState, 5), composer), composer, 432);
            r0.e_2 attachmentsIcon = A3.f_2.r();
            d.e_2 attachmentPicker = this.attachmentPicker;
            Y_2 savingState = this.savingState;
            Y_2 photosState = this.photosState;
            FormSectionKt.FormSection(attachmentsIcon, "\u0412\u043b\u043e\u0436\u0435\u043d\u0438\u044f",
                    a0.f_2.b(-716608263, new ComposeContentLambda(attachmentPicker, savingState, photosState, 5), composer), composer, 432);
            // Connectivity is read once per composition, so the label and the hint see the same
            // value; a later change shows only when this lambda composes again.
            boolean online = this.networkMonitor.isOnline();
            // Save is enabled only when the name is not blank and no save is running.
            boolean submitEnabled = !u7.g.y((String) nameState.getValue()) && !(Boolean) savingState.getValue();
            Modifier modifierFill = androidx.compose.foundation.layout.c_2.a;
            // SaveProjectAction gets every field state plus the repository, snackbar host,
            // navigation callback and context. The label lambda gets isEditing and online.
            I1_2.b(new SaveProjectAction(this.scope, nameState, savingState, this.isEditing, this.projectId, this.projectRepository, this.snackbarHostState, this.onNavigateBack, this.appContext, descriptionState, statusState, serviceTypeState, addressState, startDateState, endDateState, contactNameState, contactPhoneState, objectTypeState, referrerState, companyState, photosState),
                    modifierFill, submitEnabled, null, null, null, null, null, null, a0.f_2.b(758009898, new SaveButtonLabelLambda(this.isEditing, online, savingState), composer), composer, 805306416, 504);
            // The group is opened and closed on both paths, so whether the hint is emitted does
            // not change the calls around it.
            composer.S(-1764350201);
            // The hint appears only when the device is offline and a new project is being created.
            // While editing nothing is shown offline.
            if (!online && !this.isEditing) {
                L0.I_2 textStyle = ((A3_2) composer.k(B3_2.a)).l;
                x3_2.b("\u041d\u0435\u0442 \u0441\u0435\u0442\u0438 \u2014 \u043f\u0440\u043e\u0435\u043a\u0442 \u0443\u0439\u0434\u0451\u0442 \u043d\u0430 \u0441\u0435\u0440\u0432\u0435\u0440 \u0430\u0432\u0442\u043e\u043c\u0430\u0442\u0438\u0447\u0435\u0441\u043a\u0438 \u043a\u043e\u0433\u0434\u0430 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435 \u043f\u043e\u044f\u0432\u0438\u0442\u0441\u044f.",
                        null, ((M) composer.k(O_2.a)).s_3, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                        composer, 6, 0, 65530);
            }
            composer.q(false);
            composer.q(true);
            // Nothing below runs while dateBoundState is null; because this follows
            // composer.q(true), the picker is not a child of the column.
            DateBound dateBound = (DateBound) dateBoundRef.getValue();
            if (dateBound != null) {
                int ordinal = dateBound.ordinal();
                Y_2 startDateState2 = this.startDateState;
                Y_2 endDateState2 = this.endDateState;
                String dateText;
                // Ordinal 0 (START) reads startDateState and 1 (END) reads endDateState; any other
                // ordinal throws B4.b_2, which the two-constant DateBound never produces.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new B4.b_2(0);
                    }
                    dateText = (String) endDateState2.getValue();
                } else {
                    dateText = (String) startDateState2.getValue();
                }
                boolean blank = u7.g.y(dateText);
                Long selectedMillis = null;
                Object parsed = null;
                // A "yyyy-MM-dd" text becomes UTC millis; a blank or unparsable text leaves no selection.
                if (!blank) {
                    Object result;
                    try {
                        // US locale and UTC make the result independent of device settings, so a
                        // parsed day maps to its midnight in UTC; SimpleDateFormat is lenient by
                        // default, so out-of-range month or day values roll over instead of
                        // failing.
                        Locale posix = Locale.US;
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", posix);
                        format.setTimeZone(TimeZone.getTimeZone("UTC"));
                        Date date = format.parse(dateText);
                        if (date != null) {
                            result = date.getTime();
                        } else {
                            result = null;
                        }
                    } catch (Throwable it4) {
                        result = Q1.H_2.s(it4);
                    }
                    // Only a result that is not a Z6.k instance is kept; otherwise selectedMillis
                    // stays null and the picker starts empty.
                    if (!(result instanceof Z6.k)) {
                        parsed = result;
                    }
                    selectedMillis = (Long) parsed;
                    parsed = selectedMillis;
                }
                float defaultDp = S0_2.a_3;
                r7.d_2 yearRange = O.i0_2.b;
                v3_2 selectableDates = O.i0_2.d;
                Locale dateLocale = I1_2.k(composer);
                Object[] args = new Object[0];
                A3.r_2 saver = P7.m_2.E(O.Q_2.K, new B.n_2(selectableDates, 24, dateLocale));
                // The factory is rebuilt when any key changes: the parsed millis (checked twice,
                // as it fills both first arguments of R0_2), yearRange, 0, selectableDates or
                // dateLocale, so a new date text yields a new R0_2.
                boolean changed = composer.f(selectedMillis) | composer.f(selectedMillis) | composer.h(yearRange) | composer.d(0) | composer.f(selectableDates) | composer.h(dateLocale);
                Object remembered = composer.I();
                S_2 empty = S.l_2.a;
                if (changed || remembered == empty) {
                    composer.c0(remembered = new R0_2(selectedMillis, selectedMillis, yearRange, 0, selectableDates, dateLocale));
                }
                // a.a_2.I gets the empty args, the saver from P7.m_2.E built over the same
                // selectableDates and locale, and the remembered factory; its result serves as the
                // T0_2 picker state.
                T0_2 datePickerState = (T0_2) a.a_2.I(args, saver, null, (l7.a_2) remembered, composer, 0, 4);
                composer.S(-1764322882);
                Object onDismiss = composer.I();
                Y_2 dateBoundState2 = this.dateBoundState;
                // Created on the first composition only and never rekeyed; it captures the
                // dateBoundState field.
                if (onDismiss == empty) {
                    onDismiss = new ProjectActionLambda(dateBoundState2, 15);
                    composer.c0(onDismiss);
                }
                l7.a_2 onClear = (l7.a_2) onDismiss;
                composer.q(false);
                // l0_2.a gets the remembered lambda first, then n0_2 content holding the picker
                // state, the current bound, both date states and dateBoundState, plus
                // SelectionLambda kind 6 over the picker state.
                l0_2.a(onClear, a0.f_2.b(1379435056, new n0_2(datePickerState, dateBound, startDateState2, endDateState2, dateBoundState2), composer), null,
                        a0.f_2.b(-1598766482, new ProjectScreenContent(dateBoundState2, 6), composer), null, 0.0F, null, null,
                        a0.f_2.b(660927865, new SelectionLambda(6, datePickerState), composer), composer, 100666422);
            }
        }
        return Z6.o_2.a;
    }
}
