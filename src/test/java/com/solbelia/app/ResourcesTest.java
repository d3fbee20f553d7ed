package com.solbelia.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void mainLayoutInflatesWithTheIdsTheCodeNames() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
        View root = LayoutInflater.from(app).inflate(0x7f0b001c, null, false);
        assertEquals("WebView", root.findViewById(0x7f0801fb).getClass().getSimpleName());
        assertEquals("Демософт", app.getString(R.string.app_name));
    }
}
