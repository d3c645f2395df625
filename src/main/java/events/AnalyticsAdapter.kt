package events

import analytics.AnalyticsClient

/** Logs crash-origin events to analytics. */
class AnalyticsAdapter(val analytics: AnalyticsClient)
