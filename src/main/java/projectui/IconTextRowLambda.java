/*
 * Adds no code: the constructor passes icon, label, value, changedFlags and kind unchanged to
 * LabeledIconContent.
 */
package projectui;

/** The restart lambda of MediaUtils.IconTextRow, which is app.projects.compose.LabeledIconContent. */
public final class IconTextRowLambda extends app.projects.compose.LabeledIconContent {
    public IconTextRowLambda(r0.e_2 icon, String label, String value, int changedFlags, int kind) {
        super(icon, label, value, changedFlags, kind);
    }
}
