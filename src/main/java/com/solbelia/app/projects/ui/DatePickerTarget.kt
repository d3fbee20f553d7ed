package com.solbelia.app.projects.ui

/** Какое из двух полей дат меняем — начало или конец. */
enum class DatePickerTarget { START, END }
