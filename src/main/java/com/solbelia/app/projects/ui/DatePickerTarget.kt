package com.solbelia.app.projects.ui

/** Какое из двух полей дат меняем — начало или конец. */
private enum class DatePickerTarget { START, END }
