package app.measurement

/** The service side of measurement calls; they run on its engine. */
class ServiceStub(@JvmField val engine: MeasurementEngine)
