/*
 * Opens the project list: intent() builds an explicit launch with no extras, and onCreate hands
 * the activity to ProjectListScreen, wrapped in an a_2 and given to c_2.a.
 */
package com.solbelia.app.projects.ui;

import app.projects.compose.ProjectListScreen;

import a0.a_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import c.l_2;

import d.c_2;

public final class ProjectListActivity extends l_2 {
    public static final int $stable = 0;

    public static Intent intent(Context context) {
        return new Intent(context, ProjectListActivity.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c_2.a(
                this,
                new a_2(
                        886921511,
                        new ProjectListScreen(this, 1),
                        true));
    }
}
