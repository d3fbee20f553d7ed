/*
 * Selects which date field, start or end, the form's picker edits.
 */
package app.projects.compose;

public enum DateBound {
    START,
    END;
}
