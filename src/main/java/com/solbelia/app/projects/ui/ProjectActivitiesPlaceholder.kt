package com.solbelia.app.projects.ui

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** TEMP placeholders (ProjectListActivity.java and CreateProjectActivity.java join the build elsewhere). */
class ProjectListActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun intent(context: Context): Intent = Intent(context, ProjectListActivity::class.java)
    }
}

class CreateProjectActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun intent(context: Context): Intent = Intent(context, CreateProjectActivity::class.java)
    }
}
