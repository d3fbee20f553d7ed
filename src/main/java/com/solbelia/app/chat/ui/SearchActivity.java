package com.solbelia.app.chat.ui;

import android.os.Bundle;

import app.chat.ui.SearchBarLambda;

/** Поиск по сообщениям: запрос, результаты, переход в чат к найденному сообщению. */
public final class SearchActivity extends androidx.activity.ComponentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d.c_2.a(this, new a0.a_2(-1147493617, new SearchBarLambda(this, 1), true));
    }
}
