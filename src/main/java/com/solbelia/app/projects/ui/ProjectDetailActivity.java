/*
 * Shows one project's detail screen and records which project is in the foreground. The id from
 * extra.projectId, defaulting to an empty string, feeds ProjectDetailContent in onCreate. This
 * activity stores the id in the shared CurrentProjectHolder.current while resumed and sets it back
 * to null in onPause.
 */
package com.solbelia.app.projects.ui;

import app.projects.compose.ProjectDetailContent;
import state.CurrentProjectHolder;

import a0.a_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import c.l_2;

import d.c_2;

import java.util.concurrent.atomic.AtomicReference;

public final class ProjectDetailActivity extends l_2 {
    public static final int $stable = 0;

    public static Intent intent(Context context, String projectId) {
        return new Intent(context, ProjectDetailActivity.class).putExtra("extra.projectId", projectId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String projectId = this.getIntent().getStringExtra("extra.projectId");
        // A missing extra becomes "" rather than null; onResume applies the same default.
        if (projectId == null) {
            projectId = "";
        }
        c_2.a(
                this,
                new a_2(
                        604409729,
                        new ProjectDetailContent(projectId, this, 1),
                        true));
    }

    @Override
    public final void onResume() {
        super.onResume();
        AtomicReference<String> current = CurrentProjectHolder.current;
        // The id is read again from the intent rather than kept in a field, so both callbacks see
        // the same value.
        String projectId = this.getIntent().getStringExtra("extra.projectId");
        if (projectId == null) {
            projectId = "";
        }
        current.set(projectId);
    }

    @Override
    public final void onPause() {
        super.onPause();
        CurrentProjectHolder.current.set(null);
    }
}
