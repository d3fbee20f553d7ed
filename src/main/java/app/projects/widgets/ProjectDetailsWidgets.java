/*
 * Static pass-throughs that let the details screen call two MediaUtils row composables under its
 * own names. Composer and changed flags are forwarded unchanged, so recomposition skipping works
 * as it does in MediaUtils itself.
 */
package app.projects.widgets;

import app.util.MediaUtils;

import com.solbelia.app.projects.data.dto.TimelineEventDto;

/** The project details rows by the names the details body uses; they are MediaUtils' composables. */
public final class ProjectDetailsWidgets {
    private ProjectDetailsWidgets() {
    }

    /** MediaUtils.IconTextRow */
    public static void infoRow(r0.e_2 icon, String label, String value, S.p_2 composer, int changed) {
        MediaUtils.IconTextRow(icon, label, value, composer, changed);
    }

    /** MediaUtils.TimelineEventItem */
    public static void timelineEventItem(TimelineEventDto event, S.p_2 composer, int changed) {
        MediaUtils.TimelineEventItem(event, composer, changed);
    }
}
