package com.solbelia.app.projects.ui

import androidx.compose.runtime.MutableState

// The project form's state writes that its change handlers and date-picker openers call: each
// stores the value as given.
internal fun writeTitle(title: MutableState<String>, value: String) { title.value = value }
internal fun writeAddress(address: MutableState<String>, value: String) { address.value = value }
internal fun writeCompany(company: MutableState<String>, value: String) { company.value = value }
internal fun writeDescription(description: MutableState<String>, value: String) { description.value = value }
internal fun writeObjectType(objectType: MutableState<String>, value: String) { objectType.value = value }
internal fun writeServiceType(serviceType: MutableState<String>, value: String) { serviceType.value = value }
internal fun writeStatus(status: MutableState<String>, value: String) { status.value = value }
internal fun writePickerOpenFor(pickerOpenFor: MutableState<DatePickerTarget?>, value: DatePickerTarget?) { pickerOpenFor.value = value }
