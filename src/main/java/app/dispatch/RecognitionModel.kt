package app.dispatch

/** A component that the controller reports to. */
interface RecognitionModel
