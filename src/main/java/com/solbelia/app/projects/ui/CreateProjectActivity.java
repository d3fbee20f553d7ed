/*
 * Hosts the project form screen. intent() builds a plain launch, and onCreate passes an optional
 * project id with the activity to ProjectScreenLambda, wrapped in an a_2 and given to c_2.a.
 */
package com.solbelia.app.projects.ui;

import app.projects.compose.ProjectScreenLambda;

import a0.a_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import c.l_2;

import d.c_2;

public final class CreateProjectActivity extends l_2 {
    public static final int $stable = 0;

    public static Intent intent(Context context) {
        return new Intent(context, CreateProjectActivity.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null unless the caller added extra.editProjectId; intent() never adds it.
        String editProjectId = this.getIntent().getStringExtra("extra.editProjectId");
        c_2.a(
                this,
                new a_2(
                        320706075,
                        new ProjectScreenLambda(editProjectId, this, 1),
                        true));
    }
}
