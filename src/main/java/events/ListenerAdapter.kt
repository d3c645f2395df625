package events

/** The destination crash events are logged to through an analytics adapter. */
class ListenerAdapter(val adapter: AnalyticsAdapter)
