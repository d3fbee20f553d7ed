package app.projects.compose

import com.solbelia.app.projects.data.dto.TimelineEventDto

/** A timeline entry of the details screen: the server's timeline event. */
typealias TimelineEntry = TimelineEventDto
